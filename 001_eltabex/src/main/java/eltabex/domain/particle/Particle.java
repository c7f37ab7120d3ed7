package eltabex.domain.particle;

import eltabex.domain.NamedPyroObject;

public class Particle extends NamedPyroObject
{
	public enum Type
	{
		TRACER, LIQUID, SOLID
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
	
	// fields
	
	private final Type d_type;
	private final Output d_output;
	private final IColoring d_coloring;
}
