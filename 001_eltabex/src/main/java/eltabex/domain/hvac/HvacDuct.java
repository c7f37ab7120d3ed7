package eltabex.domain.hvac;

import java.util.HashMap;
import java.util.Map;

import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

/**
 * A duct of the HVAC network between two nodes.
 */
public class HvacDuct extends FDSObject implements IPyroGeomSrc
{
	/**
	 * What moves or checks the air in the duct.
	 */
	public enum AirflowObj
	{
		NONE, AIRCOIL, FAN, DAMPER, VOLFLOW
	}
	
	public HvacDuct(final String name, final HvacNode node1, final HvacNode node2, final UnitDouble area)
	{
		super(name);
		d_node1 = node1;
		d_node2 = node2;
		d_area = area;
	}
	
	public HvacNode getNode1()
	{
		return(d_node1);
	}
	
	public HvacNode getNode2()
	{
		return(d_node2);
	}
	
	public UnitDouble getArea()
	{
		return(d_area);
	}
	
	/**
	 * The duct shows at the middle between its nodes.
	 */
	@Override
	public UnitPoint3D getLocation()
	{
		UnitPoint3D a = d_node1.getLocation(), b = d_node2.getLocation();
		return(new UnitPoint3D((a.x + b.x)/2, (a.y + b.y)/2, (a.z + b.z)/2, a.unit));
	}
	
	/**
	 * Returns a property by its record parameter name: opt_none_damper_fan
	 * (the AirflowObj, NONE unless set), AIRCOIL_ID or FAN_ID.
	 */
	public Object getProp(final String key)
	{
		Object val = d_props.get(key);
		return(val == null && key.equals("opt_none_damper_fan") ? AirflowObj.NONE : val);
	}
	
	public void setProp(final String key, final Object val)
	{
		d_props.put(key, val);
	}
	
	// fields
	
	private final Map<String, Object> d_props = new HashMap<String, Object>();	
	private final HvacNode d_node1;
	private final HvacNode d_node2;
	private final UnitDouble d_area;
}
