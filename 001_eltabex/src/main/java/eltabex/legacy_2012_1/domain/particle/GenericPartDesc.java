/*
 * Gathers a particle's pyrolysis, thermal properties, size distribution, coloring and display
 * output. The output, thermal properties and size distribution start as new default objects. The
 * pyrolysis comes from the constructor, and the coloring starts null.
 */
package eltabex.legacy_2012_1.domain.particle;

/**
 * A particle that evaporates into a species.
 */
public class GenericPartDesc implements IParticleDesc
{
	public GenericPartDesc(final Pyrolysis pyrolysis)
	{
		d_pyrolysis = pyrolysis;
	}
	
	public Output getOutput()
	{
		return(d_output);
	}
	
	// fields
	
	private Output d_output = new Output();
	public ThermalProps d_thermalProps = new ThermalProps();
	public Pyrolysis d_pyrolysis;
	public SizeDistribution d_sizeDist = new SizeDistribution();
	public IColoring d_coloring;
}
