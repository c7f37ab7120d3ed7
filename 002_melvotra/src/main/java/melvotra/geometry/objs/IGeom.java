/*
 * A geometry object.
 */
package melvotra.geometry.objs;

import java.io.Serializable;

public interface IGeom extends Serializable
{
}
