/*
 * The view a tool works in: it repaints, shows the tool's status, and gives the plane points are
 * drawn on.
 */
package melvotra.scene3d.navtools;

import melvotra.geometry.Plane;

public interface IToolController
{
	void repaint();

	void setStatusMessage(String msg);

	Plane getWorkingPlane();
}
