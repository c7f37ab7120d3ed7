/*
 * Helpers that build lists.
 */
package melvotra.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Lists
{
	/** A modifiable list of size entries, each set to value. */
	public static <T> List<T> filled(int size, T value)
	{
		return new ArrayList<T>(Collections.nCopies(size, value));
	}
}
