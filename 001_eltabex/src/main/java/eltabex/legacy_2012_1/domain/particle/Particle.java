package eltabex.legacy_2012_1.domain.particle;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

/**
 * A particle type of a 2012.1 model; its description says what kind it is.
 */
public class Particle extends NamedPyroObject
{
	public Particle(final String name, final IParticleDesc description)
	{
		super(name);
		d_description = description;
	}
	
	public IParticleDesc getDescription()
	{
		return(d_description);
	}
	
	// fields
	
	private IParticleDesc d_description;
}
