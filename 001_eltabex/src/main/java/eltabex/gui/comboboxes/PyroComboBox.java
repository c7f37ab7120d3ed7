package eltabex.gui.comboboxes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import melvotra.gui.guiComboBox;
import melvotra.util.IObjectFilter;

/**
 * Chooses one of a set of model objects; a filter hides some of them.
 */
public class PyroComboBox<T> extends guiComboBox
{
    public PyroComboBox(List<T> items)
    {
        super(items.toArray());
        d_items = new ArrayList<T>(items);
    }

    /**
     * Shows the items the filter keeps; the selection stays when it is still shown.
     */
    public void setFilter(IObjectFilter<T> filter)
    {
        Object sel = getSelectedItem();
        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>();
        for (T item : d_items)
        {
            if (!filter.shouldFilter(item))
            {
                model.addElement(item);
            }
        }
        setModel(model);
        if (model.getIndexOf(sel) >= 0)
        {
            setSelectedItem(sel);
        }
    }

    private final List<T> d_items;
}
