/*
 * Writes one PERS record per Pers object. It holds only the name as ID and the extra properties,
 * and EVAC records refer to it through PERS_ID.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.evac.Pers;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a PERS record per person type.
 */
public class PersRenderer extends AFDS6Renderer {
	public PersRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Pers.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Pers o = (Pers) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("PERS");
		// This name must stay equal to what EvacRenderer writes as PERS_ID, since both use
		// getName.
		rec.setValue("ID", o.getName());
		renderProps(rec, o.getProps());
		renderer.render(rec, obj);
		return true;
	}
}
