/*
 * Turns each Exit object into one EXIT record. It writes the name as ID, the optional box as XB,
 * the orientation as IOR and the extra properties, in that order, before passing the record to the
 * record renderer.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Exit;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an EXIT record per exit.
 */
public class ExitRenderer extends AFDS6Renderer {
	public ExitRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Exit.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Exit o = (Exit) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("EXIT");
		rec.setValue("ID", o.getName());
		// An exit without geometry is written with no XB.
		if(o.getGeom() != null) {
			renderAABox(rec, "XB", o.getGeom());
		}
		rec.setValue("IOR", o.getOrientation());
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
