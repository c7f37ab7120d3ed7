/*
 * A named particle class. Its type, output sampling and colouring are fixed at construction, while
 * the species, diameter, size distribution, diameter limits and two distribution parameters are
 * set later. The distribution starts as CONST, gamma as 2.4 and sigma as 1.15. The species and all
 * three diameters stay null until they are set.
 */
package eltabex.domain.particle;

import eltabex.domain.ExSpec;
import eltabex.domain.NamedPyroObject;
import melvotra.units.UnitDouble;

public class Particle extends NamedPyroObject
{
	public enum Type
	{
		TRACER, LIQUID, SOLID
	}
	
	/**
	 * How the sizes of the particles are spread: all the mean size, or a
	 * Rosin-Rammler distribution.
	 */
	public enum Distribution
	{
		CONST, ROSIN
	}
	
	public Particle(final String name, final Type type, final Output output,
		final IColoring coloring)
	{
		super(name);
		d_type = type;
		d_output = output;
		d_coloring = coloring;
	}
	
	public Type getType()
	{
		return(d_type);
	}
	
	public Output getOutput()
	{
		return(d_output);
	}
	
	public IColoring getColoring()
	{
		return(d_coloring);
	}
	
	public ExSpec getSpecies()
	{
		return(d_species);
	}
	
	public void setSpecies(final ExSpec species)
	{
		d_species = species;
	}
	
	public UnitDouble getDiameter()
	{
		return(d_diameter);
	}
	
	public void setDiameter(final UnitDouble diameter)
	{
		d_diameter = diameter;
	}
	
	public void setDistribution(final Distribution distribution)
	{
		d_distribution = distribution;
	}
	
	/**
	 * The minimum and maximum diameters are checked neither against each other nor against the
	 * mean diameter.
	 */
	public void setMinDiameter(final UnitDouble diameter)
	{
		d_minDiameter = diameter;
	}
	
	public void setMaxDiameter(final UnitDouble diameter)
	{
		d_maxDiameter = diameter;
	}
	
	/**
	 * Gamma and sigma are stored whatever the distribution is; nothing here requires ROSIN before
	 * they are set.
	 */
	public void setGammaD(final double gammaD)
	{
		d_gammaD = gammaD;
	}
	
	public void setSigmaD(final double sigmaD)
	{
		d_sigmaD = sigmaD;
	}
	
	// fields
	
	private final Type d_type;
	private final Output d_output;
	private final IColoring d_coloring;
	private ExSpec d_species;
	private UnitDouble d_diameter;
	private Distribution d_distribution = Distribution.CONST;
	private UnitDouble d_minDiameter;
	private UnitDouble d_maxDiameter;
	private double d_gammaD = 2.4;
	private double d_sigmaD = 1.15;
}
