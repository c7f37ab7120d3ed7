/*
 * Builds the main window and runs the File, Model and View menus against one current model, which
 * d_model holds and the top view shows. The program starts on the Swing event thread from main.
 * setMediator replaces the model and the view's model together, so the view shows the model that
 * the menu actions work on. Every menu item is wired through addItem, which logs the item's text
 * with CrashCatcher before running its action. On a crash, cleanup saves the current model next to
 * the crash log in the user's home directory.
 */
package eltabex;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import eltabex.domain.ExSpecList;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.reaction.Reaction;
import eltabex.domain.reaction.ReactionList;
import eltabex.gui.reaction.ReactionConfigPanel;
import eltabex.io.fds.FDSRenderProps;
import eltabex.io.fds.v6.renderers.FDS6Renderer;
import eltabex.mv.TopView;
import eltabex.unitsystem.SIUS;
import eltabex.unitsystem.UnitSystem;
import eltabex.gui.particle.NewParticleDlg;

import melvotra.gui.Application;
import melvotra.gui.CrashCatcher;
import melvotra.gui.ICrashHandler;
import melvotra.gui.OutputLog;
import melvotra.gui.guiDialog;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

/**
 * The program: its main window and the model it works on.
 */
public class EltaBex extends Application implements ICrashHandler
{
	public static final String VERSION = "2013.1.1220";
	
	public EltaBex()
	{
		super(new JFrame("EltaBex"));
		
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu(Intl.__("File"));
		// New swaps in an empty PyroMod through setMediator, so the view is reset along with the
		// model.
		addItem(file, Intl.__("New"), e -> setMediator(new PyroMod()));
		// Open, Save As and Export share chooseFile, which returns null when the user cancels; the
		// item then does nothing.
		addItem(file, Intl.__("Open..."), e -> {
			File f = chooseFile(false);
			if(f != null) {
				openFile(f);
			}
		});
		addItem(file, Intl.__("Save As..."), e -> {
			File f = chooseFile(true);
			if(f != null) {
				saveFile(f);
			}
		});
		// Export asks for its target with the save dialog, just as Save As does.
		addItem(file, Intl.__("Export FDS 6..."), e -> {
			File f = chooseFile(true);
			if(f != null) {
				exportFDS(f);
			}
		});
		bar.add(file);
		JMenu model = new JMenu(Intl.__("Model"));
		addItem(model, Intl.__("New Particle..."), e -> newParticle());
		addItem(model, Intl.__("Reactions..."), e -> editReaction());
		bar.add(model);
		JMenu view = new JMenu(Intl.__("View"));
		// The lambdas read d_view only when an item is clicked; field initializers have run by
		// then, since they run right after super returns and before this body.
		addItem(view, Intl.__("Draw Extruded Polygon"), e -> d_view.useExtrudedPolyTool());
		bar.add(view);
		
		JFrame frame = getMainFrame();
		frame.setJMenuBar(bar);
		// The view is given the initial empty model before it is placed in the frame.
		d_view.setModel(d_model);
		frame.add(d_view, BorderLayout.CENTER);
		frame.add(d_view.getStatusLabel(), BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1024, 768);
	}
	
	public static void main(final String[] args)
	{
		// The window is built and shown on the event thread. install receives the built app as its
		// crash handler, so it must follow construction.
		SwingUtilities.invokeLater(() -> {
			EltaBex app = new EltaBex();
			CrashCatcher.install("EltaBex", VERSION, app,
				CrashCatcher.OPT_AWT | CrashCatcher.OPT_ALL_THREADS);
			app.getMainFrame().setVisible(true);
		});
	}
	
	public static EltaBex getApp()
	{
		// Other classes, such as Actions and ExSpecList.getDefaultFuel, reach the current model
		// through this cast and getMediator.
		return((EltaBex)Application.getApp());
	}
	
	public PyroMod getMediator()
	{
		return(d_model);
	}
	
	/**
	 * Replaces the model and the view's model together; nothing else in this class keeps the old
	 * model.
	 */
	public void setMediator(final PyroMod model)
	{
		d_model = model;
		d_view.setModel(model);
	}
	
	/**
	 * Opens the model file in place of the current model and shows the
	 * warnings of reading it.
	 */
	public void openFile(final File f)
	{
		// A fresh report for each open; PyroMod.open copies the reader's warnings into it.
		WarningReport<Warning> warnings = new WarningReport<Warning>(Warning.class,
			Warning.getWarningInfoTypes(), Warning.getWarningInfoDescriptions(), 0);
		try {
			// When reading fails, setMediator is never reached and the current model stays in
			// place.
			setMediator(PyroMod.open(f, warnings));
		}
		catch(IOException | ClassNotFoundException e) {
			guiDialog.showInvalidEntryMessage(getMainFrame(),
				String.format(Intl.__("Can't open %s: %s"), f.getName(), e.getMessage()));
			return;
		}
		// Each warning adds two lines, its error and then its message, and all of them go into one
		// dialog; two warnings give four lines.
		if(!warnings.getWarnings().isEmpty()) {
			StringBuilder msg = new StringBuilder();
			for(Warning w: warnings.getWarnings()) {
				msg.append(w.getError()).append('\n').append(w.getMessage()).append('\n');
			}
			JOptionPane.showMessageDialog(getMainFrame(), msg.toString(),
				Intl.__("Warnings"), JOptionPane.WARNING_MESSAGE);
		}
	}
	
