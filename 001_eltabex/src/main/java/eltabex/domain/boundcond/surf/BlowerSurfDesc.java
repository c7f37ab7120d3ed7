package eltabex.domain.boundcond.surf;

/**
 * A surface that blows air at a held temperature.
 */
public class BlowerSurfDesc implements ISurfDesc
{
	public BlowerSurfDesc(final TempRegulation tempReg, final AirFlow airFlow, final ParticleInjection partInj)
	{
		d_tempReg = tempReg;
		d_airFlow = airFlow;
		d_partInj = partInj;
	}
	
	// fields
	
	private final TempRegulation d_tempReg;
	private final AirFlow d_airFlow;
	private final ParticleInjection d_partInj;
}
