/*
 * A warning raised while reading or converting a model: a short error text and a longer message.
 */
package melvotra.util;

public class Warning
{
	private final String d_error;
	private final String d_message;

	public Warning(String error, String message)
	{
		d_error = error;
		d_message = message;
	}

	/** Column titles of a warning report listing these warnings. */
	public static String[] getWarningInfoTypes()
	{
		return new String[] { melvotra.Intl.__("Warning"), melvotra.Intl.__("Details") };
	}

	/** Column descriptions of a warning report listing these warnings. */
	public static String[] getWarningInfoDescriptions()
	{
		return new String[] { melvotra.Intl.__("What changed"), melvotra.Intl.__("Why and where it changed") };
	}

	public String getError()
	{
		return d_error;
	}

	public String getMessage()
	{
		return d_message;
	}

	@Override
	public String toString()
	{
		return d_error + ": " + d_message;
	}
}
