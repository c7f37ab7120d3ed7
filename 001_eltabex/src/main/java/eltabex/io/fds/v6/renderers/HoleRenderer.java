/*
 * Writes one HOLE record per Hole. The hole's geometry is snapped to the mesh through the shared
 * FDSRasterization before it is written, so holes line up with the cell-fitted obstructions.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.Hole;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a HOLE record per enabled hole, fitted to the mesh cells.
 */
public class HoleRenderer extends AFDS6Renderer {
	private final FDSRasterization d_rast;
	private final PinConnectionRenderer d_pins;
	
	public HoleRenderer(FDSRasterization rast, PinConnectionRenderer pins) {
		d_rast = rast;
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Hole.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Hole o = (Hole) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("HOLE");
		// A hole carries its name only as a record comment, not as an ID key.
		rec.setComment(o.getName());
		// getBox returns the rasterized box for the hole's geometry, and that box, not the drawn
		// one, becomes XB.
		renderAABox(rec, "XB", d_rast.getBox(o.getGeom()));
		renderer.render(rec, obj);
		return true;
	}
}
