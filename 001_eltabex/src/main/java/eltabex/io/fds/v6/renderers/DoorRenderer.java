/*
 * Turns each Door of the model into one DOOR record. getPyroTypes registers Door so that door
 * objects reach render. render then fills the ID, an optional XB box, the orientation and the
 * door's extra properties, and passes the record to the record renderer.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Door;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an DOOR record per door.
 */
public class DoorRenderer extends AFDS6Renderer {
	public DoorRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Door.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Door o = (Door) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("DOOR");
		rec.setValue("ID", o.getName());
		// A door without geometry gets no XB, but its record is still written with ID, IOR and
		// properties.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		rec.setValue("IOR", o.getOrientation());
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
