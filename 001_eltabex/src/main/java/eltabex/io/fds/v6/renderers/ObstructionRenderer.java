/*
 * Writes OBST records for each Obstruction after fitting its geometry to the mesh through
 * FDSRasterization. One obstruction can give several records, one per fitted box, and every record
 * repeats the same ID and surface list. renderSurfIds picks the surface key from the number of
 * surfaces.
 */
package eltabex.io.fds.v6.renderers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.Obstruction;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

import melvotra.units.UnitAABox;

/**
 * Writes the OBST records of each enabled obstruction, fitted to the mesh cells.
 */
public class ObstructionRenderer extends AFDS6Renderer {
	private final FDSRasterization d_rast;
	private final PinConnectionRenderer d_pins;
	
	public ObstructionRenderer(FDSRasterization rast, PinConnectionRenderer pins) {
		d_rast = rast;
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Obstruction.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Obstruction o = (Obstruction) obj;
		// Each box from getBoxes becomes its own OBST record. An empty box list writes nothing,
		// yet render still returns true.
		for(UnitAABox box : d_rast.getBoxes(o)) {
			FDSRenderRecord rec = FDS6Const.newRenderRecord("OBST");
			rec.setValue("ID", o.getName());
			renderAABox(rec, "XB", box);
			// The surfaces are re-rendered for every box, so every piece keeps the obstruction's
			// surface assignment.
			renderSurfIds(rec, o.getSurfaces());
			renderer.render(rec, obj);
		}
		return true;
	}
	
	/**
	 * One surface is SURF_ID, three are SURF_IDS (top, sides, bottom) and six
	 * SURF_ID6.
	 */
	static void renderSurfIds(FDSRenderRecord rec, Surface[] surfs) {
		// The names are collected in array order, and that order is the one written in the key's
		// value list.
		List<String> ids = new ArrayList<String>();
		for(Surface s : surfs) {
			ids.add(s.getName());
		}
		// The count picks the key. One name gives SURF_ID and three give SURF_IDS. Any other
		// count, such as two, four or six, gives SURF_ID6.
		rec.setValue(ids.size() == 1 ? "SURF_ID" : ids.size() == 3 ? "SURF_IDS" : "SURF_ID6", ids);
	}
}
