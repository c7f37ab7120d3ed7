package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.domain.Grid;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

/**
 * The regions a statistic may cover.
 */
public class StatGeom
{
	/**
	 * The region of a whole mesh.
	 */
	public static class GridGeom implements IGeom
	{
		/**
		 * The grid is set by the converter once the mesh is converted.
		 */
		@Override
		public Object fromLegacy(final LegacyDictionary_2012_1 dictionary)
		{
			return(new eltabex.domain.output.StatGeom.GridGeom(null));
		}
		
		public Grid grid;
	}
}
