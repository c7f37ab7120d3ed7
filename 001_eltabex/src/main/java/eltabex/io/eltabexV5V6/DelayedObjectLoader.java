package eltabex.io.eltabexV5V6;

import java.lang.reflect.Field;

/**
 * Sets a field of a converted object to the counterpart its ref holds.
 */
class DelayedObjectLoader implements DelayedLoader
{
	public DelayedObjectLoader(final Object newObj, final Field field, final DelayedRef ref)
	{
		d_newObj = newObj;
		d_field = field;
		d_ref = ref;
	}
	
	@Override
	public void run()
	{
		try {
			d_field.setAccessible(true);
			d_field.set(d_newObj, d_ref.get());
		}
		catch(IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	// fields
	
	final Object d_newObj;
	private final Field d_field;
	final DelayedRef d_ref;
}
