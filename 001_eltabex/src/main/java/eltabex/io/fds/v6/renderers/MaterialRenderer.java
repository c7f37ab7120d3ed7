/*
 * Writes one MATL record per Material. The record carries the material's name as ID and its
 * density, conductivity and specific heat. SURF records are expected to refer to materials by that
 * ID.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.mat.Material;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a MATL record per material.
 */
public class MaterialRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final PinConnectionRenderer d_pins;
	
	public MaterialRenderer(FDSNameMap nameMap, PinConnectionRenderer pins) {
		d_nameMap = nameMap;
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Material.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Material o = (Material) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("MATL");
		// The ID is getName with no uniquing through FDSNameMap, so two materials with the same
		// name give clashing IDs.
		rec.setValue("ID", o.getName());
		// Each of the three properties is written with the false flag, just like the other
		// physical values in these renderers.
		rec.setValue("DENSITY", o.getDensity(), false);
		rec.setValue("CONDUCTIVITY", o.getConductivity(), false);
		rec.setValue("SPECIFIC_HEAT", o.getSpecificHeat(), false);
		renderer.render(rec, obj);
		return true;
	}
}
