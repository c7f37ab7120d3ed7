/*
 * Pairs a sprayer with a link model that decides activation. TraditionalModel refers to a
 * SprinklerLinkModel, and QuantityModel compares an IQuantity against a set point. Both keep an
 * initial state and a latch flag.
 */
package eltabex.domain.devices.sprayers;

import java.io.Serializable;

import eltabex.domain.devices.detectors.SprinklerLinkModel;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.quantity.IQuantity;
import melvotra.units.UnitDouble;

/**
 * A sprinkler: it opens when its link activates, or when a quantity
 * reaches a set point.
 */
public class Sprinkler extends ASprayer
{
	/**
	 * This interface declares no methods. It lets the constructor accept either model and makes
	 * both of them Serializable.
	 */
	public interface LinkModel extends Serializable {}
	
	public static class TraditionalModel implements LinkModel
	{
		public TraditionalModel(final SprinklerLinkModel link, final boolean initState, final boolean latch)
		{
			d_link = link;
			d_initState = initState;
			d_latch = latch;
		}
		
		private SprinklerLinkModel d_link;
		private final boolean d_initState;
		private final boolean d_latch;
	}
	
	public static class QuantityModel implements LinkModel
	{
		public QuantityModel(final IQuantity quantity, final UnitDouble setPoint, final boolean initState,
			final boolean latch)
		{
			d_quantity = quantity;
			d_setPoint = setPoint;
			d_initState = initState;
			d_latch = latch;
		}
		
		private final IQuantity d_quantity;
		private final UnitDouble d_setPoint;
		private final boolean d_initState;
		private final boolean d_latch;
	}
	
	public Sprinkler(final String name, final SprayModel sprayDescription, final LinkModel linkModel,
		final FreePointLoc loc)
	{
		// The device quantity is always the link temperature name, even when a QuantityModel is
		// given.
		super(name, "SPRINKLER LINK TEMPERATURE", sprayDescription, loc);
		d_linkModel = linkModel;
	}
	
	// fields
	
	private final LinkModel d_linkModel;
	private DryPipe d_dryPipe;
}
