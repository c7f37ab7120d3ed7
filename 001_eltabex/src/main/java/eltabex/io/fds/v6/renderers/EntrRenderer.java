/*
 * Turns each Entr object into one ENTR record. getPyroTypes registers Entr so that entries reach
 * render. render writes the name as ID, the box when there is one, the orientation as IOR and the
 * entry's extra properties, then passes the record on.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Entr;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an ENTR record per entry.
 */
public class EntrRenderer extends AFDS6Renderer {
	public EntrRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Entr.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Entr o = (Entr) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("ENTR");
		rec.setValue("ID", o.getName());
		// With no geometry the XB key is left out, and the rest of the record is written as usual.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		rec.setValue("IOR", o.getOrientation());
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
