/*
 * Turns each Evho object into one EVHO record. The record holds only the name as ID, the optional
 * XB box and the extra properties; it has no orientation, unlike DOOR, ENTR and EXIT.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Evho;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an EVHO record per evacuation hole.
 */
public class EvhoRenderer extends AFDS6Renderer {
	public EvhoRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Evho.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Evho o = (Evho) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("EVHO");
		rec.setValue("ID", o.getName());
		// Without geometry the record still goes out, with ID and properties only.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
