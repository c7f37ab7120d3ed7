/*
 * Flags for how geometry is written, held in public mutable fields. The no-argument constructor
 * leaves every flag false, and the other constructor sets all eight.
 */
package eltabex.domain.rasterization;

import java.io.Serializable;

/**
 * How geometry is written: snapped to the mesh cells as obstructions, or
 * as immersed boundary geometry.
 */
public class RasterizationOptions implements Serializable
{
	public RasterizationOptions()
	{
	}
	
	public RasterizationOptions(final boolean immersedBoundary, final boolean largeBlocks,
		final boolean mergeIdentical, final boolean separateDisconnected, final boolean ignoreMergeNames,
		final boolean forceThicken, final boolean geomGroups, final boolean rasterizeAligned)
	{
		// The arguments map one to one onto the fields in declaration order. All of them are
		// booleans, so two swapped arguments still compile and silently set the wrong flags.
		this.immersedBoundary = immersedBoundary;
		this.largeBlocks = largeBlocks;
		this.mergeIdentical = mergeIdentical;
		this.separateDisconnected = separateDisconnected;
		this.ignoreMergeNames = ignoreMergeNames;
		this.forceThicken = forceThicken;
		this.geomGroups = geomGroups;
		this.rasterizeAligned = rasterizeAligned;
	}
	
	public boolean immersedBoundary = false;
	public boolean largeBlocks, mergeIdentical, separateDisconnected, ignoreMergeNames, forceThicken,
		geomGroups, rasterizeAligned;
}
