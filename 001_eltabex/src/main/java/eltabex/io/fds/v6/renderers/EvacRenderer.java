/*
 * Turns each Evac object into one EVAC record that places initial persons. The record carries the
 * ID, the optional box, the person count and an optional PERS_ID link, followed by the extra
 * properties.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Evac;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an EVAC record per initial person box.
 */
public class EvacRenderer extends AFDS6Renderer {
	public EvacRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Evac.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Evac o = (Evac) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("EVAC");
		rec.setValue("ID", o.getName());
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		// The count is written as given, so for example 25 puts 25 persons in the box.
		rec.setValue("NUMBER_INITIAL_PERSONS", o.getNumber());
		// PERS_ID is written only when a person type is set. It uses getName, as PersRenderer does
		// for the ID of its PERS record, so the two names match.
		if(o.getPers() != null) {
			rec.setValue("PERS_ID", o.getPers().getName());
		}
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
