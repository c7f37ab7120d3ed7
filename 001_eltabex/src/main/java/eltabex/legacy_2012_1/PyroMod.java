/*
 * Gathers the top-level composites of a 2012.1 Serialized model into one list. Four of them
 * (grids, zones, floors and obstructions) are always included, and the rest only when all is true.
 */
package eltabex.legacy_2012_1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.Serialized;

/**
 * The top-level composites of a 2012.1 model.
 */
public class PyroMod
{
	/**
	 * The list is built new on each call and filled straight from the fields of ser, so null
	 * fields go into it as null entries.
	 */
	public static Collection<Composite> getMembers(final Serialized ser, final boolean all)
	{
		List<Composite> members = new ArrayList<Composite>();
		// The order of the adds is the order of the returned list, so callers that walk it see
		// grids first and measurement statistics last.
		members.add(ser.grids);
		members.add(ser.zones);
		members.add(ser.floors);
		members.add(ser.obstructions);
		// With all false, the result has just those four entries. With all true, it adds
		// twenty-five more, giving twenty-nine.
		if(all) {
			members.add(ser.zoneLeaks);
			members.add(ser.particles);
			members.add(ser.matmgr);
			members.add(ser.surfmgr);
			members.add(ser.exSpecs);
			members.add(ser.reactions);
			members.add(ser.hvacSystem);
			members.add(ser.perss);
			members.add(ser.exits);
			members.add(ser.evacs);
			members.add(ser.entrs);
			members.add(ser.evhos);
			members.add(ser.corrs);
			members.add(ser.evsss);
			members.add(ser.doors);
			members.add(ser.controls);
			members.add(ser.heatLinkModels);
			members.add(ser.smokeLinkModels);
			members.add(ser.sprkLinkModels);
			members.add(ser.sprayModels);
			members.add(ser.devices);
			members.add(ser.isosurfaces);
			members.add(ser.slices);
			members.add(ser.profs);
			members.add(ser.msrStats);
		}
		return(members);
	}
}
