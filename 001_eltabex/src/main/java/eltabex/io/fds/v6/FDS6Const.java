/*
 * Holds, for the SPEC and PART record types, the parameter defaults used to tell whether a value
 * equals the default, and creates new records.
 */
package eltabex.io.fds.v6;

import java.util.HashMap;
import java.util.Map;

import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.FDSRenderRecord;

public class FDS6Const
{
	/**
	 * The defaults of the parameters the converter compares against, by
	 * record type.
	 */
	public static Map<String, FDSRecordSpec> getRecordSpecs()
	{
		// The same map is returned on every call, so a caller's change affects everyone. A type
		// that has no spec gives null.
		return(RECORD_SPECS);
	}
	
	private static final Map<String, FDSRecordSpec> RECORD_SPECS = new HashMap<String, FDSRecordSpec>();
	
	static {
		Map<String, Object> spec = new HashMap<String, Object>();
		// isDefault compares written text: 8700.0 becomes 8700.000000, then 8700 once the trailing
		// zeros and dot are stripped, so any value that writes as 8700 counts as the default.
		spec.put("MASS_EXTINCTION_COEFFICIENT", 8700.0);
		spec.put("BACKGROUND", false);
		RECORD_SPECS.put("SPEC", new FDSRecordSpec("SPEC", spec));
		Map<String, Object> part = new HashMap<String, Object>();
		part.put("INITIAL_TEMPERATURE", 20.0);
		RECORD_SPECS.put("PART", new FDSRecordSpec("PART", part));
	}
	
	public static FDSRenderRecord newRenderRecord(final String type)
	{
		// Each call creates a new, empty record.
		return(new FDSRenderRecord(type));
	}
}
