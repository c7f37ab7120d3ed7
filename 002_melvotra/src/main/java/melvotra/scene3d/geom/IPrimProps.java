/*
 * How a part of a geometry object is drawn: its edges or its faces.
 */
package melvotra.scene3d.geom;

import java.awt.Color;

/**
 * Each nested kind is immutable: its public final fields are set once by its constructor and are
 * never changed afterwards.
 */
public interface IPrimProps
{
	/**
	 * The sixteen low bits are all set; the code here does not use it, and it is not applied to
	 * Edge.stipple by default.
	 */
	int DEF_STIPPLE = 0xFFFF;

	class Edge implements IPrimProps
	{
		public final Color color;
		public final double width;
		public final int stipple;
		public final int stippleFactor;

		public Edge(Color color, double width, int stipple, int stippleFactor)
		{
			this.color = color;
			this.width = width;
			this.stipple = stipple;
			this.stippleFactor = stippleFactor;
		}
	}

	/**
	 * The texture field is typed Object, so any value is accepted, and side is stored as given
	 * without a range check.
	 */
	class Face implements IPrimProps
	{
		public final Color color;
		public final Object texture;
		public final int side;

		public Face(Color color, Object texture, int side)
		{
			this.color = color;
			this.texture = texture;
			this.side = side;
		}
	}
}
