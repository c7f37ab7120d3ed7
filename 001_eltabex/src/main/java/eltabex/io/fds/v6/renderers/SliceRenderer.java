/*
 * Writes one SLCF record per Slice. Planar slices also get a PB key that fixes one axis at a
 * value, and every slice gets its quantity name from QuantityMap.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.PlanarSlice;
import eltabex.domain.output.Slice;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes an SLCF record per slice.
 */
public class SliceRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	
	public SliceRenderer(QuantityMap quantMap) {
		d_quantMap = quantMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Slice.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Slice o = (Slice) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("SLCF");
		// Only a PlanarSlice adds a position, under the key PB followed by its axis; for example,
		// an axis that prints as Z with value 1.5 gives PBZ=1.5. Other slices write QUANTITY only.
		if(o instanceof PlanarSlice) {
			rec.setValue("PB" + ((PlanarSlice)o).getAxis(), ((PlanarSlice)o).getValue());
		}
		rec.setValue("QUANTITY", d_quantMap.getName(o.getQuantity()));
		renderer.render(rec, obj);
		return true;
	}
}
