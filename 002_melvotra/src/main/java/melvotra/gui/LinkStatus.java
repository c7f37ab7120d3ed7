/*
 * Keeps components enabled exactly while a button is selected (and enabled itself).
 */
package melvotra.gui;

import java.awt.Component;

import javax.swing.AbstractButton;

public class LinkStatus
{
    public static void link(final AbstractButton btn, final Component[] comps)
    {
        Runnable update = () -> {
            for (Component c : comps)
            {
                c.setEnabled(btn.isEnabled() && btn.isSelected());
            }
        };
        btn.addItemListener(e -> update.run());
        btn.addPropertyChangeListener("enabled", e -> update.run());
        update.run();
    }
}
