/*
 * Blower surface: temperature regulation, air flow and particle injection, all public and
 * initially null.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class BlowerSurfDesc implements ISurfDesc
{
	public TempRegulation d_tempReg;
	public AirFlow d_airFlow;
	public ParticleInjection d_partInj;
}
