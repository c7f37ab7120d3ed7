/*
 * Builds, once at construction, a reverse index from each depended-on object to the dependencies
 * that point at it. It follows dependencies outward from the given objects to every object they
 * reach. Later changes to the objects are not reflected. Identity-keyed collections keep objects
 * apart even when equals matches, and they keep first-seen order.
 */
package eltabex.domain.dependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eltabex.domain.IPyroObject;

import melvotra.util.LinkedIdentityHashMap;
import melvotra.util.LinkedIdentityHashSet;

/**
 * The dependencies of a set of objects and, in turn, of the objects they
 * depend on, as they stand when the snapshot is taken.
 */
public class DepSnapshot
{
	public DepSnapshot(final Collection<? extends IPyroObject> objs)
	{
		List<Object> todo = new ArrayList<Object>(objs);
		Set<Object> seen = new LinkedIdentityHashSet<Object>(objs);
		while(!todo.isEmpty()) {
			// Pops from the end, so the walk is depth-first. Objects that are not IDependent are
			// visited but add nothing.
			Object obj = todo.remove(todo.size() - 1);
			if(obj instanceof IDependent) {
				for(Dependency dep: ((IDependent)obj).getDependencies()) {
					List<Dependency> deps = d_dependents.get(dep.target);
					if(deps == null) {
						deps = new ArrayList<Dependency>();
						d_dependents.put(dep.target, deps);
					}
					deps.add(dep);
					// Each target is queued once. Example: A depends on B and B depends on A;
					// starting from {A}, B is queued, then A is skipped as already seen, and the
					// loop ends.
					if(seen.add(dep.target)) {
						todo.add(dep.target);
					}
				}
			}
		}
	}
	
	public Collection<Dependency> getDependents(final IPyroObject obj)
	{
		List<Dependency> deps = d_dependents.get(obj);
		// Returns the stored list itself, not a copy.
		return(deps == null ? Collections.<Dependency>emptyList() : deps);
	}
	
	public Set<IPyroObject> getAllDependedOn()
	{
		return(new LinkedIdentityHashSet<IPyroObject>(d_dependents.keySet()));
	}
	
	// fields
	
	private final Map<IPyroObject, List<Dependency>> d_dependents =
		new LinkedIdentityHashMap<IPyroObject, List<Dependency>>();
}
