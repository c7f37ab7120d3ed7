/*
 * Writes one CTRL record for each control, holding its name, function type and input IDs.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.controls.AControl;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a CTRL record per control.
 */
public class ControlRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final PinConnectionRenderer d_pins;
	
	public ControlRenderer(FDSNameMap nameMap, PinConnectionRenderer pins) {
		d_nameMap = nameMap;
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(AControl.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		AControl o = (AControl) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("CTRL");
		rec.setValue("ID", o.getName());
		rec.setValue("FUNCTION_TYPE", o.getFunctionType());
		// If getInputIDs returns a collection, its items are written comma separated. A null or
		// empty value leaves INPUT_ID out.
		rec.setValue("INPUT_ID", o.getInputIDs());
		renderer.render(rec, obj);
		// Always returns true, because exactly one record is written.
		return true;
	}
}
