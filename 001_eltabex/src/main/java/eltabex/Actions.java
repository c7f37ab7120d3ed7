package eltabex;

import javax.swing.JOptionPane;

import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;

import melvotra.gui.guiDialog;

/**
 * The program's actions on the model that several views start.
 */
public class Actions
{
	/**
	 * Lets the user rename a species of the model.
	 */
	public static void editSpecies(final ExSpec spec)
	{
		if(spec == null || spec.isStaticInstance()) {
			return;
		}
		String name = JOptionPane.showInputDialog(EltaBex.getApp().getActiveFrame(),
			Intl.__("Species Name") + ":", spec.getName());
		if(name != null && name.trim().length() > 0) {
			spec.setName(name.trim());
		}
	}
	
	/**
	 * Returns the model's species of the predefined species' name, which is
	 * added to the model first when the model lacks it.
	 */
	public static ExSpec addPredefinedSpecies(final ExSpec predef)
	{
		ExSpecList specs = EltaBex.getApp().getMediator().getExSpecList();
		ExSpec spec = specs.get(predef.getName());
		if(spec == null) {
			spec = new ExSpec(predef);
			specs.add(spec);
		}
		return(spec);
	}
	
	public static boolean isValidSpecies(final ExSpec spec)
	{
		if(spec == null) {
			guiDialog.showInvalidEntryMessage(EltaBex.getApp().getActiveFrame(),
				Intl.__("You must choose a species."));
			return(false);
		}
		return(true);
	}
}
