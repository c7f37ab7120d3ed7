package eltabex.legacy.v49.domain;

/**
 * The value classes that models of version 50 and lower saved as
 * eltabex.domain.Variant: a value that is either a constant or a ramp. They
 * are read as the 2012.1 format's variants.
 */
public class Variant extends eltabex.legacy_2012_1.domain.Variant<Object>
{
	public static class UnitDoubleVar extends eltabex.legacy_2012_1.domain.Variant.UnitDoubleVar
	{
	}
	
	public static class RampVar extends eltabex.legacy_2012_1.domain.Variant.RampVar
	{
	}
}
