/*
 * The library's plain label.
 */
package melvotra.gui;

import javax.swing.JLabel;

public class guiLabel extends JLabel
{
    public guiLabel(String text)
    {
        super(text);
    }
}
