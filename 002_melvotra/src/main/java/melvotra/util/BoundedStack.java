/*
 * A stack that keeps at most a fixed number of items; pushing onto a full stack drops the oldest.
 * toList gives the items from the oldest to the newest.
 */
package melvotra.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class BoundedStack<T>
{
	private final int d_maxSize;
	private final ArrayDeque<T> d_items = new ArrayDeque<T>();

	public BoundedStack(int maxSize)
	{
		d_maxSize = maxSize;
	}

	public void push(T item)
	{
		if (d_items.size() >= d_maxSize)
		{
			d_items.removeFirst();
		}
		d_items.addLast(item);
	}

	public int size()
	{
		return d_items.size();
	}

	public List<T> toList()
	{
		return new ArrayList<T>(d_items);
	}
}
