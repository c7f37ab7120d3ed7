package eltabex.domain.boundcond.surf;

/**
 * A surface that leaks between two pressure zones.
 */
public class LeakSurfDesc implements ISurfDesc
{
	public LeakSurfDesc(final ZonePath leak)
	{
		d_leak = leak;
	}
	
	// fields
	
	private final ZonePath d_leak;
}
