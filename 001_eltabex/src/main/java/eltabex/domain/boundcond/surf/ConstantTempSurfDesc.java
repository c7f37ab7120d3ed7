package eltabex.domain.boundcond.surf;

/**
 * A surface held at a temperature.
 */
public class ConstantTempSurfDesc implements ISurfDesc
{
	public ConstantTempSurfDesc(final TempRegulation tempReg, final ParticleInjection partInj)
	{
		d_tempReg = tempReg;
		d_partInj = partInj;
	}
	
	// fields
	
	private final TempRegulation d_tempReg;
	private final ParticleInjection d_partInj;
}
