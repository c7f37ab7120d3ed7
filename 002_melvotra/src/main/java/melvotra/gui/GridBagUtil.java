/*
 * Static helpers that add a component to a GridBagLayout container with its cell, insets (top,
 * left, bottom, right), fill, weights and anchor given as plain numbers.
 */
package melvotra.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

public class GridBagUtil
{
    public static void add(Container c, Component comp, int x, int y, int w, int h,
                           int top, int left, int bottom, int right,
                           int fill, double weightx, double weighty, int anchor)
    {
        c.add(comp, new GridBagConstraints(x, y, w, h, weightx, weighty, anchor, fill,
                                           new Insets(top, left, bottom, right), 0, 0));
    }

    /**
     * Adds a component that fills its cell across and takes the spare width.
     */
    public static void add(Container c, Component comp, int x, int y, int w, int h,
                           int top, int left, int bottom, int right)
    {
        add(c, comp, x, y, w, h, top, left, bottom, right,
            GridBagConstraints.HORIZONTAL, 1.0, 0.0, GridBagConstraints.WEST);
    }

    /**
     * Adds an empty cell below and right of everything that takes all spare room, so the other
     * components keep to the top left.
     */
    public static void addGlue(Container c)
    {
        add(c, Box.createGlue(), GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 0, 0, 0, 0,
            GridBagConstraints.BOTH, 1.0, 1.0, GridBagConstraints.CENTER);
    }
}
