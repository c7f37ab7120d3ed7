/*
 * Control holding raw FDS text, which getFDSText returns and which starts null.
 */
package eltabex.legacy_2012_1.domain.controls;

public class ManualCtrl extends AControl
{
	public ManualCtrl(final String name)
	{
		super(name);
	}
	
	public String getFDSText()
	{
		return(d_fdsText);
	}
	
	// fields
	
	private String d_fdsText;
}
