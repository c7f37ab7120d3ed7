/*
 * Stand-in for the 3D renderer's scene classes, drawn by the program's top view.
 * A display of a line of text, drawn by its text renderer beside its place (or centred on it).
 */
package melvotra.scene3d.nativebuffered;

public class StringRenderer extends GeomDisplay
{
	public enum Offset
	{
		DEFAULT, CENTER
	}

	private String d_string = "";
	private TextRenderer d_renderer = new TextRenderer();
	private Offset d_offset = Offset.DEFAULT;

	public String getString()
	{
		return d_string;
	}

	public void setString(String s)
	{
		d_string = s;
	}

	public TextRenderer getRenderer()
	{
		return d_renderer;
	}

	public void setRenderer(TextRenderer r)
	{
		d_renderer = r;
	}

	public Offset getOffset()
	{
		return d_offset;
	}

	public void setOffset(Offset offset)
	{
		d_offset = offset;
	}
}
