/*
 * Turns each Evss object into one EVSS record. It is built the same way as EVHO: the name as ID,
 * an XB box when geometry exists, then the extra properties. The finished record goes to the
 * record renderer.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Evss;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an EVSS record per incline.
 */
public class EvssRenderer extends AFDS6Renderer {
	public EvssRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Evss.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Evss o = (Evss) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("EVSS");
		rec.setValue("ID", o.getName());
		// A null geometry skips XB rather than failing.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
