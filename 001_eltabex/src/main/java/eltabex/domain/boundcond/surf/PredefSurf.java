package eltabex.domain.boundcond.surf;

/**
 * The surfaces the simulator knows by name.
 */
public enum PredefSurf
{
	INERT, OPEN, MIRROR, HVAC
}
