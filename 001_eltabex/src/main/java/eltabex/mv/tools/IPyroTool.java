package eltabex.mv.tools;

/**
 * A tool of the 3D view.
 */
public interface IPyroTool
{
	/**
	 * Hears when the tool is chosen again while it is in use.
	 */
	public interface IToggleListener
	{
		public void toolToggled(IPyroTool tool);
	}
	
	/**
	 * The type of geometry the tool makes.
	 */
	public Class getGeomType();
	
	public void reset();
}
