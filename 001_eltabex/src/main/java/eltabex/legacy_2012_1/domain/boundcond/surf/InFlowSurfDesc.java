/*
 * Surface kind holding one air flow setting, shaped like FanSurfDesc.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class InFlowSurfDesc implements ISurfDesc
{
	public AirFlow d_airFlow;
}
