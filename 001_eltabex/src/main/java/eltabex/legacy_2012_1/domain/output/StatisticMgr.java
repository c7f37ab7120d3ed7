/*
 * Named Composite of IMeasurementStat items, so both gas and solid statistics fit.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.Composite;

public class StatisticMgr extends Composite<IMeasurementStat>
{
	public StatisticMgr(final String name)
	{
		super(name, IMeasurementStat.class);
	}
}
