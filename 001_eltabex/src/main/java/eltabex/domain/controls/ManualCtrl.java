package eltabex.domain.controls;

import java.util.ArrayList;

/**
 * A control the user wrote by hand as the simulator's text.
 */
public class ManualCtrl extends AControl
{
	public ManualCtrl(final String fdsText, final String name)
	{
		super(name, "CUSTOM", new ArrayList<String>());
		d_fdsText = fdsText;
	}
	
	// fields
	
	private final String d_fdsText;
}
