package eltabex.domain.dependencies;

import java.util.Collection;

import eltabex.domain.IPyroObject;

/**
 * An object that refers to other model objects.
 */
public interface IDependent
{
	public Collection<Dependency> getDependencies();
	
	/**
	 * Returns a task that puts the replacement where the object was
	 * referred to.
	 */
	public Runnable taskReplaceDep(IPyroObject old, IPyroObject replacement);
}
