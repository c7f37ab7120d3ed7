/*
 * Formats numbers for display and parses user text into doubles and unit-tagged values. Most
 * numeric formatting goes to the shared FORMATTER, while formatGraph builds its own DecimalFormat
 * on each call. Parsing runs parseUnitDouble into parseDouble: text is split on spaces into a
 * number and an optional unit, the number is read with the locale's NumberFormat, and the unit is
 * resolved by Unit.valueOf. Failures surface as ParseException with a message taken from Intl.__.
 */
package melvotra.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.jscience.physics.units.NonSI;
import org.jscience.physics.units.Unit;

import melvotra.Intl;
import melvotra.units.UnitDouble;

/**
 * Collection of static number formatting and parsing utility methods
 *
 */
public class Global
{
	/** Format to be used for outputting imperial lengths */
	public static String s_engLenFormat = "ft;in;";

	/** Number of significant digits used by {@link #format(double)} */
	public static final int NUM_DISPLAY_SIG_DIGS = 6;

	/** Global number formatter object */
	public static final Formatter FORMATTER = new Formatter();

	/** Map of {@link Unit}s to their display strings. */
	private static Map<Unit, String> s_unitDisplays;
	static
	{
		// Filled once at class load; only foot and inch have entries.
		s_unitDisplays = new HashMap<Unit, String>();
		s_unitDisplays.put(NonSI.FOOT, "'");
		s_unitDisplays.put(NonSI.INCH, "\"");
	}

	/**
	 * @see Formatter#formatFixedWidth(double, int)
	 */
	public static String formatFixedWidth(double val, int total_width)
	{
		return FORMATTER.formatFixedWidth(val, total_width);
	}

	/**
	 * @see Formatter#formatFloat(double, int)
	 */
	public static String formatFloat(double val, int decimalPlaces)
	{
		return FORMATTER.formatFloat(val, decimalPlaces);
	}

	/**
	 * @see Formatter#formatSci(double, int)
	 */
	public static String formatSci(double val, int decimalPlaces)
	{
		return FORMATTER.formatSci(val, decimalPlaces);
	}

	/**
	 * @see #format(double, int)
	 */
	public static String format(double val)
	{
		return Global.format(val, NUM_DISPLAY_SIG_DIGS);
	}

	/**
	 * Formats <tt>val</tt> to <tt>digits</tt> significant digits using {@link #FORMATTER}
	 */
	public static String format(double val, int digits)
	{
		return FORMATTER.format(val, digits);
	}

	/**
	 * Special format used for graphs. Zero is shown as 0.0, magnitudes in [100, 9999) use one decimal place,
	 * magnitudes in [1, 100) use two, magnitudes in (0.099, 1) use three and all other values use scientific notation.
	 */
	public static String formatGraph(double val)
	{
		// A fresh DecimalFormat in the default locale on each call. The leading '#' in the (0.099,
		// 1) pattern drops the zero, so 0.5 prints as .500, and 50000 falls through to scientific
		// as 5.0E04.
		DecimalFormat df = new DecimalFormat();

		if (Math.abs(val) == 0)
		{
			df.applyPattern("##0.0");
		}
		else if ((Math.abs(val) < 9999) && (Math.abs(val) >= 100))
		{
			df.applyPattern("###0.0");
		}
		else if ((Math.abs(val) < 100) && (Math.abs(val) >= 1))
		{
			df.applyPattern("#0.00");
		}
		else if ((Math.abs(val) < 1) && (Math.abs(val) > .099))
		{
			df.applyPattern("#.000");
		}
		else
		{
			df.applyPattern("0.0##E00");
		}

		return df.format(val);
	}

	/**
	 * Converts <tt>txt</tt> to a {@code double}
	 */
	public static double parseDouble(String txt)
		throws ParseException
	{
		return parseDouble(txt, Locale.getDefault());
	}