	public void saveFile(final File f)
	{
		try {
			// A failed save is reported in a dialog, and the model in memory is left as it was.
			d_model.save(f);
		}
		catch(IOException e) {
			guiDialog.showInvalidEntryMessage(getMainFrame(),
				String.format(Intl.__("Can't save %s: %s"), f.getName(), e.getMessage()));
		}
	}
	
	public void newParticle()
	{
		// The particle is added straight to the serialized particle list, and only when the dialog
		// ends with OK.
		ParticleList parts = d_model.getSerialized().particles;
		NewParticleDlg dlg = new NewParticleDlg(parts);
		if(dlg.doModal() == guiDialog.OK) {
			parts.add(dlg.create());
		}
	}
	
	/**
	 * Edits the model's first reaction, or a new one that joins the model
	 * when the edit is committed; a reaction left without a fuel gets the
	 * default fuel.
	 */
	public void editReaction()
	{
		final ReactionList reacs = d_model.getReactions();
		List<Reaction> all = reacs.flatten(Reaction.class);
		// With no reaction yet, a new one is named by the model's generator, which knows every
		// existing Reaction name; it joins no list until it is committed.
		Reaction reac = all.isEmpty() ? new Reaction(d_model.getNames(Reaction.class).generateName()) : all.get(0);
		final ReactionConfigPanel pnl = new ReactionConfigPanel();
		pnl.init(reac);
		// Validation of the dialog is handed to the panel.
		guiDialog dlg = new guiDialog(getActiveFrame(), Intl.__("Reaction"), guiDialog.OK | guiDialog.CANCEL) {
			@Override
			public boolean validateData(boolean showErrorDialog, boolean selectOffender)
			{
				return(pnl.validateData(showErrorDialog, selectOffender));
			}
		};
		dlg.getDialogPane().add(pnl);
		if(dlg.doModal() == guiDialog.OK) {
			// Only OK writes the panel back into the reaction; Cancel leaves it as it was, since
			// init only reads it.
			pnl.commit(reac);
			if(reac.getFuel() == null) {
				// getDefaultFuel(true) returns the model's type-4 species, or creates a new
				// REAC_FUEL species and adds it to the model.
				reac.setFuel(ExSpecList.getDefaultFuel(true));
			}
			// A reaction taken from the list already has a parent, so only a newly made reaction
			// is added, and a reaction is never added twice.
			if(reac.getParent() == null) {
				reacs.add(reac);
			}
		}
	}
	
	public void exportFDS(final File f)
	{
		try {
			// A new renderer is made for each export from the current model and the shared
			// d_fdsProps.
			new FDS6Renderer(d_model).renderFile(f, d_fdsProps);
		}
		catch(IOException e) {
			guiDialog.showInvalidEntryMessage(getMainFrame(),
				String.format(Intl.__("Can't export %s: %s"), f.getName(), e.getMessage()));
		}
	}
	
	public FDSRenderProps getFDSRenderProps()
	{
		return(d_fdsProps);
	}
	
	public UnitSystem getUnitSystem()
	{
		return(d_unitSystem);
	}
	
	private File chooseFile(final boolean save)
	{
		JFileChooser chooser = new JFileChooser();
		int res = save ? chooser.showSaveDialog(getMainFrame()) : chooser.showOpenDialog(getMainFrame());
		return(res == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null);
	}
	
	private static void addItem(final JMenu menu, final String text, final ActionListener l)
	{
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> {
			// The action's text is logged before the action runs, so a crash inside the action
			// comes after its log entry.
			CrashCatcher.logAction(text);
			l.actionPerformed(e);
		});
		menu.add(item);
	}
	
	// ICrashHandler
	
	/**
	 * Saves the open model beside the crash log, and adds a line that names
	 * the saved file, or one that says saving failed.
	 */
	@Override
	public void cleanup(final Application app, final PrintStream out)
	{
		try {
			// Exception is caught broadly so that a failing save during a crash still adds a line
			// to the log instead of throwing out of cleanup.
			File f = OutputLog.createLogFile(getLogFileDir(), "eltabex_crash", ".psm");
			d_model.save(f);
			out.append("\n" + Intl.__("Model saved") + ": " + f.getAbsolutePath());
		}
		catch(Exception e) {
			out.append("\n" + String.format(Intl.__("The model could not be saved (%s)."), e));
		}
	}
	
	@Override
	public String getLogFileDir()
	{
		// Crash logs and crash saves of the model go to the user's home directory.
		return(System.getProperty("user.home"));
	}
	
	// fields
	
	private PyroMod d_model = new PyroMod();
	private final TopView d_view = new TopView();
	private final UnitSystem d_unitSystem = new SIUS();
	/**
	 * Export settings outlive each model and are passed to every export.
	 */
	private final FDSRenderProps d_fdsProps = new FDSRenderProps();
}
