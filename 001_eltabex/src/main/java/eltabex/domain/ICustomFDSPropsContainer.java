package eltabex.domain;

public interface ICustomFDSPropsContainer
{
	/**
	 * Returns the parameters added to the records of the given type.
	 */
	public CustomFDSProps getCustomFDSProps(String recType);
}
