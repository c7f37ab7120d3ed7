/*
 * Writes no record of its own for a Plot3d object. Instead it puts the object's quantity names
 * into the shared DUMP singleton record as PLOT3D_QUANTITY.
 */
package eltabex.io.fds.v6.renderers;

import eltabex.domain.quantity.IQuantity;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.output.Plot3d;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Writes the Plot3D quantities to DUMP.
 */
public class Plot3dRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	
	public Plot3dRenderer(QuantityMap quantMap) {
		d_quantMap = quantMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Plot3d.class);
	}
	
	@Override
	protected void fillSingletonRecords(SingletonRecords singletons, IPyroObject obj) {
		List<String> names = new ArrayList<String>();
		for(IQuantity q : ((Plot3d) obj).getQuantities()) {
			// Names keep the order that getQuantities returns, and QuantityMap spells them the
			// same way as the other outputs do.
			names.add(d_quantMap.getName(q));
		}
		singletons.dumpRec.setValue("PLOT3D_QUANTITY", names);
	}
}
