package eltabex.legacy_2012_1.domain.particle;

import java.awt.Color;

import eltabex.legacy_2012_1.domain.Composite;

public class ParticleList extends Composite<Particle>
{
	public ParticleList()
	{
		this("Particles");
	}
	
	public ParticleList(final String name)
	{
		super(name, Particle.class);
	}
	
	/**
	 * Adds the particles a new model started with: water and a tracer.
	 */
	public void addDefaults()
	{
		add(new Particle("Water", new WaterPartDesc()));
		add(new Particle("Tracer", new TracerPartDesc(Color.WHITE)));
	}
}
