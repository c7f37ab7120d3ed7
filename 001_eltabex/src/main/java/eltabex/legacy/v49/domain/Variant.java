package eltabex.legacy.v49.domain;

import java.io.Serializable;

/**
 * The value classes that models of version 50 and lower saved as
 * eltabex.domain.Variant: a value that is either a constant or a ramp.
 */
public class Variant implements Serializable
{
	public static class UnitDoubleVar extends Variant
	{
	}
	
	public static class RampVar extends Variant
	{
	}
}
