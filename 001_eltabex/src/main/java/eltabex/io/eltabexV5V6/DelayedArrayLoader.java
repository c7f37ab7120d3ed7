package eltabex.io.eltabexV5V6;

/**
 * Fills each slot of an array with the counterpart its ref holds.
 */
class DelayedArrayLoader implements DelayedLoader
{
	public DelayedArrayLoader(final Object[] newObjs, final DelayedRef[] refs)
	{
		d_newObjs = newObjs;
		d_refs = refs;
	}
	
	@Override
	public void run()
	{
		for(int i = 0; i < d_refs.length; i++) {
			d_newObjs[i] = d_refs[i].get();
		}
	}
	
	// fields
	
	private final Object[] d_newObjs;
	private final DelayedRef[] d_refs;
}
