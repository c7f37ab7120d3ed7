package eltabex.domain.output;

import java.util.ArrayList;
import java.util.List;

import eltabex.domain.APyroObject;

/**
 * Output of whole-domain or boundary data: the quantities it is written for.
 */
public class Quantities extends APyroObject
{
	public List<String> getQuantities()
	{
		return(d_quantities);
	}
	
	// fields
	
	private final List<String> d_quantities = new ArrayList<String>();
}
