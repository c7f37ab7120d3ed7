/*
 * Dialog that asks for the name and type of a new particle and then builds it. The name field
 * starts with a name generated by the domain's particle name registry. validateData rejects a
 * blank name or one already registered there. create turns the chosen type description into a
 * Particle; it checks nothing itself, so it relies on validation having passed first.
 */
package eltabex.gui.particle;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import eltabex.Intl;
import eltabex.domain.particle.Output;
import eltabex.domain.particle.Particle;
import eltabex.domain.particle.ParticleList;

import melvotra.gui.Application;
import melvotra.gui.GridBagUtil;
import melvotra.gui.guiDialog;
import melvotra.gui.guiLabel;
import melvotra.gui.guiPanel;
import melvotra.gui.guiTextField;

public class NewParticleDlg extends guiDialog
{
	public NewParticleDlg(final ParticleList partmgr)
	{
		super(Application.getApp().getActiveFrame(), Intl.__("New Particle"), guiDialog.OK | guiDialog.CANCEL);
		
		d_partMgr = partmgr;
		
		// create components
		d_name = new guiTextField(d_partMgr.getDomain().
			getNames(Particle.class).generateName());
		d_partType = new PartDescCombo();
		
		guiPanel pane = getDialogPane();
		pane.setLayout(new GridBagLayout());
		// Row counter: each label sits in column 0 and its field in column 1, and the r++ on the
		// field moves the next pair down one row.
		int r = 0;
		GridBagUtil.add(pane, new guiLabel(Intl.__("Particle Name") + ":"), 0,r,1,1,0,0, 6,12,GridBagConstraints.NONE, 0.0,0.0, GridBagConstraints.WEST);
		GridBagUtil.add(pane, d_name, 1,r++,1,1,0,0, 6,0);
		GridBagUtil.add(pane, new guiLabel(Intl.__("Particle Type") + ":"), 0,r,1,1,0,0, 6,12,GridBagConstraints.NONE, 0.0,0.0, GridBagConstraints.WEST);
		GridBagUtil.add(pane, d_partType, 1,r++,1,1,0,0, 6,0);
	}
	
	@Override
	public boolean validateData(final boolean showErrorDialog, final boolean selectOffender)
	{
		if(!super.validateData(showErrorDialog, selectOffender)) {
			return(false);
		}
		
		// The text is trimmed, so a name of only spaces counts as empty, and the registry lookup
		// below uses the trimmed form.
		String name = d_name.getText().trim();
		if(name.length() < 1) {
			showMessageBox(Intl.__("You must name the particle."));
			requestFocusHack();
			return(false);
		}
		else if(d_partMgr.getDomain().getNames(Particle.class).isRegistered(name)) {
			showMessageBox(
				Intl.__("Particle name is already in use.") + "\n" +
				Intl.__("Each particle must have a unique name."));
			requestFocusHack();
			return(false);
		}
		
		return(true);
	}
	
	public Particle create()
	{
		// The combo's item is compared by identity with its constants. Any description other than
		// the tracer or liquid ones yields a SOLID particle. Tracers get Output(1); liquid and
		// solid particles get Output(10).
		String desc = (String)d_partType.getSelectedItem();
		if(desc == PartDescCombo.MASSLESS_TRACER) {
			return(new Particle(d_name.getValue(),
				Particle.Type.TRACER, new Output(1), null));
		}
		else if(desc == PartDescCombo.LIQUID) {
			return(new Particle(d_name.getValue(),
				Particle.Type.LIQUID, new Output(10), null));
		}
		else {
			return(new Particle(d_name.getValue(),
				Particle.Type.SOLID, new Output(10), null));
		}
	}
	
	// fields
	
	private ParticleList d_partMgr = null;
	private guiTextField d_name = null;
	private PartDescCombo d_partType = null;
}
