/*
 * Builds one text area per record type and keeps them in d_areas in the order of recTypes. load
 * turns a record's extra parameters into NAME=VALUE lines in its area, and save parses the area's
 * text back into a new property set. clear and setEnabled act on every area at once. Both load and
 * save need a record type that was passed to the constructor, or d_areas.get returns null and the
 * call fails.
 */
package eltabex.gui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import eltabex.Intl;
import eltabex.domain.CustomFDSProps;

import melvotra.gui.GridBagHelper;
import melvotra.gui.guiPanel;

/**
 * Edits the parameters added by hand to records, one NAME=VALUE line each,
 * in a text area for each record type.
 */
public class CustomFDSPanel extends guiPanel
{
    public CustomFDSPanel(boolean showRecNames, boolean editable, List<String> recTypes)
    {
        GridBagHelper gbh = new GridBagHelper(this, true);
        gbh.addFilledRow(new melvotra.gui.guiLabel(Intl.__("Extra parameters, one NAME=VALUE per line:")));
        for (String type : recTypes)
        {
            JTextArea area = new JTextArea(6, 30);
            area.setEditable(editable);
            d_areas.put(type, area);
            if (showRecNames)
            {
                gbh.addRow(type + ":");
            }
            gbh.addRow(new JScrollPane(area), new double[] { 1, 1 });
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Swing does not pass the enabled state down to child components, so each area is set by
        // hand.
        for (JTextArea area : d_areas.values())
        {
            area.setEnabled(enabled);
        }
    }

    public void clear()
    {
        for (JTextArea area : d_areas.values())
        {
            area.setText("");
        }
    }

    public void load(String recType, CustomFDSProps props)
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> prop : props.getProps().entrySet())
        {
            // An entry with key A and value 1 becomes the line A=1.
            text.append(prop.getKey()).append('=').append(prop.getValue()).append('\n');
        }
        d_areas.get(recType).setText(text.toString());
    }

    /**
     * Returns the lines of the record type's area that hold a name and a value.
     */
    public CustomFDSProps save(String recType)
    {
        CustomFDSProps props = new CustomFDSProps();
        for (String line : d_areas.get(recType).getText().split("\n"))
        {
            // The text splits at the first '=', so A=b=c gives name A and value b=c.
            int eq = line.indexOf('=');
            // indexOf gives -1 for a line with no '=' and 0 for one starting with '=', so blank
            // lines and lines with an empty name are dropped.
            if (eq > 0)
            {
                // Both parts are trimmed, and a later line with the same name replaces the earlier
                // value.
                props.getProps().put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return props;
    }

    private final Map<String, JTextArea> d_areas = new LinkedHashMap<String, JTextArea>();
}
