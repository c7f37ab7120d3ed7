/*
 * Maps the points of a geometry to texture coordinates.
 */
package melvotra.scene3d.geom;

import java.io.Serializable;

public interface IUVObj extends Serializable
{
}
