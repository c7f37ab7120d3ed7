/*
 * A sprinkler is a Nozzle plus a link model that decides when it opens. TraditionalModel holds a
 * sprinkler link, and QuantityModel holds a measured quantity with a set point; both keep an
 * initial state and a latch flag.
 */
package eltabex.legacy_2012_1.domain.devices.sprayers;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModel;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A sprinkler: a nozzle that opens by its link or by a quantity.
 */
public class Sprinkler extends Nozzle
{
	/**
	 * Empty marker interface: the two models share no fields through it, so code reading one must
	 * check which class it holds.
	 */
	public interface LinkModel extends Serializable {}
	
	public static class TraditionalModel implements LinkModel
	{
		public SprinklerLinkModel d_link;
		public boolean d_initState;
		public boolean d_latch;
	}
	
	public static class QuantityModel implements LinkModel
	{
		public IQuantity d_quantity;
		public UnitDouble d_setPoint;
		public boolean d_initState;
		public boolean d_latch;
	}
	
	public Sprinkler(final String name, final SprayModel model, final LinkModel linkModel,
		final FreePointLoc location)
	{
		super(name, model, location);
		d_linkModel = linkModel;
	}
	
	public LinkModel getLinkModel()
	{
		return(d_linkModel);
	}
	
	public DryPipe getDryPipe()
	{
		return(d_dryPipe);
	}
	
	// fields
	
	private LinkModel d_linkModel;
	private DryPipe d_dryPipe;
}
