/*
 * A range of valid doubles, each end open or closed; above has no upper end.
 */
package melvotra.util;

public class DoubleVR
{
	private final double d_min, d_max;
	private final boolean d_incMin, d_incMax;

	private DoubleVR(double min, double max, boolean incMin, boolean incMax)
	{
		d_min = min;
		d_max = max;
		d_incMin = incMin;
		d_incMax = incMax;
	}

	public static DoubleVR between(double min, double max, boolean incMin, boolean incMax)
	{
		return new DoubleVR(min, max, incMin, incMax);
	}

	public static DoubleVR above(double min, boolean incMin)
	{
		return new DoubleVR(min, Double.POSITIVE_INFINITY, incMin, true);
	}

	public boolean contains(double val)
	{
		return (d_incMin ? val >= d_min : val > d_min) && (d_incMax ? val <= d_max : val < d_max);
	}
}
