/*
 * Collects the warnings of one kind raised during a long operation, such as opening a model, so
 * that they can be shown together afterwards.
 */
package melvotra.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WarningReport<T>
{
	private final Class<T> d_cls;
	private final List<T> d_warnings = new ArrayList<T>();

	/** The column titles, their descriptions and the sort column belong to a report's view. */
	public WarningReport(Class<T> cls, String[] types, String[] descriptions, int sortColumn)
	{
		d_cls = cls;
	}

	public void addWarning(T warning)
	{
		d_warnings.add(d_cls.cast(warning));
	}

	public List<T> getWarnings()
	{
		return Collections.unmodifiableList(d_warnings);
	}
}
