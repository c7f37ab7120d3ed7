package eltabex.domain.output;

import eltabex.domain.IPyroObject;

/**
 * A statistic of a quantity over a region.
 */
public interface IMeasurementStat extends IPyroObject
{
}
