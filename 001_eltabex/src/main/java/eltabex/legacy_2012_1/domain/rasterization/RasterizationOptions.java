package eltabex.legacy_2012_1.domain.rasterization;

import java.io.Serializable;

/**
 * How geometry was fitted to the meshes.
 */
public class RasterizationOptions implements Serializable
{
	public boolean immersedBoundary, largeBlocks, mergeIdentical, separateDisconnected,
		ignoreMergeNames, forceThicken, geomGroups, rasterizeAligned;
}
