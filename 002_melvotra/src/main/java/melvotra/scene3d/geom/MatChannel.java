/*
 * The channels of a material's appearance.
 */
package melvotra.scene3d.geom;

public enum MatChannel
{
	DIFFUSE
}
