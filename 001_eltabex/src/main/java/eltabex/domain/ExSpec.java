package eltabex.domain;

/**
 * A gas species. Type 1 is a primitive species; types 2 and 3 are mixtures
 * given by mass and by volume fractions.
 */
public class ExSpec extends NamedPyroObject implements Comparable<ExSpec>
{
	public ExSpec(final String name, final int type)
	{
		super(name);
		d_type = type;
	}
	
	public int getType()
	{
		return(d_type);
	}
	
	@Override
	public int compareTo(final ExSpec o)
	{
		return(getName().compareTo(o.getName()));
	}
	
	// fields
	
	private final int d_type;
}
