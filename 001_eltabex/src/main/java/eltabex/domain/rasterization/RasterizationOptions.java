package eltabex.domain.rasterization;

import java.io.Serializable;

/**
 * How geometry is written: snapped to the mesh cells as obstructions, or
 * as immersed boundary geometry.
 */
public class RasterizationOptions implements Serializable
{
	public boolean immersedBoundary = false;
}
