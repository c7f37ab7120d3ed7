/*
 * Writes one ISOF record per Isosurface. The quantity is translated to its output name through the
 * shared QuantityMap, and the contour values are written as an indexed array.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.Isosurface;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes an ISOF record per isosurface.
 */
public class IsofRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	
	public IsofRenderer(QuantityMap quantMap) {
		d_quantMap = quantMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Isosurface.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Isosurface o = (Isosurface) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("ISOF");
		// QuantityMap supplies the name, so every renderer that uses it spells a given quantity
		// the same way.
		rec.setValue("QUANTITY", d_quantMap.getName(o.getQuantity()));
		// The key carries the value count, so three values give VALUE(1:3). The index range
		// therefore always matches the length of the list.
		rec.setValue("VALUE(1:" + o.getValues().size() + ")", o.getValues(), false);
		renderer.render(rec, obj);
		return true;
	}
}
