/*
 * Marks the program's user-facing text for translation; __ returns the text as it is.
 */
package eltabex;

public class Intl
{
	public static String __(String text)
	{
		return text;
	}
}
