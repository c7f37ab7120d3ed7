package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.SimParams;
import eltabex.io.fds.v6.QuantityMap;

/**
 * Fills the singleton records from the simulation parameters.
 */
public class SimParamsRenderer extends AFDS6Renderer {
	private final QuantityMap d_quantMap;
	private final FDSNameMap d_nameMap;
	
	public SimParamsRenderer(QuantityMap quantMap, FDSNameMap nameMap) {
		d_quantMap = quantMap;
		d_nameMap = nameMap;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(SimParams.class);
	}
	
	/**
	 * The title goes to HEAD, the end time to TIME, and the mixture fraction
	 * setting to MISC.
	 */
	@Override
	protected void fillSingletonRecords(SingletonRecords singletons, IPyroObject obj) {
		SimParams params = (SimParams) obj;
		singletons.headRec.setValue("TITLE", params.getJobTitle());
		singletons.timeRec.setValue("T_END", params.getTime().getStopTime(), false);
	}
}
