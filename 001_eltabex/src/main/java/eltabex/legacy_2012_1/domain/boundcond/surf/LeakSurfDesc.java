/*
 * Surface kind naming a zone path for its leak and a porous flag.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

public class LeakSurfDesc implements ISurfDesc
{
	public ZonePath d_leak;
	public boolean d_porous;
}
