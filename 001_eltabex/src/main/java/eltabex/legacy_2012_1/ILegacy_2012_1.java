package eltabex.legacy_2012_1;

/**
 * A value class of the 2012.1 model format that knows its current
 * counterpart.
 */
public interface ILegacy_2012_1
{
	/**
	 * Returns the current counterpart; objects it refers to are converted
	 * through the dictionary, so that each is converted once.
	 */
	public Object fromLegacy(LegacyDictionary_2012_1 dictionary);
}
