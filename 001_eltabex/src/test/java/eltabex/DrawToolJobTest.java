/*
 * The 3D view job from the program's start: points clicked in the view with the extruded polygon
 * tool, its extrusion turned negative from its menu, become an obstruction when Enter finishes.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import eltabex.domain.geom.Obstruction;
import eltabex.mv.TopView;
import eltabex.mv.tools.DrawExtrudedPolyTool;

public class DrawToolJobTest
{
	/**
	 * Turns a point in model units into a pixel and sends a left-button press and release there: x
	 * is scaled and shifted 20 pixels right, and y is flipped so it grows upward from 20 pixels
	 * above the bottom edge. For example, y = 0 in the 400-pixel-high view gives row 380.
	 */
	private static void click(TopView view, double x, double y)
	{
		int sx = (int)(x * TopView.SCALE) + 20, sy = view.getHeight() - 20 - (int)(y * TopView.SCALE);
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, sx, sy, 1, false, MouseEvent.BUTTON1));
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, sx, sy, 1, false, MouseEvent.BUTTON1));
	}
	
	@Test
	public void clickedPointsBecomeAnExtrudedObstruction() throws Exception
	{
		// Every step runs on the Swing event thread while the test waits for it, and an assertion
		// failing inside throws out of invokeAndWait and fails the test.
		SwingUtilities.invokeAndWait(() -> {
			EltaBex app = new EltaBex();
			TopView view = null;
			// The view is looked for only among the direct children of the main frame's content
			// pane; if none is there, view stays null and setSize throws.
			for(Component c: app.getMainFrame().getContentPane().getComponents()) {
				if(c instanceof TopView) {
					view = (TopView)c;
				}
			}
			// The size is set before any click because click reads the view's height to flip y.
			view.setSize(400, 400);
			DrawExtrudedPolyTool tool = view.useExtrudedPolyTool();
			click(view, 0, 0);
			click(view, 2, 0);
			click(view, 2, 1);
			// Three clicks leave three pending points and no obstruction in the model yet.
			assertEquals("3 points; Enter finishes, Esc cancels", view.getStatusLabel().getText());
			JPopupMenu menu = tool.createContextMenu();
			for(Component c: menu.getComponents()) {
				// Only an item with exactly this text is clicked; if none matches, nothing is
				// clicked and the z checks below fail.
				if(c instanceof JMenuItem && ((JMenuItem)c).getText().equals("Use negative extrusion")) {
					((JMenuItem)c).doClick();
				}
			}
			// key events go to the focus owner, which a window not shown lacks
			KeyEvent enter = new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for(java.awt.event.KeyListener l: view.getKeyListeners()) {
				l.keyPressed(enter);
			}
			
			// The finished shape is looked up under the first generated obstruction name.
			Obstruction obs = app.getMediator().getSerialized().obstructions.get("OBSTRUCTION01");
			assertNotNull(obs);
			assertEquals(3, obs.getShape().getPoly().getNumVerts());
			// The triangle spans x from 0 to 2 as clicked, and the negative extrusion puts it
			// below the drawing plane, from z -1 up to 0.
			assertEquals(2.0, obs.getGeom().getMax().x, 1e-9);
			assertEquals(-1.0, obs.getGeom().getMin().z, 1e-9);
			assertEquals(0.0, obs.getGeom().getMax().z, 1e-9);
			// Finishing clears the tool's pending points.
			assertEquals(0, tool.getClickHistory().size());
		});
	}
}
