/*
 * A curve.
 */
package melvotra.geometry.objs;

public interface ICurve extends IGeom
{
}
