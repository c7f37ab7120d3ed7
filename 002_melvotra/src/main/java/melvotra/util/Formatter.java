/*
 * Formats doubles in the default locale: to fixed decimal places, in scientific notation, to a
 * number of significant digits, or to a fixed width. Significant-digit output switches to
 * scientific notation for magnitudes below 0.001 or with more integer digits than asked for.
 */
package melvotra.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;

public class Formatter
{
	public String formatFloat(double val, int decimalPlaces)
	{
		return String.format("%." + decimalPlaces + "f", val);
	}

	public String formatSci(double val, int decimalPlaces)
	{
		return String.format("%." + decimalPlaces + "E", val);
	}

	public String format(double val, int digits)
	{
		if (Double.isNaN(val) || Double.isInfinite(val))
		{
			return Double.toString(val);
		}
		BigDecimal bd = new BigDecimal(val).round(new MathContext(digits)).stripTrailingZeros();
		double mag = Math.abs(bd.doubleValue());
		if (mag != 0 && (mag < 1e-3 || mag >= Math.pow(10, digits)))
		{
			return formatSci(bd.doubleValue(), Math.max(0, bd.precision() - 1));
		}
		NumberFormat nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		nf.setMaximumFractionDigits(Math.max(0, bd.scale()));
		return nf.format(bd);
	}

	/**
	 * Formats to the most significant digits that fit <tt>total_width</tt> characters, padded on
	 * the left with spaces.
	 */
	public String formatFixedWidth(double val, int total_width)
	{
		String txt = format(val, Math.max(1, total_width));
		for (int digits = total_width - 1; txt.length() > total_width && digits > 0; digits--)
		{
			txt = format(val, digits);
		}
		return String.format("%" + total_width + "s", txt);
	}
}
