/*
 * Stand-in for the 3D renderer's scene classes, drawn by the program's top view.
 * How text is drawn: font size, colour and the padding (top, left, bottom, right) around it.
 */
package melvotra.scene3d.nativebuffered;

import java.awt.Color;

public class TextRenderer
{
	private int d_fontSize = 12;
	private Color d_fontColor = Color.WHITE;
	private int[] d_padding = { 0, 0, 0, 0 };

	public int getFontSize()
	{
		return d_fontSize;
	}

	public void setFontSize(int size)
	{
		d_fontSize = size;
	}

	public Color getFontColor()
	{
		return d_fontColor;
	}

	public void setFontColor(Color c)
	{
		d_fontColor = c;
	}

	public int[] getPadding()
	{
		return d_padding.clone();
	}

	public void setPadding(int[] padding)
	{
		d_padding = padding.clone();
	}
}
