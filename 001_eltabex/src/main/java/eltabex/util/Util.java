package eltabex.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eltabex.Intl;
import eltabex.PyroMod;
import eltabex.domain.Composite;
import eltabex.domain.INamed;
import eltabex.domain.IPyroObject;

public class Util
{
	/**
	 * Returns the objects sorted by name; unnamed objects keep their order
	 * after the named ones.
	 */
	public static <T> List<T> sort(final Collection<T> objs)
	{
		List<T> sorted = new ArrayList<T>(objs);
		sorted.sort((a, b) -> {
			if(a instanceof INamed && b instanceof INamed) {
				return(((INamed)a).getName().compareToIgnoreCase(((INamed)b).getName()));
			}
			return(Boolean.compare(!(a instanceof INamed), !(b instanceof INamed)));
		});
		return(sorted);
	}
	
	/**
	 * An object can be deleted when it belongs to one of the model's lists.
	 */
	public static boolean canDelete(final PyroMod mod, final Object obj)
	{
		return(obj instanceof IPyroObject && ((IPyroObject)obj).getParent() instanceof Composite
			&& ((Composite)((IPyroObject)obj).getParent()).getDomain() == mod);
	}
	
	/**
	 * Returns the name of the kind of the object, e.g. "obstruction".
	 */
	public static String getCatName(final IPyroObject obj)
	{
		return(Intl.__(obj.getClass().getSimpleName().toLowerCase()));
	}
	
	public static String getName(final IPyroObject obj)
	{
		return(obj instanceof INamed ? ((INamed)obj).getName() : obj.toString());
	}
}
