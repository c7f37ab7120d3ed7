/*
 * Records one reference from a dependent source to a target object; the link strength decides what
 * removing the target does to the source.
 */
package eltabex.domain.dependencies;

import java.io.Serializable;

import eltabex.domain.IPyroObject;

public class Dependency implements Serializable
{
	public Dependency(final IDependent source, final IPyroObject target, final DLink link)
	{
		this.source = source;
		this.target = target;
		this.link = link;
	}
	
	// fields
	
	public final IDependent source;
	public final IPyroObject target;
	public final DLink link;
}
