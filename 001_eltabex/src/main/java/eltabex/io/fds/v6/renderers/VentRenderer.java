/*
 * Writes one VENT record per Vent. It holds the ID, the XB box and the SURF_ID of the vent's
 * surface, so the vent's boundary behavior comes from the SURF record of that name.
 */
package eltabex.io.fds.v6.renderers;

import java.util.IdentityHashMap;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.Vent;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a VENT record per vent.
 */
public class VentRenderer extends AFDS6Renderer {
	private final PinConnectionRenderer d_pins;
	private final FDSNameMap d_nameMap;
	private final ExSpecRenderer d_specRend;
	private final IdentityHashMap d_ventMap;
	
	public VentRenderer(PinConnectionRenderer pins, FDSNameMap nameMap, ExSpecRenderer specRend, IdentityHashMap ventMap) {
		d_pins = pins;
		d_nameMap = nameMap;
		d_specRend = specRend;
		d_ventMap = ventMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Vent.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Vent o = (Vent) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("VENT");
		rec.setValue("ID", o.getName());
		// Unlike the evacuation renderers, there is no null check on the geometry.
		renderAABox(rec, "XB", o.getGeom());
		// getSurface must not be null. Its name is the same ID that SurfaceRenderer writes for
		// that surface.
		rec.setValue("SURF_ID", o.getSurface().getName());
		renderer.render(rec, obj);
		return true;
	}
}
