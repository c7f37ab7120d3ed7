package eltabex.domain.appearance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The looks known so far, so that a look asked for twice is made once.
 */
public class MaterialCache
{
	public MaterialCache(final Collection<Material> known)
	{
		d_known.addAll(known);
	}
	
	/**
	 * Returns the known look of the same name and attributes, or the given
	 * one, which is then known.
	 */
	public Material add(final Material mat)
	{
		for(Material known: d_known) {
			if(known.getName().equals(mat.getName()) && known.getAttributes().equals(mat.getAttributes())) {
				return(known);
			}
		}
		d_known.add(mat);
		d_added.add(mat);
		return(mat);
	}
	
	public List<Material> getAddedMaterials()
	{
		return(d_added);
	}
	
	// fields
	
	private final List<Material> d_known = new ArrayList<Material>();
	private final List<Material> d_added = new ArrayList<Material>();
}
