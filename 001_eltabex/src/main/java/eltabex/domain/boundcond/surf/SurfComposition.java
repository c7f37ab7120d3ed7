/*
 * Describes the solid behind a layered surface as nested holders. A composition has an initial
 * inner temperature, a temperature ramp, a backing, a layer-division value and an ordered list of
 * layers. Each layer has a thickness and a list of components, and each component pairs a mass
 * fraction with a material. Constructors keep the caller's lists rather than copies.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;
import java.util.List;

import eltabex.domain.boundcond.mat.Material;
import eltabex.domain.ramp.Ramp;
import melvotra.units.UnitDouble;

/**
 * The material layers of a layered surface, and what lies behind them.
 */
public class SurfComposition implements Serializable
{
	public static class SurfLayer implements Serializable
	{
		public static class SurfComponent implements Serializable
		{
			public SurfComponent(final double massFraction, final Material material)
			{
				d_massFraction = massFraction;
				d_material = material;
			}
			
			/**
			 * A plain double with no unit, unlike the layer's thickness.
			 */
			private final double d_massFraction;
			private final Material d_material;
		}
		
		public SurfLayer(final UnitDouble thickness, final List<SurfComponent> components)
		{
			d_thickness = thickness;
			d_components = components;
		}
		
		private final UnitDouble d_thickness;
		private final List<SurfComponent> d_components;
	}
	
	public SurfComposition(final UnitDouble initInnerTemp, final Ramp tempRamp, final Backing backing,
		final double layerDivide, final List<SurfLayer> layers)
	{
		d_initInnerTemp = initInnerTemp;
		d_tempRamp = tempRamp;
		d_backing = backing;
		d_layerDivide = layerDivide;
		d_layers = layers;
	}
	
	// fields
	
	private final UnitDouble d_initInnerTemp;
	private final Ramp d_tempRamp;
	private final Backing d_backing;
	private final double d_layerDivide;
	private final List<SurfLayer> d_layers;
}