	/**
	 * Converts <tt>txt</tt> to a {@code double} using <tt>locale</tt>
	 */
	public static double parseDouble(String txt, Locale locale)
		throws ParseException
	{
		NumberFormat numFormat = NumberFormat.getInstance(locale);
		ParsePosition pos = new ParsePosition(0);
		// Upper-casing lets a lower-case exponent such as 1.5e3 match. A leading plus is then
		// dropped and E+ rewritten to E, so +1.5e+3 reaches the parser as 1.5E3.
		String numTxt = txt.toUpperCase();

		if (numTxt.startsWith("+") && numTxt.length() > 1)
		{
			numTxt = numTxt.substring(1);
		}

		int idx = numTxt.indexOf("E+");

		if (idx > 0 && numTxt.length() > idx + 1)
		{
			numTxt = numTxt.substring(0, idx) + "E" + numTxt.substring(idx + 2, numTxt.length());
		}

		Number num = numFormat.parse(numTxt.toUpperCase(), pos);

		// The whole string must be consumed, so trailing text such as 12abc is an error rather
		// than 12; the exception's offset is where parsing stopped.
		if (num != null && pos.getIndex() == numTxt.length())
		{
			return num.doubleValue();
		}

		String msg = String.format(Intl.__("Unparseable number: %s"), txt);
		throw new ParseException(msg, pos.getIndex());
	}

	/**
	 * Converts <tt>txt</tt> to a {@link UnitDouble}
	 */
	public static UnitDouble parseUnitDouble(String txt)
		throws ParseException
	{
		return parseUnitDouble(txt, null);
	}

	/**
	 * Converts <tt>txt</tt> to a {@link UnitDouble} compatible with unit <tt>quant</tt>
	 */
	public static UnitDouble parseUnitDouble(String txt, Unit quant)
		throws ParseException
	{
		return parseUnitDouble(txt, quant, Locale.getDefault());
	}

	/**
	 * Converts <tt>txt</tt> to a {@link UnitDouble} compatible with unit <tt>quant</tt> using {@link Locale} <tt>locale</tt>
	 */
	public static UnitDouble parseUnitDouble(String txt, Unit quant, Locale locale)
		throws ParseException
	{
		// Only the first two space-separated tokens are read, a number and a unit name. With one
		// token the value takes quant, or the dimensionless Unit.ONE when quant is null, and blank
		// text returns null.
		StringTokenizer st = new StringTokenizer(txt, " ");

		int numTkns = st.countTokens();

		if (numTkns == 0)
		{
			return null;
		}
		else if (numTkns == 1)
		{
			if (quant == null)
			{
				quant = Unit.ONE;
			}

			return new UnitDouble(parseDouble(st.nextToken(), locale), quant);
		}

		double val = parseDouble(st.nextToken(), locale);
		String unitTxt = st.nextToken();

		try
		{
			Unit unit = Unit.valueOf(unitTxt);

			if (quant != null && !UnitDouble.areCompatible(unit, quant))
			{
				String msg = String.format(
							 Intl.__("Invalid unit: \"%1$s\" is incompatible with \"%2$s\"."), unitTxt, quant.toString());
				throw new ParseException(msg, 0);
			}

			return new UnitDouble(val, unit);
		}
		catch (ParseException pe)
		{
			// The incompatible-unit ParseException is rethrown as is so its more specific message
			// is kept; any other failure from Unit.valueOf or the check becomes an
			// unrecognized-unit error.
			throw pe;
		}
		catch (Throwable t)
		{
			String msg = String.format(Intl.__("Unrecognized unit: %s"), unitTxt);
			throw new ParseException(msg, 0);
		}
	}

	/**
	 * @return format("value unit")
	 */
	public static String format(UnitDouble ud)
	{
		return format(ud.getValueNoUnit(), ud.getUnit());
	}

	/**
	 * @return format("value unit")
	 */
	public static String format(double val, Unit unit)
	{
		// The unit appears through its toString after a single space, and the number uses the
		// default six significant digits.
		return Global.format(val) + " " + unit;
	}
}
