/*
 * The library's plain radio button.
 */
package melvotra.gui;

import javax.swing.JRadioButton;

public class guiRadioButton extends JRadioButton
{
    public guiRadioButton(String text)
    {
        super(text);
    }
}
