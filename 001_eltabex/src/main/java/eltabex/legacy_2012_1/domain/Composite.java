package eltabex.legacy_2012_1.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of objects of a 2012.1 model; a member may itself be a
 * composite.
 */
public class Composite<T extends IPyroObject> extends NamedPyroObject
{
	public Composite(final String name, final Class<T> type)
	{
		super(name);
		d_type = type;
	}
	
	public List<IPyroObject> getMembers()
	{
		return(d_members);
	}
	
	public void add(final IPyroObject obj)
	{
		d_members.add(obj);
	}
	
	public List<T> flatten()
	{
		return(Hierarchy.flatten(d_members, d_type, null));
	}
	
	/**
	 * Returns the named member of this composite or of one below it, or null.
	 */
	public T get(final String name)
	{
		for(T obj: flatten()) {
			if(obj instanceof NamedPyroObject && ((NamedPyroObject)obj).getName().equals(name)) {
				return(obj);
			}
		}
		return(null);
	}
	
	// fields
	
	private final Class<T> d_type;
	private final List<IPyroObject> d_members = new ArrayList<IPyroObject>();
}
