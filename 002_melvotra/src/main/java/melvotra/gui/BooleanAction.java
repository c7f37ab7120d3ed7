/*
 * An action that is on or off, shown as a check or radio item; stateChanged is called each time
 * the user changes it.
 */
package melvotra.gui;

import java.awt.event.ActionEvent;

public abstract class BooleanAction extends guiAction
{
    public BooleanAction(String name, boolean selected)
    {
        super(name);
        putValue(SELECTED_KEY, selected);
    }

    public boolean isSelected()
    {
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void actionPerformed(ActionEvent e)
    {
        stateChanged();
    }

    protected abstract void stateChanged();
}
