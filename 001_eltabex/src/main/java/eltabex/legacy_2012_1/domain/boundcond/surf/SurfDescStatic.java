package eltabex.legacy_2012_1.domain.boundcond.surf;

/**
 * The surface kinds without settings of their own.
 */
public class SurfDescStatic
{
	public static class Adiabatic implements ISurfDesc
	{
		public ISlip slip;
	}
	
	public static class Hvac implements ISurfDesc {}
	
	public static class Inert implements ISurfDesc {}
	
	public static class Mirror implements ISurfDesc {}
	
	public static class Open implements ISurfDesc {}
}
