/*
 * The reaction job from the program's start: the Reactions dialog edits the fuel and the
 * byproducts, shows the formulas and commits the reaction to the model; the Default fuel needs no
 * species.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sourceforge.jeuclid.swing.JMathComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eltabex.domain.ExSpec;
import eltabex.domain.reaction.Reaction;
import eltabex.gui.comboboxes.ExSpecComboBox;
import eltabex.gui.reaction.ReactionConfigPanel;

import melvotra.gui.guiComboBox;
import melvotra.gui.guiDialog;
import melvotra.gui.guiDoubleField;

public class ReactionJobTest
{
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();
	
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
	
	/** Opens the Reactions dialog and runs the step on its panel once the dialog shows. */
	private static void edit(EltaBex app, BiConsumer<ReactionConfigPanel, guiDialog> step) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			Timer t = new Timer(300, e -> {
				for(Window w: Window.getWindows()) {
					List<ReactionConfigPanel> pnls = w instanceof guiDialog && w.isShowing()
						? find((Container)w, ReactionConfigPanel.class) : new ArrayList<>();
					if(!pnls.isEmpty()) {
						((Timer)e.getSource()).stop();
						step.accept(pnls.get(0), (guiDialog)w);
					}
				}
			});
			t.start();
			app.editReaction();
		});
	}
	
	@Test
	public void reactionDialogCommitsFuelAndYieldsToTheModel() throws Exception
	{
		EltaBex[] app = new EltaBex[1];
		SwingUtilities.invokeAndWait(() -> app[0] = new EltaBex());
		PyroMod mod = app[0].getMediator();
		String[] error = new String[1];
		int[] refused = new int[1];
		// closes each "Invalid Entry" message and counts it
		Timer closer = new Timer(200, e -> {
			for(Window w: Window.getWindows()) {
				if(w.isShowing() && w instanceof JDialog && "Invalid Entry".equals(((JDialog)w).getTitle())) {
					refused[0]++;
					w.dispose();
				}
			}
		});
		closer.start();
		
		// Cancel with the Default fuel adds nothing
		edit(app[0], (pnl, dlg) -> dlg.setVisible(false));
		assertTrue(mod.getExSpecList().flatten(ExSpec.class).isEmpty());
		assertNull(mod.getReactions().get("REACTION01"));
		
		// OK with the Default fuel commits the reaction with the default fuel
		edit(app[0], (pnl, dlg) -> {
			dlg.getRootPane().getDefaultButton().doClick();
			dlg.setVisible(false);
		});
		Reaction reac = mod.getReactions().get("REACTION01");
		assertNotNull(reac);
		assertSame(mod.getExSpecList().get("REAC_FUEL"), reac.getFuel());
		assertEquals(4, reac.getFuel().getType());
		File f = d_tmp.newFile("reac.fds");
		app[0].exportFDS(f);
		String fds = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		assertTrue(fds, fds.contains("FUEL='REAC_FUEL'"));
		
		edit(app[0], (pnl, dlg) -> {
			guiComboBox fuelType = find(pnl, guiComboBox.class).get(0);
			if(!"Default".equals(fuelType.getSelectedItem()) || !dlg.validateData(true, true)) {
				error[0] = "Default fuel not shown or refused";
			}
			// a user defined fuel needs a species
			fuelType.setSelectedItem("User Defined");
			dlg.getRootPane().getDefaultButton().doClick();
			if(refused[0] != 1 || !dlg.isShowing()) {
				error[0] = "no species accepted";
			}
			if(find(pnl, JMathComponent.class).size() != 4) {
				error[0] = "formulas not shown";
			}
			fuelType.setSelectedItem("Predefined");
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
			dlg.getRootPane().getDefaultButton().doClick();
		});
		closer.stop();
		assertNull(error[0]);
		ExSpec propane = mod.getExSpecList().get("PROPANE");
		assertNotNull(propane);
		assertFalse(propane.isStaticInstance());
		assertSame(propane, reac.getFuel());
		assertEquals(0.6, reac.getCOYield(), 0.0);
		assertEquals(0.1, reac.getSootYield(), 0.0);
	}
}
