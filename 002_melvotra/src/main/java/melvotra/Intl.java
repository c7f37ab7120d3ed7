/*
 * Marks user-facing text of the library for translation; no translation is loaded, so __ returns
 * its text.
 */
package melvotra;

public class Intl
{
	public static String __(String txt)
	{
		return txt;
	}
}
