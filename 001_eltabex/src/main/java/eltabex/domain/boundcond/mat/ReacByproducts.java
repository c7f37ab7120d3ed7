package eltabex.domain.boundcond.mat;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import eltabex.domain.ExSpec;

/**
 * What a material's reaction yields: residue materials and species, each
 * with its yield.
 */
public class ReacByproducts implements Serializable
{
	public void addResidue(final Material material, final double nu)
	{
		d_materials.put(material, nu);
	}
	
	public void addResidue(final ExSpec spec, final double nu)
	{
		d_species.put(spec, nu);
	}
	
	// fields
	
	private final Map<Material, Double> d_materials = new LinkedHashMap<Material, Double>();
	private final Map<ExSpec, Double> d_species = new LinkedHashMap<ExSpec, Double>();
}
