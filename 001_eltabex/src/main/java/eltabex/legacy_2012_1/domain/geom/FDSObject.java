package eltabex.legacy_2012_1.domain.geom;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

/**
 * An object of the geometry that is written as a record of its own.
 */
public abstract class FDSObject extends NamedPyroObject implements IModelObj
{
	public FDSObject(final String name)
	{
		super(name);
	}
	
	public Color[] getColors()
	{
		return(d_colors);
	}
	
	public EvacProps getEvac()
	{
		return(d_evac);
	}
	
	public Map<String,Object> getProps()
	{
		return(d_props);
	}
	
	// fields
	
	private Color[] d_colors;
	private EvacProps d_evac = new EvacProps();
	private Map<String,Object> d_props = new HashMap<String, Object>();
}
