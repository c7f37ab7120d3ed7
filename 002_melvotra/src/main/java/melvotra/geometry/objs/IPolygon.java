/*
 * A closed flat outline; the last vertex joins the first.
 */
package melvotra.geometry.objs;

public interface IPolygon extends ILinearCurve
{
}
