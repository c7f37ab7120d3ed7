package eltabex.domain.boundcond.surf;

/**
 * The surface kinds without settings of their own but the slip.
 */
public class SurfDescStatic
{
	public static class Adiabatic implements ISurfDesc
	{
		public Adiabatic(final ISlip slip)
		{
			this.slip = slip;
		}
		
		public final ISlip slip;
	}
	
	public static class Hvac implements ISurfDesc {}
	
	public static class Inert implements ISurfDesc {}
	
	public static class Mirror implements ISurfDesc {}
	
	public static class Open implements ISurfDesc {}
}
