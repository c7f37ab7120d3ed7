/*
 * Writes one CORR record per corridor, with its ID, its bounding box when present, and its
 * properties.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Corr;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an CORR record per corridor.
 */
public class CorrRenderer extends AFDS6Renderer {
	public CorrRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Corr.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Corr o = (Corr) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("CORR");
		rec.setValue("ID", o.getName());
		// Without a geometry, the record has no XB parameter.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
