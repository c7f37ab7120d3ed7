package eltabex.domain.boundcond.surf;

/**
 * A surface that draws air in or lets it out.
 */
public class InFlowSurfDesc implements ISurfDesc
{
	public InFlowSurfDesc(final AirFlow airFlow)
	{
		d_airFlow = airFlow;
	}
	
	// fields
	
	private final AirFlow d_airFlow;
}
