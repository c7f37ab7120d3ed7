/*
 * An action with a name.
 */
package melvotra.gui;

import javax.swing.AbstractAction;

public abstract class guiAction extends AbstractAction
{
    public guiAction(String name)
    {
        super(name);
    }
}
