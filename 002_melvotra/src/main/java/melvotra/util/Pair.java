/*
 * Two values held together, read through the public fields v1 and v2; equal when both values are
 * equal, so a Pair can be a map key.
 */
package melvotra.util;

import java.io.Serializable;

public class Pair<A, B> implements Serializable
{
	private static final long serialVersionUID = 1L;

	public final A v1;
	public final B v2;

	public Pair(A v1, B v2)
	{
		this.v1 = v1;
		this.v2 = v2;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Pair))
			return false;
		Pair<?, ?> other = (Pair<?, ?>)obj;
		return theUtil.equal(v1, other.v1) && theUtil.equal(v2, other.v2);
	}

	@Override
	public int hashCode()
	{
		return theUtil.hashCode(v1) * 31 + theUtil.hashCode(v2);
	}
}
