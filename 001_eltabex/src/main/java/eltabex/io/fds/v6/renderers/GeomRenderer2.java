/*
 * Writes each Obstruction as one GEOM record, as an alternative to the OBST output that also
 * registers Obstruction. It uses the obstruction's own box and only its first surface.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.Obstruction;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a GEOM record per obstruction for the immersed boundary method.
 */
public class GeomRenderer2 extends AFDS6Renderer {
	private final PinConnectionRenderer d_pins;
	
	public GeomRenderer2(PinConnectionRenderer pins) {
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Obstruction.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Obstruction o = (Obstruction) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("GEOM");
		rec.setValue("ID", o.getName());
		// Only surface 0 is read, so with three or six surfaces the rest are dropped. An empty
		// surface array throws here.
		rec.setValue("SURF_ID", o.getSurfaces()[0].getName());
		// The drawn geometry is written directly and is not fitted to the mesh cells, unlike the
		// OBST path. There is also no null check on the geometry here.
		renderAABox(rec, "XB", o.getGeom());
		renderer.render(rec, obj);
		return true;
	}
}
