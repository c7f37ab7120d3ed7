/*
 * Holds values under typed keys; a Prop is its own key, compared by identity.
 */
package melvotra.util;

public interface IPropertySet
{
	public static class Prop<T>
	{
		public Prop(String name)
		{
			d_name = name;
		}

		@Override
		public String toString()
		{
			return d_name;
		}

		private final String d_name;
	}

	public <T> void set(Prop<T> prop, T val);
}
