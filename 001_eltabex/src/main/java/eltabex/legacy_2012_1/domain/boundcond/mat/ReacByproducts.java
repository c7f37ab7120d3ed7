package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

/**
 * What a material's reaction yields: water vapor, fuel, and a residue
 * material or species.
 */
public class ReacByproducts implements Serializable
{
	public NamedPyroObject getResidue()
	{
		return(d_residue);
	}
	
	// fields
	
	private NamedPyroObject d_residue;
	public double d_nuWater;
	public double d_nuResidue;
	public double d_nuFuel;
}
