/*
 * The reaction job from the program's start: the Reactions dialog edits the fuel and the
 * byproducts, shows the formulas and commits the reaction to the model.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sourceforge.jeuclid.swing.JMathComponent;

import org.junit.Test;

import eltabex.domain.ExSpec;
import eltabex.domain.reaction.Reaction;
import eltabex.gui.comboboxes.ExSpecComboBox;
import eltabex.gui.reaction.ReactionConfigPanel;

import melvotra.gui.guiComboBox;
import melvotra.gui.guiDialog;
import melvotra.gui.guiDoubleField;

public class ReactionJobTest
{
	private static <T> List<T> find(Container c, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for(Component comp: c.getComponents()) {
			if(type.isInstance(comp)) {
				found.add(type.cast(comp));
			}
			if(comp instanceof Container) {
				found.addAll(find((Container)comp, type));
			}
		}
		return found;
	}
	
	/** The number fields that hold no unit: C, H, O, N atoms, then the CO, soot and H yields. */
	private static List<guiDoubleField> plainFields(Container c)
	{
		List<guiDoubleField> plain = new ArrayList<guiDoubleField>();
		for(guiDoubleField f: find(c, guiDoubleField.class)) {
			if(f.getClass() == guiDoubleField.class) {
				plain.add(f);
			}
		}
		return plain;
	}
	
	@Test
	public void reactionDialogCommitsFuelAndYieldsToTheModel() throws Exception
	{
		EltaBex[] app = new EltaBex[1];
		String[] error = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			app[0] = new EltaBex();
			Timer t = new Timer(300, e -> {
				for(Window w: Window.getWindows()) {
					List<ReactionConfigPanel> pnls = w instanceof guiDialog && w.isShowing()
						? find((Container)w, ReactionConfigPanel.class) : new ArrayList<>();
					if(!pnls.isEmpty()) {
						((Timer)e.getSource()).stop();
						ReactionConfigPanel pnl = pnls.get(0);
						if(find(pnl, JMathComponent.class).size() != 4) {
							error[0] = "formulas not shown";
						}
						find(pnl, guiComboBox.class).get(0).setSelectedItem("Predefined");
						ExSpecComboBox specs = find(pnl, ExSpecComboBox.class).get(0);
						specs.setSelectedItem(eltabex.domain.ExSpecList.getPredefinedSpecies("PROPANE"));
						List<guiDoubleField> plain = plainFields(pnl);
						plain.get(4).setText("0.6");
						plain.get(5).setText("0.5");
						// the yields add up to more than one
						if(pnl.validateData(false, true) || find(pnl, JTabbedPane.class).get(0).getSelectedIndex() != 3) {
							error[0] = "yields over one accepted";
						}
						plain.get(5).setText("0.1");
						((guiDialog)w).getRootPane().getDefaultButton().doClick();
					}
				}
			});
			t.start();
			app[0].editReaction();
		});
		assertNull(error[0]);
		PyroMod mod = app[0].getMediator();
		Reaction reac = mod.getReactions().get("REACTION01");
		assertNotNull(reac);
		ExSpec propane = mod.getExSpecList().get("PROPANE");
		assertNotNull(propane);
		assertFalse(propane.isStaticInstance());
		assertSame(propane, reac.getFuel());
		assertEquals(0.6, reac.getCOYield(), 0.0);
		assertEquals(0.1, reac.getSootYield(), 0.0);
	}
}
