/*
 * The label job from the program's start: the 3D view labels devices and ducts with their names and
 * follows renames, hiding, selection and the label filter.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jscience.physics.units.SI;
import org.junit.Test;

import eltabex.domain.devices.ADevice;
import eltabex.domain.hvac.HvacDuct;
import eltabex.domain.hvac.HvacFan;
import eltabex.domain.hvac.HvacNode;
import eltabex.mv.TopView;
import eltabex.mv.displays.LabelMgr;
import eltabex.mv.displays.NameDisplay;

import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

public class LabelJobTest
{
	/**
	 * Collects the name labels among the scene's displays in scene order; the test calls it again
	 * after changes because the set can grow or shrink.
	 */
	private static List<NameDisplay> labels(TopView view)
	{
		List<NameDisplay> labels = new ArrayList<NameDisplay>();
		for(Object d: view.getScene().getDisplays()) {
			if(d instanceof NameDisplay) {
				labels.add((NameDisplay)d);
			}
		}
		return labels;
	}
	
	@Test
	public void labelsFollowTheModel() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			// The view is the TopView among the main frame's direct content children.
			EltaBex app = new EltaBex();
			TopView view = null;
			for(Component c: app.getMainFrame().getContentPane().getComponents()) {
				if(c instanceof TopView) {
					view = (TopView)c;
				}
			}
			PyroMod mod = app.getMediator();
			ADevice dev = new ADevice("DEV1", "TEMPERATURE", new UnitPoint3D(1, 1, 0, SI.METER));
			mod.getDevices().add(dev);
			HvacNode a = new HvacNode("N1", new UnitPoint3D(0, 0, 0, SI.METER));
			HvacNode b = new HvacNode("N2", new UnitPoint3D(2, 0, 0, SI.METER));
			// The duct joins nodes at x 0 and 2 and carries a fan, so its label is expected to
			// read DUCT/FAN1 at x 1, halfway between them.
			HvacDuct duct = new HvacDuct("DUCT", a, b, new UnitDouble(0.1, SI.METER.pow(2)));
			duct.setProp("opt_none_damper_fan", HvacDuct.AirflowObj.FAN);
			duct.setProp("FAN_ID", new HvacFan("FAN1"));
			mod.getHvacList().add(a);
			mod.getHvacList().add(b);
			mod.getHvacList().add(duct);
			
			List<NameDisplay> labels = labels(view);
			// One label each for the device, the two nodes and the duct.
			assertEquals(4, labels.size());
			NameDisplay devLabel = labels.get(0);
			assertEquals("DEV1", devLabel.getString());
			assertEquals(1.0, devLabel.getWorldLocation().x, 0.0);
			assertEquals("DUCT/FAN1", labels.get(3).getString());
			assertEquals(1.0, labels.get(3).getWorldLocation().x, 0.0);
			
			// The label fetched before must change in place: renaming, selecting and hiding the
			// device update devLabel itself, not a new label.
			mod.rename(dev, "SMOKE1");
			assertEquals("SMOKE1", devLabel.getString());
			mod.setSelected(dev, true);
			assertTrue(devLabel.isSelected());
			mod.setVisible(dev, false);
			assertFalse(devLabel.isVisible());
			// Hiding the device leaves the other labels shown.
			assertTrue(labels.get(1).isVisible());
			
			// Turning on every label filter hides all labels, whatever object they belong to.
			view.getFilter().setFilteringAllOf(LabelMgr.Filter.class, true);
			for(NameDisplay l: labels(view)) {
				assertFalse(l.isVisible());
			}
			mod.getDevices().remove(dev);
			// Removing the device from the model takes its label out of the scene.
			assertEquals(3, labels(view).size());
		});
	}
}
