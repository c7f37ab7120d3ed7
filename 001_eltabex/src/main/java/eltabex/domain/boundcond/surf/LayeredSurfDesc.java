/*
 * Holds every setting of a layered solid surface: geometry, slip, burning reaction, material
 * composition, species and particle injections, whether it burns away, and a leak path between
 * zones. The constructor stores each argument as given, so any of them may be null unless callers
 * rule it out.
 */
package eltabex.domain.boundcond.surf;

/**
 * A solid surface of material layers, which may burn.
 */
public class LayeredSurfDesc implements ISurfDesc
{
	public enum Geometry
	{
		FLAT, CYLINDRICAL, SPHERICAL
	}
	
	public LayeredSurfDesc(final Geometry geom, final ISlip slip, final Fuel.IReaction reaction,
		final SurfComposition comp, final SpecInjList specInj, final ParticleInjection partInj,
		final boolean burnAway, final ZonePath leakPath)
	{
		d_geom = geom;
		d_slip = slip;
		d_reaction = reaction;
		d_comp = comp;
		d_specInj = specInj;
		d_partInj = partInj;
		d_burnAway = burnAway;
		d_leakPath = leakPath;
	}
	
	// fields
	
	private final Geometry d_geom;
	private final ISlip d_slip;
	private final Fuel.IReaction d_reaction;
	private final SurfComposition d_comp;
	private final SpecInjList d_specInj;
	private final ParticleInjection d_partInj;
	private final boolean d_burnAway;
	private final ZonePath d_leakPath;
}
