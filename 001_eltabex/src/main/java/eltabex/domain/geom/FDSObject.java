package eltabex.domain.geom;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.signals.IInPin;
import eltabex.domain.signals.ISignalSink;
import eltabex.domain.signals.InPin;

/**
 * A model object with a place in the geometry.
 */
public abstract class FDSObject extends NamedPyroObject implements IModelObj, ISignalSink
{
	public FDSObject(final String name)
	{
		super(name);
	}
	
	public Color[] getColors()
	{
		return(d_colors);
	}
	
	public void setColors(final Color[] colors)
	{
		d_colors = colors;
	}
	
	public EvacProps getEvac()
	{
		return(d_evac);
	}
	
	public void setEvac(final EvacProps evac)
	{
		d_evac = evac;
	}
	
	/**
	 * The parameters of the object's record that the model holds by name,
	 * such as those of the evacuation objects.
	 */
	public Map<String, Object> getProps()
	{
		return(d_props);
	}
	
	public void setProp(final String key, final Object val)
	{
		d_props.put(key, val);
	}
	
	@Override
	public IInPin getInputPin()
	{
		return(d_inputPin);
	}
	
	// fields
	
	private Color[] d_colors;
	private final InPin d_inputPin = new InPin();
	private EvacProps d_evac = new EvacProps();
	private final Map<String, Object> d_props = new LinkedHashMap<String, Object>();
}
