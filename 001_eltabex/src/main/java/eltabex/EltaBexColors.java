package eltabex;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * The colours the views draw with, by what they colour.
 */
public class EltaBexColors
{
	public static final String TEXT_COLOR = "text";
	
	public Color getColor(final String key)
	{
		return(d_colors.get(key));
	}
	
	public void setColor(final String key, final Color c)
	{
		d_colors.put(key, c);
	}
	
	// fields
	
	private final Map<String, Color> d_colors = new HashMap<String, Color>();
	
	{
		d_colors.put(TEXT_COLOR, Color.GREEN);
	}
}
