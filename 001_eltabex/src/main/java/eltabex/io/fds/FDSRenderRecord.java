package eltabex.io.fds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import melvotra.units.UnitDouble;

/**
 * One namelist record of the input file: its type and its parameters in the
 * order they are set. Text is quoted, booleans are .TRUE. or .FALSE., unit
 * values are written in the unit they hold, and arrays and lists comma
 * separated. A null value or empty text leaves the parameter out.
 */
public class FDSRenderRecord
{
	public FDSRenderRecord(final String type)
	{
		d_type = type;
	}
	
	public String getType()
	{
		return(d_type);
	}
	
	public void setComment(final String comment)
	{
		d_comment = comment;
	}
	
	public void setValue(final String key, final Object val)
	{
		setValue(key, val, true);
	}
	
	/**
	 * allowRound lets numbers be written rounded to six decimals.
	 */
	public void setValue(final String key, final Object val, final boolean allowRound)
	{
		List<String> vals = new ArrayList<String>();
		format(val, allowRound, vals);
		if(vals.isEmpty()) {
			d_props.remove(key);
		}
		else {
			d_props.put(key, String.join(",", vals));
		}
	}
	
	/**
	 * Adds a parameter given as written text.
	 */
	public void addUnknownProp(final String key, final List<String> vals)
	{
		d_props.put(key, String.join(",", vals));
	}
	
	public String getValue(final String key)
	{
		return(d_props.get(key));
	}
	
	public boolean empty()
	{
		return(d_props.isEmpty());
	}
	
	public String toString(final boolean multiLine)
	{
		StringBuilder b = new StringBuilder("&").append(d_type);
		String sep = multiLine ? "\n      " : " ";
		boolean first = true;
		for(Map.Entry<String, String> prop: d_props.entrySet()) {
			b.append(first ? sep : "," + sep).append(prop.getKey()).append('=').append(prop.getValue());
			first = false;
		}
		b.append(multiLine && !d_props.isEmpty() ? "\n/" : " /");
		if(d_comment != null) {
			b.append(' ').append(d_comment);
		}
		return(b.toString());
	}
	
	@Override
	public String toString()
	{
		return(toString(false));
	}
	
	private static void format(final Object val, final boolean allowRound, final List<String> out)
	{
		if(val == null || "".equals(val)) {
			return;
		}
		if(val instanceof FDSArray) {
			format(((FDSArray)val).getValues(), allowRound, out);
		}
		else if(val instanceof Collection) {
			for(Object v: (Collection<?>)val) {
				format(v, allowRound, out);
			}
		}
		else if(val instanceof String) {
			out.add("'" + val + "'");
		}
		else if(val instanceof Boolean) {
			out.add((Boolean)val ? ".TRUE." : ".FALSE.");
		}
		else if(val instanceof UnitDouble) {
			out.add(number(((UnitDouble)val).getValueNoUnit(), allowRound));
		}
		else if(val instanceof Double || val instanceof Float) {
			out.add(number(((Number)val).doubleValue(), allowRound));
		}
		else {
			out.add(val.toString());
		}
	}
	
	private static String number(final double d, final boolean allowRound)
	{
		if(allowRound) {
			String s = String.format(Locale.ROOT, "%.6f", d).replaceFirst("0+$", "");
			return(s.endsWith(".") ? s.substring(0, s.length() - 1) : s);
		}
		return(d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long)d) : Double.toString(d));
	}
	
	// fields
	
	private final String d_type;
	private String d_comment;
	private final Map<String, String> d_props = new LinkedHashMap<String, String>();
}
