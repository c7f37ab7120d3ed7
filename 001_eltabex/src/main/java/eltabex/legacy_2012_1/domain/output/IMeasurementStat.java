package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.IPyroObject;

/**
 * A statistic of a quantity over a region.
 */
public interface IMeasurementStat extends IPyroObject
{
}
