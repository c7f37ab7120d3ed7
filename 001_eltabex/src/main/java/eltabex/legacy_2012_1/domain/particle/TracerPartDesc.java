package eltabex.legacy_2012_1.domain.particle;

import java.awt.Color;

/**
 * A massless particle that follows the flow.
 */
public class TracerPartDesc implements IParticleDesc
{
	public TracerPartDesc(final Color color)
	{
		d_color = color;
	}
	
	public Output getOutput()
	{
		return(d_output);
	}
	
	// fields
	
	private Output d_output = new Output();
	public final Color d_color;
}
