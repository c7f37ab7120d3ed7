/*
 * The library's plain combo box.
 */
package melvotra.gui;

import javax.swing.JComboBox;

public class guiComboBox extends JComboBox<Object>
{
    public guiComboBox(Object[] items)
    {
        super(items);
    }
}
