package eltabex.io.fds.v6.renderers;

import java.util.Map;

import eltabex.domain.ramp.Ramp;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes the RAMP records of ramps that other records refer to by ID.
 */
public class RampRenderer
{
	/**
	 * Returns a new ID for the ramp of the owner's parameter, e.g. FIRE_RAMP_Q.
	 */
	public static String createID(final FDSNameMap nameMap, final String owner, final String key)
	{
		return(nameMap.getUnique(owner + "_" + key));
	}
	
	/**
	 * Writes one RAMP record per point of each ramp, under its ID.
	 */
	public static void render(final IFDSRecordRenderer renderer, final Map<String, Ramp> ramps,
		final PinConnectionRenderer pins)
	{
		for(Map.Entry<String, Ramp> ramp: ramps.entrySet()) {
			for(double[] pt: ramp.getValue().getPoints()) {
				FDSRenderRecord rec = FDS6Const.newRenderRecord("RAMP");
				rec.setValue("ID", ramp.getKey());
				rec.setValue("T", pt[0], false);
				rec.setValue("F", pt[1], false);
				renderer.render(rec, null);
			}
		}
	}
}
