/*
 * A named composite of statistic outputs, typed by IMeasurementStat.class.
 */
package eltabex.domain.output;

import eltabex.domain.Composite;

public class StatisticMgr extends Composite<IMeasurementStat>
{
	public StatisticMgr(final String name)
	{
		super(name, IMeasurementStat.class);
	}
}
