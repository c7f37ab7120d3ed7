/*
 * Writes one MESH record for each Grid. IJK holds the cell counts along the three axes, and XB
 * holds the box from the grid's minimum to its maximum point.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.Grid;
import eltabex.domain.IPyroObject;
import eltabex.io.fds.FDSArray;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a MESH record per mesh.
 */
public class GridRenderer extends AFDS6Renderer {
	public GridRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Grid.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Grid o = (Grid) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("MESH");
		rec.setValue("ID", o.getName());
		// The divisions become cell counts in x, y and z order; for example 40, 20 and 10
		// divisions give IJK=40,20,10.
		rec.setValue("IJK", new FDSArray(o.getXDivisions(), o.getYDivisions(), o.getZDivisions()));
		// XB is built from the two corner points rather than from an AABox.
		renderXB(rec, "XB", o.getMinPoint(), o.getMaxPoint());
		renderer.render(rec, obj);
		return true;
	}
}
