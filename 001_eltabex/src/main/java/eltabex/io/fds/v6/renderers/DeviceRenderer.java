/*
 * Writes one DEVC record per device, holding its name, its quantity in simulator form and its
 * location under XYZ.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.devices.ADevice;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes a DEVC record per device.
 */
public class DeviceRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final PinConnectionRenderer d_pins;
	private final QuantityMap d_quantMap;
	private final ControlRenderer d_controlRend;
	
	public DeviceRenderer(FDSNameMap nameMap, PinConnectionRenderer pins, QuantityMap quantMap, ControlRenderer controlRend) {
		d_nameMap = nameMap;
		d_pins = pins;
		d_quantMap = quantMap;
		d_controlRend = controlRend;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(ADevice.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		ADevice o = (ADevice) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("DEVC");
		rec.setValue("ID", o.getName());
		// Either getName overload upper-cases the name with Locale.ROOT, so a name such as
		// temperature is written quoted as 'TEMPERATURE'.
		rec.setValue("QUANTITY", d_quantMap.getName(o.getQuantity()));
		renderLoc(rec, "XYZ", o.getLocation());
		renderer.render(rec, obj);
		// Always returns true, because exactly one record is written for each device.
		return true;
	}
}
