/*
 * Describes a layered surface's makeup as an ordered list of SurfLayer, each with a thickness and
 * SurfComponent entries that pair a material with its mass fraction. It also holds an initial
 * inner temperature, a temperature ramp, a backing and a layer-divide number.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.boundcond.mat.Material;
import eltabex.legacy_2012_1.domain.ramp.Ramp;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The material layers of a layered surface.
 */
public class SurfComposition implements Serializable
{
	public static class SurfLayer implements Serializable
	{
		public static class SurfComponent implements Serializable
		{
			public double d_massFraction;
			public Material d_material;
		}
		
		/**
		 * Returns this layer's own component list, which starts empty, so edits made through it
		 * change the layer.
		 */
		public List<SurfComponent> getComponents()
		{
			return(d_components);
		}
		
		// fields
		
		private List<SurfComponent> d_components = new ArrayList<SurfComponent>();
		public UnitDouble d_thickness;
	}
	
	public UnitDouble d_initInnerTemp;
	public Ramp d_tempRamp;
	public Backing d_backing;
	public double d_layerDivide;
	public List<SurfLayer> d_layers = new ArrayList<SurfLayer>();
}
