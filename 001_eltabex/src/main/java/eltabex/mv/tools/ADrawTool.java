/*
 * Holds a click history, listens to it, and passes geometry to draw listeners through fireUpdate,
 * fireRemove and fireFinish, which subclasses call. reset and Escape clear the history, set the
 * status message and repaint; finish does the same without repainting. Repaints go through a pause
 * counter, so nested pauseRepaint and resumeRepaint calls hold off repainting until the outermost
 * resume.
 */
package eltabex.mv.tools;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

import eltabex.Intl;
import eltabex.gui.MenuBuilder;

import melvotra.geometry.Plane;
import melvotra.geometry.objs.IGeom;
import melvotra.gui.guiAction;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.navtools.IToolController;
import melvotra.scene3d.tools.MouseHistory;

/**
 * Base of the tools that draw geometry from clicked points. The view feeds
 * points into the click history; the tool tells its draw listeners what to
 * show under each paint id and when it has finished.
 */
public abstract class ADrawTool implements IPyroTool, MouseHistory.IListener
{
	public interface IDrawListener
	{
		public void geomUpdated(int paintId, IGeom geom, IPropsSrc props);
		
		public void geomRemoved(int paintId);
		
		/**
		 * created tells whether the last geometry shown is the finished one.
		 */
		public void finished(ADrawTool tool, boolean created);
	}
	
	public ADrawTool(final IToolController tc, final DrawProps dp)
	{
		d_tc = tc;
		d_props = dp;
		// Registers this tool with its own history, so the history reports its changes to the
		// tool.
		d_history.addListener(this);
	}
	
	public void addToggleListener(final IToggleListener l)
	{
		d_toggleListeners.add(l);
	}
	
	public void addDrawListener(final IDrawListener l)
	{
		d_drawListeners.add(l);
	}
	
	public void toggle()
	{
		// Only notifies toggle listeners; the tool's own state does not change here.
		for(IToggleListener l: d_toggleListeners) {
			l.toolToggled(this);
		}
	}
	
	public DrawProps getProps()
	{
		return(d_props);
	}
	
	public MouseHistory getClickHistory()
	{
		return(d_history);
	}
	
	public Plane getWorkingPlane()
	{
		return(d_tc.getWorkingPlane());
	}
	
	public JPopupMenu createContextMenu()
	{
		JPopupMenu menu = new JPopupMenu();
		addContextMenuActions(new MenuBuilder(menu));
		return(menu);
	}
	
	protected void addContextMenuActions(final MenuBuilder b)
	{
		// Cancel runs reset, the same as Escape.
		b.add(new guiAction(Intl.__("Cancel")) {
			public void actionPerformed(final ActionEvent e)
			{
				reset();
			}
		});
	}
	
	/**
	 * Unlike reset, this does not repaint, so a caller that needs the surface redrawn must ask for
	 * it.
	 */
	public void finish()
	{
		d_history.clear();
		updateStatusMessage();
	}
	
	@Override
	public void reset()
	{
		d_history.clear();
		updateStatusMessage();
		repaintSurface();
	}
	
	public void keyPressed(final KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			reset();
		}
	}
	
	protected void fireUpdate(final int paintId, final IGeom geom, final IPropsSrc props)
	{
		for(IDrawListener l: d_drawListeners) {
			l.geomUpdated(paintId, geom, props);
		}
	}
	
	protected void fireRemove(final int paintId)
	{
		for(IDrawListener l: d_drawListeners) {
			l.geomRemoved(paintId);
		}
	}
	
	protected void fireFinish(final boolean created)
	{
		for(IDrawListener l: d_drawListeners) {
			l.finished(this, created);
		}
	}
	
	protected void pauseRepaint()
	{
		d_paused++;
	}
	
	protected void resumeRepaint(final boolean repaint)
	{
		// Must pair with pauseRepaint. The decrement comes first, so the repaint goes through only
		// when this was the outermost pause.
		d_paused--;
		if(repaint) {
			repaintSurface();
		}
	}
	
	protected void repaintSurface()
	{
		if(d_paused == 0) {
			d_tc.repaint();
		}
	}
	
	protected void updateStatusMessage()
	{
		// The count shown is the history's committedSize, not its size.
		d_tc.setStatusMessage(String.format(Intl.__("%d points; Enter finishes, Esc cancels"),
			d_history.committedSize()));
	}
	
	// fields
	
	private final IToolController d_tc;
	private final DrawProps d_props;
	private final MouseHistory d_history = new MouseHistory();
	private final List<IToggleListener> d_toggleListeners = new ArrayList<IToggleListener>();
	private final List<IDrawListener> d_drawListeners = new ArrayList<IDrawListener>();
	/**
	 * Depth of nested pauses; at zero, repaintSurface reaches the controller.
	 */
	private int d_paused = 0;
}
