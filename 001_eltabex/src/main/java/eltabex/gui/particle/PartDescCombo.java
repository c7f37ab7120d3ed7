package eltabex.gui.particle;

import javax.swing.JComboBox;

import eltabex.Intl;

/**
 * Chooses the kind of a new particle; the items are the constants, so a
 * selection can be compared with them.
 */
public class PartDescCombo extends JComboBox<String>
{
	public static final String MASSLESS_TRACER = Intl.__("Massless Tracer");
	public static final String LIQUID = Intl.__("Liquid Droplet");
	public static final String SOLID = Intl.__("Solid Particle");
	
	public PartDescCombo()
	{
		super(new String[] {MASSLESS_TRACER, LIQUID, SOLID});
	}
}
