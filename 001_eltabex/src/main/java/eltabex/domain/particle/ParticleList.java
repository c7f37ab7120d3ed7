package eltabex.domain.particle;

import eltabex.Intl;
import eltabex.domain.Composite;

public class ParticleList extends Composite<Particle>
{
	public ParticleList()
	{
		super(Intl.__("Particles"), Particle.class);
	}
}
