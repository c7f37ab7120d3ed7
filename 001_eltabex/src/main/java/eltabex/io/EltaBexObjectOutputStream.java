/*
 * Writes models with the header EltaBexObjectInputStream expects: after the serialization stream
 * header, it writes the format code, the Teci version and a revision string, in that order. It
 * also holds a property set, and set, remove and get delegate to it.
 */
package eltabex.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import melvotra.util.IPropertySet;
import melvotra.util.PropertySet;

public class EltaBexObjectOutputStream extends ObjectOutputStream
	implements IPropertySet
{
	public EltaBexObjectOutputStream(final OutputStream out) throws IOException
	{
		super(out);
		
		this.write(EltaBexObjectInputStream.FORMAT_CODE);
		writeInt(EltaBexObjectInputStream.TECI_VERSION);
		// The input stream reads this string back as its revision.
		writeObject("2013.1.1220");
	}
	
	// IPropertySet
	
	@Override
	public <T> void set(final IPropertySet.Prop<T> prop, final T val)
	{
		d_props.set(prop, val);
	}
	
	public <T> void remove(final IPropertySet.Prop<T> prop)
	{
		d_props.remove(prop);
	}
	
	public <T> T get(final IPropertySet.Prop<T> prop)
	{
		return(d_props.get(prop));
	}
	
	// fields
	
	private final PropertySet d_props = new PropertySet();
}
