/*
 * Writes one PROF record per ProfRec, which takes a profile at a point. It writes the ID, the
 * quantity name from QuantityMap, the XYZ location and the IOR orientation, which tells which face
 * the profile is taken from.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.ProfRec;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes a PROF record per profile.
 */
public class ProfRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	private final MaterialRenderer d_matRend;
	
	public ProfRenderer(QuantityMap quantMap, MaterialRenderer matRend) {
		d_quantMap = quantMap;
		d_matRend = matRend;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(ProfRec.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		ProfRec o = (ProfRec) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("PROF");
		rec.setValue("ID", o.getName());
		// The quantity is mapped through the shared QuantityMap, so the name matches the ones in
		// the other output records.
		rec.setValue("QUANTITY", d_quantMap.getName(o.getQuantity()));
		// A single point goes out as XYZ through renderLoc, not as an XB box.
		renderLoc(rec, "XYZ", o.getLocation());
		rec.setValue("IOR", o.getOrientation());
		renderer.render(rec, obj);
		return true;
	}
}
