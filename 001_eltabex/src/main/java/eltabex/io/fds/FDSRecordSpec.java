package eltabex.io.fds;

import java.util.Map;
import java.util.Objects;

import melvotra.util.Pair;

/**
 * What the simulator takes for the parameters of a record type when they
 * are not written.
 */
public class FDSRecordSpec
{
	public FDSRecordSpec(final String type, final Map<String, Object> defaults)
	{
		d_type = type;
		d_defaults = defaults;
	}
	
	/**
	 * Whether the value is written as the parameter's default is.
	 */
	public boolean isDefault(final String name, final Object value)
	{
		return(d_defaults.containsKey(name) &&
			Objects.equals(render(name, value), render(name, d_defaults.get(name))));
	}
	
	/**
	 * The parameter's name and its value as written.
	 */
	public Pair<String, String> renderField(final FDSRenderProps props, final String name, final Object value)
	{
		return(new Pair<String, String>(name, render(name, value)));
	}
	
	private String render(final String name, final Object value)
	{
		FDSRenderRecord rec = new FDSRenderRecord(d_type);
		rec.setValue(name, value);
		return(rec.getValue(name));
	}
	
	// fields
	
	private final String d_type;
	private final Map<String, Object> d_defaults;
}
