/*
 * Lets a model object expose a name that can be read and replaced.
 */
package eltabex.domain;

public interface INamed
{
	public String getName();
	
	public void setName(String name);
}
