/*
 * Writes one HVAC record per HvacNode and per HvacDuct. Both types are registered in getPyroTypes,
 * and render tells them apart with instanceof. A node gets a location, while a duct refers to its
 * two end nodes by name and carries its area.
 */
package eltabex.io.fds.v6.renderers;

import java.util.IdentityHashMap;
import java.util.Set;

import eltabex.domain.INamed;
import eltabex.domain.IPyroObject;
import eltabex.domain.hvac.HvacDuct;
import eltabex.domain.hvac.HvacNode;
import eltabex.io.fds.FDSArray;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes an HVAC record per node and duct.
 */
public class HvacRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final PinConnectionRenderer d_pins;
	private final IdentityHashMap d_ventMap;
	
	public HvacRenderer(FDSNameMap nameMap, PinConnectionRenderer pins, IdentityHashMap ventMap) {
		d_nameMap = nameMap;
		d_pins = pins;
		d_ventMap = ventMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(HvacNode.class);
		toSet.add(HvacDuct.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		FDSRenderRecord rec = FDS6Const.newRenderRecord("HVAC");
		// The name is read through INamed before the type check, because nodes and ducts share the
		// ID key.
		rec.setValue("ID", ((INamed) obj).getName());
		// Only the two registered types arrive here, so anything that is not a node is cast to
		// HvacDuct.
		if(obj instanceof HvacNode) {
			rec.setValue("TYPE_ID", "NODE");
			renderLoc(rec, "XYZ", ((HvacNode) obj).getLocation());
		} else {
			HvacDuct d = (HvacDuct) obj;
			rec.setValue("TYPE_ID", "DUCT");
			// NODE_ID lists the duct's first node and then its second. Both names come from
			// getName, so they equal the IDs that the nodes' own HVAC records use.
			rec.setValue("NODE_ID", new FDSArray(d.getNode1().getName(), d.getNode2().getName()));
			rec.setValue("AREA", d.getArea(), false);
		}
		renderer.render(rec, obj);
		return true;
	}
}
