/*
 * Burner surface: temperature, heat release and particle injection, all public and initially null.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class BurnerSurfDesc implements ISurfDesc
{
	public TempRegulation d_temperature;
	public HeatRelease d_heatRelease;
	public ParticleInjection d_partInj;
}
