/*
 * The model jobs from the program's start: save and open a model, mend surface references while
 * opening, and add a particle through the New Particle dialog; the crash cleanup saves the model.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eltabex.domain.ExSpec;
import eltabex.domain.Grid;
import eltabex.domain.Serialized;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.Obstruction;
import eltabex.domain.particle.Output;
import eltabex.domain.particle.Particle;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.reaction.Reaction;
import eltabex.gui.particle.NewParticleDlg;

import melvotra.units.UnitAABox;
import melvotra.units.UnitPoint3D;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

import org.jscience.physics.units.SI;

public class ModelJobsTest
{
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();
	
	/**
	 * A fresh warning report for each open, so a test counts only what that one open reported.
	 */
	private static WarningReport<Warning> report()
	{
		return new WarningReport<Warning>(Warning.class, Warning.getWarningInfoTypes(),
			Warning.getWarningInfoDescriptions(), 0);
	}
	
	@Test
	public void savedModelOpensWithTheSameContent() throws Exception
	{
		PyroMod mod = new PyroMod();
		Serialized ser = mod.getSerialized();
		// Divisions of 10, 20 and 30 on a 1 by 2 by 3 m box, checked again after reopening.
		ser.grids.add(new Grid("MESH", new UnitPoint3D(0, 0, 0, SI.METER), new UnitPoint3D(1, 2, 3, SI.METER), 10, 20, 30));
		Surface inert = new Surface("INERT", Color.GRAY);
		ser.surfmgr.add(inert);
		// The same surface is on two faces, and after reopening both must still be the one listed
		// surface.
		ser.obstructions.add(new Obstruction("BOX", new UnitAABox(0, 0, 0, 1, 1, 1, SI.METER),
			new Surface[] {inert, inert}));
		ExSpec propane = new ExSpec("PROPANE", 1);
		ser.exSpecs.add(propane);
		ser.particles.add(new Particle("DROP", Particle.Type.LIQUID, new Output(10), null));
		Reaction reac = new Reaction("REAC");
		reac.setFuel(propane);
		ser.reactions.add(reac);
		File f = d_tmp.newFile("m.psm");
		mod.save(f);
		
		WarningReport<Warning> warnings = report();
		Serialized back = PyroMod.open(f, warnings).getSerialized();
		// A model saved here and opened again reports no warnings.
		assertTrue(warnings.getWarnings().isEmpty());
		Grid g = back.grids.get("MESH");
		assertEquals(30, g.getZDivisions());
		assertEquals(2.0, g.getMaxPoint().y, 0.0);
		Obstruction box = back.obstructions.get("BOX");
		assertSame(back.surfmgr.get("INERT"), box.getSurfaces()[1]);
		assertEquals(Particle.Type.LIQUID, back.particles.<Particle>get("DROP").getType());
		assertSame(back.exSpecs.get("PROPANE"), back.reactions.<Reaction>get("REAC").getFuel());
		// Opening restores the particle's parent link to its list.
		assertSame(back.particles, back.particles.<Particle>get("DROP").getParent());
		
		// the crash cleanup saves the model beside the crash log, on a line of its own
		String home = System.getProperty("user.home");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			System.setProperty("user.home", d_tmp.getRoot().getPath());
			EltaBex app = new EltaBex();
			app.setMediator(mod);
			// The cleanup reports through the given stream, which the test captures.
			app.cleanup(app, new PrintStream(out, true));
		}
		finally {
			System.setProperty("user.home", home);
		}
		String line = out.toString();
		// The report must begin with a newline and Model saved: followed by a path in the temp
		// folder.
		assertTrue(line, line.startsWith("\nModel saved: " + d_tmp.getRoot().getAbsolutePath()));
		// substring(14) skips the newline and the 13 characters of Model saved: to leave the path,
		// and that file must open to the same mesh.
		assertEquals(30, PyroMod.open(new File(line.substring(14)), report()).getSerialized().grids.<Grid>get("MESH").getZDivisions());
	}
	
	@Test
	public void surfaceMissingFromTheListIsAddedWithAWarning() throws Exception
	{
		PyroMod mod = new PyroMod();
		Serialized ser = mod.getSerialized();
		Surface listed = new Surface("STEEL", Color.GRAY);
		ser.surfmgr.add(listed);
		// FIRE is used by the box but never added to the list, and the second face holds a
		// separate STEEL object with the listed name.
		Surface stray = new Surface("FIRE", Color.RED);
		Surface copy = new Surface("STEEL", Color.GRAY);
		ser.obstructions.add(new Obstruction("BOX", new UnitAABox(0, 0, 0, 1, 1, 1, SI.METER),
			new Surface[] {stray, copy}));
		File f = d_tmp.newFile("m.psm");
		mod.save(f);
		
		WarningReport<Warning> warnings = report();
		Serialized back = PyroMod.open(f, warnings).getSerialized();
		// Opening adds FIRE to the list, giving two surfaces, and maps the stray STEEL to the
		// listed one by name.
		assertEquals(2, back.surfmgr.getMembers().size());
		Obstruction box = back.obstructions.get("BOX");
		assertSame(back.surfmgr.get("FIRE"), box.getSurfaces()[0]);
		assertSame(back.surfmgr.get("STEEL"), box.getSurfaces()[1]);
		// There is exactly one warning and it names only FIRE, so the STEEL copy is matched and
		// not counted as missing.
		assertEquals(1, warnings.getWarnings().size());
		assertTrue(warnings.getWarnings().get(0).getError().contains("1 surface(s) missing from the model: FIRE"));
	}
	
	@Test
	public void newParticleDialogAddsAParticleToTheModel() throws Exception
	{
		// A one-slot array lets the lambda hand the app out to the test thread.
		EltaBex[] app = new EltaBex[1];
		SwingUtilities.invokeAndWait(() -> {
			app[0] = new EltaBex();
			// the dialog's OK is pressed once it shows
			Timer t = new Timer(200, e -> {
				for(Window w: Window.getWindows()) {
					if(w instanceof NewParticleDlg && w.isShowing()) {
						((NewParticleDlg)w).getRootPane().getDefaultButton().doClick();
						((Timer)e.getSource()).stop();
					}
				}
			});
			// The timer starts before newParticle is called so it can press OK while the dialog is
			// open; its ticks run on the event thread as well.
			t.start();
			app[0].newParticle();
		});
		ParticleList parts = app[0].getMediator().getSerialized().particles;
		assertEquals(1, parts.getMembers().size());
		// With an empty list, the dialog proposes PARTICLE01 and the tracer type.
		assertEquals("PARTICLE01", parts.<Particle>get("PARTICLE01").getName());
		assertEquals(Particle.Type.TRACER, parts.<Particle>get("PARTICLE01").getType());
	}
	
	@Test
	public void newParticleDialogRefusesAnEmptyOrTakenName() throws Exception
	{
		// Only the side effect is used: the new app is the one EltaBex.getApp returns.
		new EltaBex();
		ParticleList parts = EltaBex.getApp().getMediator().getSerialized().particles;
		parts.add(new Particle("PARTICLE01", Particle.Type.SOLID, new Output(10), null));
		String[] shown = new String[1];
		// showMessageBox is overridden to record the message instead of showing it, so validation
		// runs without a window waiting for input.
		NewParticleDlg dlg = new NewParticleDlg(parts) {
			@Override
			public void showMessageBox(String msg)
			{
				shown[0] = msg;
			}
		};
		javax.swing.JTextField name = findNameField(dlg);
		// With PARTICLE01 taken, the proposed name moves on to PARTICLE02.
		assertEquals("PARTICLE02", name.getText());
		assertTrue(dlg.validateData(true, true));
		name.setText("PARTICLE01");
		assertFalse(dlg.validateData(true, true));
		assertTrue(shown[0].startsWith("Particle name is already in use."));
		// A name of only spaces counts as no name.
		name.setText("  ");
		assertFalse(dlg.validateData(true, true));
		assertEquals("You must name the particle.", shown[0]);
		dlg.dispose();
	}
	
	/**
	 * Returns the first text field among the dialog pane's direct children, or null if there is
	 * none.
	 */
	private static javax.swing.JTextField findNameField(NewParticleDlg dlg)
	{
		for(java.awt.Component c: dlg.getDialogPane().getComponents()) {
			if(c instanceof javax.swing.JTextField) {
				return (javax.swing.JTextField)c;
			}
		}
		return null;
	}
}
