package eltabex.legacy_2012_1.domain.quantity;

/**
 * Which velocity component's sign a measured speed takes.
 */
public enum VelocitySign
{
	ALWAYS_POSITIVE, MATCH_U, MATCH_V, MATCH_W
}
