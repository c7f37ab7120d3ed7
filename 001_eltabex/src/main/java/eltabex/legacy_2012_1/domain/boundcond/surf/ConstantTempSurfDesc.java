/*
 * Surface kind holding a temperature regulation and a particle injection as public fields.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class ConstantTempSurfDesc implements ISurfDesc
{
	public TempRegulation d_tempReg;
	public ParticleInjection d_partInj;
}
