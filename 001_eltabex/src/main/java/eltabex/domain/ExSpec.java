package eltabex.domain;

/**
 * A gas species. Type 1 is a primitive species; types 2 and 3 are mixtures
 * given by mass and by volume fractions; type 4 is the default fuel, which
 * the simulator makes from the reaction's atoms.
 */
public class ExSpec extends NamedPyroObject implements Comparable<ExSpec>
{
	public ExSpec(final String name, final int type)
	{
		super(name);
		d_type = type;
	}
	
	/**
	 * A primitive species with its formula and molecular weight (g/mol).
	 */
	public ExSpec(final String name, final String formula, final double mw)
	{
		this(name, 1);
		d_formula = formula;
		d_mw = mw;
	}
	
	/**
	 * A copy of the species that belongs to no list.
	 */
	public ExSpec(final ExSpec src)
	{
		this(src.getName(), src.d_formula, src.d_mw);
		d_type = src.d_type;
	}
	
	public int getType()
	{
		return(d_type);
	}
	
	public String getChemFormula()
	{
		return(d_formula);
	}
	
	public Double getMolecularWeight()
	{
		return(d_mw);
	}
	
	/**
	 * True for the predefined species' shared instances, which no model
	 * holds.
	 */
	public boolean isStaticInstance()
	{
		return(ExSpecList.PREDEFINED.get(getName()) == this);
	}
	
	@Override
	public int compareTo(final ExSpec o)
	{
		return(getName().compareTo(o.getName()));
	}
	
	// fields
	
	private int d_type;
	private String d_formula = "";
	private Double d_mw;
}
