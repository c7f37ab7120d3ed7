package eltabex.io.eltabexV5V6;

/**
 * The converted counterpart of a legacy object, once it is known.
 */
class DelayedRef
{
	public Object get()
	{
		return(d_obj);
	}
	
	public void set(final Object obj)
	{
		d_obj = obj;
	}
	
	// fields
	
	private Object d_obj;
}
