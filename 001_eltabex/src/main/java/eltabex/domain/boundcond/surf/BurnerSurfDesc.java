/*
 * Holds a burner surface's settings: its temperature regulation, its heat release and its particle
 * injection, each stored as given without checks.
 */
package eltabex.domain.boundcond.surf;

/**
 * A surface that releases heat as a burner.
 */
public class BurnerSurfDesc implements ISurfDesc
{
	public BurnerSurfDesc(final TempRegulation temperature, final HeatRelease heatRelease,
		final ParticleInjection partInj)
	{
		d_temperature = temperature;
		d_heatRelease = heatRelease;
		d_partInj = partInj;
	}
	
	// fields
	
	private final TempRegulation d_temperature;
	private final HeatRelease d_heatRelease;
	private final ParticleInjection d_partInj;
}
