/*
 * Lists the model's species, then the predefined species the model has no species of that name
 * for, then the default fuel if it is not already listed. A null selection is shown as the default
 * fuel.
 */
package eltabex.gui.comboboxes;

import java.util.ArrayList;
import java.util.List;

import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;

/**
 * Chooses a species of the model or a predefined species the model lacks;
 * the model's default fuel stands for no species.
 */
public class ExSpecComboBox extends PyroComboBox<ExSpec>
{
    public ExSpecComboBox(ExSpecList specs)
    {
        // The default fuel is looked up once and passed on, so the list and the null fallback use
        // the same object.
        this(specs, ExSpecList.getDefaultFuel(specs, null, false));
    }

    private ExSpecComboBox(ExSpecList specs, ExSpec defaultFuel)
    {
        super(items(specs, defaultFuel));
        d_defaultFuel = defaultFuel;
    }

    private static List<ExSpec> items(ExSpecList specs, ExSpec defaultFuel)
    {
        List<ExSpec> items = new ArrayList<ExSpec>(specs.flatten(ExSpec.class));
        for (ExSpec predef : ExSpecList.PREDEFINED.values())
        {
            if (specs.get(predef.getName()) == null)
            {
                items.add(predef);
            }
        }
        // Without this, selecting null could point at an item that is not in the list.
        if (!items.contains(defaultFuel))
        {
            items.add(defaultFuel);
        }
        return items;
    }

    @Override
    public void setSelectedItem(Object item)
    {
        // null maps to d_defaultFuel, which the items method always adds to the list.
        super.setSelectedItem(item == null ? d_defaultFuel : item);
    }

    private final ExSpec d_defaultFuel;
}
