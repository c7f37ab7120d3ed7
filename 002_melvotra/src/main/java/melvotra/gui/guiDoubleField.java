/*
 * A text field for a number, optionally limited to a range. getValue returns the number as a
 * Double, or null when the field is empty.
 */
package melvotra.gui;

import javax.swing.JTextField;

import melvotra.util.DoubleVR;

public class guiDoubleField extends JTextField
{
    private final DoubleVR d_range;
    private boolean d_emptyAllowed = false;

    public guiDoubleField(DoubleVR range)
    {
        super(8);
        d_range = range;
    }

    public void setEmptyAllowed(boolean allowed)
    {
        d_emptyAllowed = allowed;
    }

    public void setValue(double value)
    {
        setText(Double.toString(value));
    }

    public Object getValue()
    {
        String text = getText().trim();
        return text.isEmpty() ? null : Double.valueOf(text);
    }

    /**
     * True when the field holds a number inside the range, or is empty and may be.
     */
    public boolean isValueValid()
    {
        String text = getText().trim();
        if (text.isEmpty())
        {
            return d_emptyAllowed;
        }
        try
        {
            return d_range == null || d_range.contains(Double.parseDouble(text));
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
