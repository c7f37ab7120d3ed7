/*
 * Writes one INIT record per InitRegion, which sets a starting temperature inside a box. The
 * region's name goes in as a record comment rather than an ID, followed by the XB box and
 * TEMPERATURE.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.InitRegion;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an INIT record per initial region.
 */
public class InitRenderer extends AFDS6Renderer {
	private final ExSpecRenderer d_specRend;
	
	public InitRenderer(ExSpecRenderer specRend) {
		d_specRend = specRend;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(InitRegion.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		InitRegion o = (InitRegion) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("INIT");
		rec.setComment(o.getName());
		// The geometry is not null-checked here, unlike the evacuation renderers.
		renderAABox(rec, "XB", o.getGeom());
		// The temperature is written with the same false flag as the other physical quantities in
		// these renderers.
		rec.setValue("TEMPERATURE", o.getTemperature(), false);
		renderer.render(rec, obj);
		return true;
	}
}
