/*
 * A button drawn as an underlined link.
 */
package melvotra.gui;

import java.awt.Cursor;

import javax.swing.JButton;

public class HTMLBtn extends JButton
{
    public HTMLBtn(String text)
    {
        // Swing renders text starting with <html> as HTML, which draws the underline.
        super("<html><u>" + text + "</u></html>");
        // With no border or filled background, only the underlined text shows.
        setBorderPainted(false);
        setContentAreaFilled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
