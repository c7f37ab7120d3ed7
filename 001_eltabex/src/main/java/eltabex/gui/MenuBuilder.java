package eltabex.gui;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import melvotra.gui.BooleanAction;

/**
 * Fills a popup menu with actions.
 */
public class MenuBuilder
{
    public MenuBuilder(JPopupMenu menu)
    {
        d_menu = menu;
    }

    public void add(Action a)
    {
        d_menu.add(a);
    }

    public void addSeparator()
    {
        d_menu.addSeparator();
    }

    /**
     * Adds the actions as radio items of which one is on.
     */
    public void addMutuallyExclusive(BooleanAction... actions)
    {
        ButtonGroup group = new ButtonGroup();
        for (BooleanAction a : actions)
        {
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(a);
            group.add(item);
            d_menu.add(item);
        }
    }

    private final JPopupMenu d_menu;
}
