/*
 * Lays components out in rows of a GridBagLayout. A row is given as a list of items: a Component,
 * or a String shown as a label, starts a cell; a Double after a cell is its horizontal weight, a
 * double[] its horizontal and vertical weights (and makes the row fill both ways), an int[] its
 * internal padding; an Integer between cells is an extra gap before the next cell and the last
 * Integer of a row is its GridBagConstraints fill; an Anchor places the row's cells. The last cell
 * of a row spans the remaining columns. Cells are spaced by the current spacing, which
 * pushSpacing and popSpacing change for the rows between them. addIdentRow indents a row by four
 * spacings; finalizeRows adds a last row that takes the spare height, so the rows keep to the top.
 */
package melvotra.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

public class GridBagHelper
{
    public enum Anchor
    {
        LEFT(GridBagConstraints.WEST), CENTER(GridBagConstraints.CENTER), RIGHT(GridBagConstraints.EAST);

        private final int d_value;

        Anchor(int value)
        {
            d_value = value;
        }
    }

    /** Marks the preceding cell as spanning the rest of the row, as the last cell always does. */
    public static final Object REMAINING = new Object();

    private static final int DEFAULT_SPACING = 4;

    private final Container d_container;
    private final ArrayDeque<int[]> d_spacings = new ArrayDeque<int[]>();
    private int[] d_spacing;
    private int d_row = 0;

    public GridBagHelper(Container container)
    {
        this(container, false);
    }

    public GridBagHelper(Container container, boolean border)
    {
        this(container, border, DEFAULT_SPACING, DEFAULT_SPACING);
    }

    /**
     * @param border whether the container gets an empty border of the spacing
     */
    public GridBagHelper(Container container, boolean border, int hSpacing, int vSpacing)
    {
        d_container = container;
        d_spacing = new int[] { hSpacing, vSpacing };
        container.setLayout(new GridBagLayout());
        if (border && container instanceof JComponent)
        {
            ((JComponent)container).setBorder(new EmptyBorder(vSpacing, hSpacing, vSpacing, hSpacing));
        }
    }

    public void pushSpacing(int hSpacing, int vSpacing)
    {
        d_spacings.push(d_spacing);
        d_spacing = new int[] { hSpacing, vSpacing };
    }

    public void popSpacing()
    {
        d_spacing = d_spacings.pop();
    }

    /**
     * Adds an empty row <tt>size</tt> spacings high.
     */
    public void addRowSpace(int size)
    {
        addRow(Box.createVerticalStrut(size * DEFAULT_SPACING));
    }

    /**
     * Adds a component that fills the width of the container.
     */
    public void addFilledRow(Component comp)
    {
        addRow(comp, 1.0, GridBagConstraints.HORIZONTAL);
    }

    public void addRow(Object... items)
    {
        List<Component> comps = new ArrayList<Component>();
        List<GridBagConstraints> cells = new ArrayList<GridBagConstraints>();
        GridBagConstraints last = null;
        int fill = GridBagConstraints.NONE;
        int anchor = GridBagConstraints.WEST;
        int gap = 0;
        for (int i = 0; i < items.length; i++)
        {
            Object item = items[i];
            if (item instanceof String)
            {
                item = new guiLabel((String)item);
            }
            if (item instanceof Component)
            {
                last = new GridBagConstraints();
                last.gridx = cells.size();
                last.gridy = d_row;
                last.insets = new Insets(d_spacing[1], d_spacing[0] + gap, d_spacing[1], d_spacing[0]);
                gap = 0;
                comps.add((Component)item);
                cells.add(last);
            }
            else if (item instanceof Double)
            {
                last.weightx = (Double)item;
            }
            else if (item instanceof double[])
            {
                last.weightx = ((double[])item)[0];
                last.weighty = ((double[])item)[1];
                fill = GridBagConstraints.BOTH;
            }
            else if (item instanceof int[])
            {
                last.ipadx = ((int[])item)[0];
                last.ipady = ((int[])item)[1];
            }
            else if (item instanceof Anchor)
            {
                anchor = ((Anchor)item).d_value;
            }
            else if (item instanceof Integer)
            {
                if (i == items.length - 1)
                {
                    fill = (Integer)item;
                }
                else
                {
                    gap = (Integer)item;
                }
            }
        }
        last.gridwidth = GridBagConstraints.REMAINDER;
        for (int i = 0; i < comps.size(); i++)
        {
            cells.get(i).fill = fill;
            cells.get(i).anchor = anchor;
            d_container.add(comps.get(i), cells.get(i));
        }
        d_row++;
    }

    public void addIdentRow(Object... items)
    {
        Object[] row = new Object[items.length + 1];
        row[0] = 4 * DEFAULT_SPACING;
        System.arraycopy(items, 0, row, 1, items.length);
        addRow(row);
    }

    public void finalizeRows()
    {
        addRow(Box.createGlue(), new double[] { 1, 1 });
    }

    /**
     * Gives the container an empty border of the current spacing.
     */
    public void addBorder()
    {
        ((JComponent)d_container).setBorder(new EmptyBorder(d_spacing[1], d_spacing[0], d_spacing[1], d_spacing[0]));
    }
}
