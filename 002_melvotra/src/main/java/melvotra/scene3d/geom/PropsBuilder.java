/*
 * Collects drawing properties: those added without an index hold for every part, those added with
 * one for the parts from that index on.
 */
package melvotra.scene3d.geom;

import java.util.ArrayList;
import java.util.List;

public class PropsBuilder
{
	private final List<IPrimProps> d_props = new ArrayList<IPrimProps>();
	private final List<Integer> d_from = new ArrayList<Integer>();

	public void add(IPrimProps props)
	{
		add(props, 0);
	}

	public void add(IPrimProps props, int fromIndex)
	{
		d_props.add(props);
		d_from.add(fromIndex);
	}

	public IPropsSrc finalizeProps()
	{
		final List<IPrimProps> props = new ArrayList<IPrimProps>(d_props);
		final List<Integer> from = new ArrayList<Integer>(d_from);
		return index -> {
			List<IPrimProps> res = new ArrayList<IPrimProps>();
			for (int i = 0; i < props.size(); i++)
			{
				if (index >= from.get(i))
				{
					res.add(props.get(i));
				}
			}
			return res;
		};
	}
}
