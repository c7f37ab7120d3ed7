package eltabex.gui.comboboxes;

import java.util.ArrayList;
import java.util.List;

import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;

/**
 * Chooses a species of the model or a predefined species the model lacks.
 */
public class ExSpecComboBox extends PyroComboBox<ExSpec>
{
    public ExSpecComboBox(ExSpecList specs)
    {
        super(items(specs));
    }

    private static List<ExSpec> items(ExSpecList specs)
    {
        List<ExSpec> items = new ArrayList<ExSpec>(specs.flatten(ExSpec.class));
        for (ExSpec predef : ExSpecList.PREDEFINED.values())
        {
            if (specs.get(predef.getName()) == null)
            {
                items.add(predef);
            }
        }
        return items;
    }
}
