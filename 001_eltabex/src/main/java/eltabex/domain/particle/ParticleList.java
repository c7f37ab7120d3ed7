package eltabex.domain.particle;

import eltabex.Intl;
import eltabex.domain.Composite;

public class ParticleList extends Composite
{
	public ParticleList()
	{
		super(Intl.__("Particles"), Particle.class);
	}
}
