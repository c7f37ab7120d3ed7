package eltabex.domain;

import org.jscience.physics.units.SI;

import melvotra.units.UnitDouble;

/**
 * The simulation's parameters: its title, how long it runs and the
 * miscellaneous settings.
 */
public class SimParams extends APyroObject
{
	public static class Misc implements java.io.Serializable
	{
		public boolean getForceMixFracFlag()
		{
			return(d_forceMixFrac);
		}
		
		public void setForceMixFracFlag(final boolean force)
		{
			d_forceMixFrac = force;
		}
		
		private boolean d_forceMixFrac = false;
	}
	
	public String getTitle()
	{
		return(d_title);
	}
	
	public void setTitle(final String title)
	{
		d_title = title;
	}
	
	public UnitDouble getEndTime()
	{
		return(d_endTime);
	}
	
	public void setEndTime(final UnitDouble endTime)
	{
		d_endTime = endTime;
	}
	
	public Misc getMisc()
	{
		return(d_misc);
	}
	
	// fields
	
	private String d_title = "";
	private UnitDouble d_endTime = new UnitDouble(1, SI.SECOND);
	private final Misc d_misc = new Misc();
}
