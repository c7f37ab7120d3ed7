/*
 * A text field whose value is its text with surrounding spaces removed.
 */
package melvotra.gui;

import javax.swing.JTextField;

public class guiTextField extends JTextField
{
    public guiTextField()
    {
        super(15);
    }

    public guiTextField(String text)
    {
        super(text, 15);
    }

    public String getValue()
    {
        return getText().trim();
    }
}
