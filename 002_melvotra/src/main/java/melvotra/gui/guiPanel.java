/*
 * The library's plain panel. It counts as modified once the user edits a text, button or combo
 * box inside it; setModified sets the panels inside it as well. validateData checks the number
 * fields inside it and lets the panels inside it check themselves.
 */
package melvotra.gui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import static melvotra.Intl.__;

public class guiPanel extends JPanel implements Modifiable
{
    /**
     * Set only by listeners on components added directly to this panel; nested guiPanels keep
     * their own flags.
     */
    private boolean d_modified = false;

    @Override
    protected void addImpl(Component comp, Object constraints, int index)
    {
        // The listener is attached only after a successful add, and only to this direct child, so
        // fields inside a plain sub-panel are not tracked by this panel's flag.
        super.addImpl(comp, constraints, index);
        // Programmatic changes such as setText or setSelected fire these same events, so a caller
        // that loads values should call setModified(false) afterwards.
        if (comp instanceof JTextComponent)
        {
            ((JTextComponent)comp).getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) { d_modified = true; }
                public void removeUpdate(DocumentEvent e) { d_modified = true; }
                public void changedUpdate(DocumentEvent e) { d_modified = true; }
            });
        }
        else if (comp instanceof AbstractButton)
        {
            ((AbstractButton)comp).addItemListener(e -> d_modified = true);
        }
        else if (comp instanceof JComboBox)
        {
            ((JComboBox<?>)comp).addItemListener(e -> d_modified = true);
        }
    }

    @Override
    public boolean isModified()
    {
        // Checks this panel's own flag first, then searches the component tree for any nested
        // guiPanel that reports itself modified.
        return d_modified || anyModified(this);
    }

    @Override
    public void setModified(boolean modified)
    {
        d_modified = modified;
        // Passes the value down so every nested guiPanel ends with the same flag, including those
        // inside plain containers.
        setModified(this, modified);
    }

    private static boolean anyModified(Container c)
    {
        for (Component comp : c.getComponents())
        {
            // A guiPanel answers for its own subtree; any other container is searched recursively,
            // because a guiPanel may sit inside a plain container.
            if (comp instanceof guiPanel ? ((guiPanel)comp).isModified()
                : comp instanceof Container && anyModified((Container)comp))
            {
                return true;
            }
        }
        return false;
    }

    private static void setModified(Container c, boolean modified)
    {
        for (Component comp : c.getComponents())
        {
            if (comp instanceof guiPanel)
            {
                ((guiPanel)comp).setModified(modified);
            }
            else if (comp instanceof Container)
            {
                setModified((Container)comp, modified);
            }
        }
    }

    /**
     * Returns false at the first enabled number field that holds no valid value, after showing a
     * message and focusing the field when asked to.
     */
    public boolean validateData(boolean showErrorDialog, boolean selectOffender)
    {
        // Walks the components depth first in getComponents order, so the offender reported is the
        // first invalid field in that order.
        return validate(this, showErrorDialog, selectOffender);
    }

    private static boolean validate(Container c, boolean showErrorDialog, boolean selectOffender)
    {
        for (Component comp : c.getComponents())
        {
            if (comp instanceof guiPanel)
            {
                // A nested guiPanel runs its own validateData, so a subclass that overrides it
                // adds its checks here.
                if (!((guiPanel)comp).validateData(showErrorDialog, selectOffender))
                {
                    return false;
                }
            }
            else if (comp instanceof guiDoubleField)
            {
                guiDoubleField fld = (guiDoubleField)comp;
                // Disabled fields are skipped, so values the user cannot edit never block
                // validation.
                if (fld.isEnabled() && !fld.isValueValid())
                {
                    if (showErrorDialog)
                    {
                        // For example, a field holding abc shows "abc is not a valid value." in an
                        // error box.
                        guiDialog.showInvalidEntryMessage(fld, String.format(__("%s is not a valid value."), fld.getText()));
                    }
                    if (selectOffender)
                    {
                        fld.requestFocusInWindow();
                    }
                    // Returning at the first offender means at most one message is shown per call.
                    return false;
                }
            }
            else if (comp instanceof Container && !validate((Container)comp, showErrorDialog, selectOffender))
            {
                return false;
            }
        }
        return true;
    }
}
