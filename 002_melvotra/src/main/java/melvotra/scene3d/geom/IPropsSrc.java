/*
 * The drawing properties of each part of a geometry object, by the part's index.
 */
package melvotra.scene3d.geom;

import java.util.List;

public interface IPropsSrc
{
	List<IPrimProps> getProps(int index);
}
