/*
 * Stand-in for the 3D renderer's scene classes, drawn by the program's top view.
 * Something shown in a scene at a place, visible or hidden, selected or not. Its place is given
 * relative to a parent display, or in world coordinates when it has none.
 */
package melvotra.scene3d.nativebuffered;

import javax.vecmath.Point3d;

public class GeomDisplay
{
	private Point3d d_location = new Point3d();
	private GeomDisplay d_parent;
	private boolean d_visible = true;
	private boolean d_selected = false;

	public void setLocation(Point3d location, GeomDisplay parent)
	{
		d_location = new Point3d(location);
		d_parent = parent;
	}

	public Point3d getWorldLocation()
	{
		Point3d p = new Point3d(d_location);
		if (d_parent != null)
		{
			p.add(d_parent.getWorldLocation());
		}
		return p;
	}

	public boolean isVisible()
	{
		return d_visible;
	}

	public void setVisible(boolean visible)
	{
		d_visible = visible;
	}

	public boolean isSelected()
	{
		return d_selected;
	}

	public void setSelected(boolean selected)
	{
		d_selected = selected;
	}

	/**
	 * Brings the display up to date with what it shows; the base shows nothing that changes.
	 */
	public void update()
	{
	}
}
