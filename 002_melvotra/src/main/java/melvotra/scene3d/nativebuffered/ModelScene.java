/*
 * Stand-in for the 3D renderer's scene classes, drawn by the program's top view.
 * The displays a view shows.
 */
package melvotra.scene3d.nativebuffered;

import java.util.ArrayList;
import java.util.List;

public class ModelScene
{
	private final List<GeomDisplay> d_displays = new ArrayList<GeomDisplay>();

	public void add(GeomDisplay d)
	{
		d_displays.add(d);
	}

	public void remove(GeomDisplay d)
	{
		d_displays.remove(d);
	}

	public List<GeomDisplay> getDisplays()
	{
		return d_displays;
	}
}
