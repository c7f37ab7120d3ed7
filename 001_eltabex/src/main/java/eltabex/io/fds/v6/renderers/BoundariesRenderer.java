/*
 * For each Boundaries object, writes one BNDF record per quantity, with no ID. Each quantity is
 * given its simulator name by QuantityMap.
 */
package eltabex.io.fds.v6.renderers;

import eltabex.domain.quantity.IQuantity;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.Boundaries;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes a BNDF record per boundary quantity.
 */
public class BoundariesRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	private final FDSNameMap d_nameMap;
	
	public BoundariesRenderer(QuantityMap quantMap, FDSNameMap nameMap) {
		d_quantMap = quantMap;
		d_nameMap = nameMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Boundaries.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		for(IQuantity q : ((Boundaries) obj).getQuantities()) {
			FDSRenderRecord rec = FDS6Const.newRenderRecord("BNDF");
			// getName upper-cases the name with Locale.ROOT, and setValue quotes the resulting
			// String.
			rec.setValue("QUANTITY", d_quantMap.getName(q));
			renderer.render(rec, obj);
		}
		// Returns true only if at least one record was passed to the renderer.
		return !((Boundaries) obj).getQuantities().isEmpty();
	}
}
