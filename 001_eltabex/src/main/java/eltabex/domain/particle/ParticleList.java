/*
 * A composite of particles; the no-argument constructor names it with the translated word for
 * Particles.
 */
package eltabex.domain.particle;

import eltabex.Intl;
import eltabex.domain.Composite;

public class ParticleList extends Composite<Particle>
{
	public ParticleList()
	{
		this(Intl.__("Particles"));
	}
	
	public ParticleList(final String name)
	{
		super(name, Particle.class);
	}
}
