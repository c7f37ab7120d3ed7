/*
 * Holds the settings of a surface built from material layers: its geometry, slip, reaction, layer
 * composition, species and particle injection, burn-away flag, leak path and surface density.
 * Geometry starts as FLAT; the other fields start null or false.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class LayeredSurfDesc implements ISurfDesc
{
	public enum Geometry
	{
		FLAT, CYLINDRICAL, SPHERICAL
	}
	
	public Geometry d_geom = Geometry.FLAT;
	public ISlip d_slip;
	public Fuel.IReaction d_iReac;
	public SurfComposition d_surfComp;
	public SpecInjList d_specInj;
	public ParticleInjection d_partInj;
	public boolean d_burnAway;
	public ZonePath d_leakPath;
	public UnitDouble d_surfDensity;
}
