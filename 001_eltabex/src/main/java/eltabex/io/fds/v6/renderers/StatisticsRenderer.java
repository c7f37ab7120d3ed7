/*
 * Writes one DEVC record per AMsrStat, which is a measured statistic over a box. The record
 * combines the ID, the quantity name from QuantityMap, the statistic and the XB box, so the device
 * reports that statistic of the quantity over the region.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.AMsrStat;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes a DEVC record with STATISTICS per measured statistic.
 */
public class StatisticsRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	private final FDSNameMap d_nameMap;
	
	public StatisticsRenderer(QuantityMap quantMap, FDSNameMap nameMap) {
		d_quantMap = quantMap;
		d_nameMap = nameMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(AMsrStat.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		AMsrStat o = (AMsrStat) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("DEVC");
		rec.setValue("ID", o.getName());
		rec.setValue("QUANTITY", d_quantMap.getName(o.getQuantity()));
		// The statistic is passed to setValue as returned by getStatistic, and setValue decides
		// how it is written.
		rec.setValue("STATISTICS", o.getStatistic());
		// The box is written without a null check, so every statistic needs geometry.
		renderAABox(rec, "XB", o.getGeom());
		renderer.render(rec, obj);
		return true;
	}
}
