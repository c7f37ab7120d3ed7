package eltabex.io.fds.v6;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * The simulator's names of colours.
 */
public class FDS6Colors
{
	private static final Map<Color, String> NAMES = new HashMap<Color, String>();
	
	static {
		NAMES.put(Color.BLACK, "BLACK");
		NAMES.put(Color.WHITE, "WHITE");
		NAMES.put(Color.RED, "RED");
		NAMES.put(Color.GREEN, "GREEN");
		NAMES.put(Color.BLUE, "BLUE");
		NAMES.put(Color.YELLOW, "YELLOW");
		NAMES.put(Color.CYAN, "CYAN");
		NAMES.put(Color.MAGENTA, "MAGENTA");
	}
	
	/**
	 * Returns the name of exactly this colour, or null when it has none.
	 */
	public static String getName(final Color c)
	{
		return(NAMES.get(new Color(c.getRed(), c.getGreen(), c.getBlue())));
	}
}
