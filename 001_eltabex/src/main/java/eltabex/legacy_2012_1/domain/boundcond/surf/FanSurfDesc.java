/*
 * Surface kind whose only setting is an air flow.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class FanSurfDesc implements ISurfDesc
{
	public AirFlow d_airFlow;
}
