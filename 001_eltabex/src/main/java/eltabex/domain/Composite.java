package eltabex.domain;

import java.util.ArrayList;
import java.util.List;

import eltabex.PyroMod;

/**
 * A named group of model objects of one type; a member may itself be a
 * composite of the same type. The model's top-level composites know the
 * model they belong to.
 */
public class Composite<T extends IPyroObject> extends NamedPyroObject
{
	public Composite(final String name, final Class<? extends IPyroObject> type)
	{
		super(name);
		d_type = type;
	}
	
	public Class<? extends IPyroObject> getType()
	{
		return(d_type);
	}
	
	public PyroMod getDomain()
	{
		if(getParent() instanceof Composite) {
			return(((Composite)getParent()).getDomain());
		}
		return(d_domain);
	}
	
	public void setDomain(final PyroMod domain)
	{
		d_domain = domain;
	}
	
	public List<IPyroObject> getMembers()
	{
		return(d_members);
	}
	
	public <X> List<X> getMembers(final Class<X> type)
	{
		List<X> members = new ArrayList<X>();
		for(IPyroObject obj: d_members) {
			if(type.isInstance(obj)) {
				members.add(type.cast(obj));
			}
		}
		return(members);
	}
	
	public void add(final IPyroObject obj)
	{
		d_members.add(obj);
		obj.setParent(this);
		if(getDomain() != null) {
			getDomain().getEvents().added(obj);
		}
	}
	
	public void remove(final IPyroObject obj)
	{
		if(d_members.remove(obj)) {
			obj.setParent(null);
			if(getDomain() != null) {
				getDomain().getEvents().removed(obj);
			}
		}
	}
	
	public void clear()
	{
		for(IPyroObject obj: new ArrayList<IPyroObject>(d_members)) {
			remove(obj);
		}
	}
	
	public void reorder(final List<? extends IPyroObject> members)
	{
		d_members.clear();
		d_members.addAll(members);
	}
	
	/**
	 * Returns the members of the given type of this composite and of all
	 * composites below it.
	 */
	public <X> List<X> flatten(final Class<X> type)
	{
		return(Hierarchy.flatten(d_members, type));
	}
	
	public List<T> flatten()
	{
		return((List<T>)flatten(d_type));
	}
	
	public boolean isEmpty()
	{
		return(d_members.isEmpty());
	}
	
	public boolean contains(final IPyroObject obj)
	{
		return(flatten().contains(obj));
	}
	
	/**
	 * Returns the named member of this composite or of one below it, or null.
	 */
	public <X extends IPyroObject> X get(final String name)
	{
		for(IPyroObject obj: flatten(d_type)) {
			if(obj instanceof INamed && ((INamed)obj).getName().equals(name)) {
				return((X)obj);
			}
		}
		return(null);
	}
	
	// fields
	
	private final Class<? extends IPyroObject> d_type;
	private final List<IPyroObject> d_members = new ArrayList<IPyroObject>();
	private transient PyroMod d_domain;
}
