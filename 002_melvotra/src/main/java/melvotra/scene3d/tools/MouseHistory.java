/*
 * The points a tool has been given by the mouse, oldest first. A committed point was clicked; the
 * last point may instead follow the mouse until it is committed or replaced. Listeners hear of
 * each point added.
 */
package melvotra.scene3d.tools;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.vecmath.Point3d;

public class MouseHistory
{
	public interface IListener
	{
		void pointAdded(MouseHistory h, Point pt);
	}

	public static class Point
	{
		public final Point3d p;
		public final boolean dragged;
		public final boolean committed;

		public Point(Point3d p, boolean dragged, boolean committed)
		{
			this.p = new Point3d(p);
			this.dragged = dragged;
			this.committed = committed;
		}

		/**
		 * Points are equal where they lie.
		 */
		@Override
		public boolean equals(Object o)
		{
			return o instanceof Point && ((Point)o).p.equals(p);
		}

		@Override
		public int hashCode()
		{
			return p.hashCode();
		}
	}

	private final Deque<Point> d_history = new ArrayDeque<Point>();
	private final List<IListener> d_listeners = new ArrayList<IListener>();

	public void addListener(IListener l)
	{
		d_listeners.add(l);
	}

	/**
	 * Adds a point in place of a last point that was not committed.
	 */
	public void addPoint(Point3d p, boolean dragged, boolean committed)
	{
		if (!d_history.isEmpty() && !d_history.peekLast().committed)
		{
			d_history.removeLast();
		}
		Point pt = new Point(p, dragged, committed);
		d_history.addLast(pt);
		for (IListener l : new ArrayList<IListener>(d_listeners))
		{
			l.pointAdded(this, pt);
		}
	}

	public Deque<Point> getHistory()
	{
		return d_history;
	}

	public int size()
	{
		return d_history.size();
	}

	public int committedSize()
	{
		int n = 0;
		for (Point pt : d_history)
		{
			n += pt.committed ? 1 : 0;
		}
		return n;
	}

	/**
	 * Drops the points that were not committed.
	 */
	public void finalizePoints()
	{
		d_history.removeIf(pt -> !pt.committed);
	}

	public void clear()
	{
		d_history.clear();
	}
}
