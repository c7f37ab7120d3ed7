/*
 * Lets callers read and replace an object's surface array.
 */
package eltabex.domain.geom;

import eltabex.domain.boundcond.surf.Surface;

public interface IObstruction
{
	public Surface[] getSurfaces();
	
	public void setSurfaces(Surface[] surfs);
}
