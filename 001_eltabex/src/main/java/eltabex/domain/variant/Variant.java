package eltabex.domain.variant;

import java.io.Serializable;

/**
 * A property value that is either a constant or a ramp.
 */
public class Variant implements Serializable
{
	public enum Type
	{
		CONSTANT, RAMP
	}
	
	public Variant(final Type type, final Object val)
	{
		d_type = type;
		this.val = val;
	}
	
	public Type getType()
	{
		return(d_type);
	}
	
	public boolean isConstant()
	{
		return(d_type == Type.CONSTANT);
	}
	
	public boolean isRamp()
	{
		return(d_type == Type.RAMP);
	}
	
	// fields
	
	private final Type d_type;
	public final Object val;
}
