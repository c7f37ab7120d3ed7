/*
 * A dialog with a content pane above a row of buttons chosen by bit flags (OK, CANCEL). doModal
 * shows it modally and returns the button that closed it; OK closes only when validateData
 * accepts, and closing the window counts as CANCEL.
 */
package melvotra.gui;

import static melvotra.Intl.__;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class guiDialog extends JDialog
{
    public static final int OK = 1;
    public static final int CANCEL = 8;

    private final guiPanel d_dialogPane = new guiPanel();
    private int d_status = CANCEL;

    public guiDialog(Window parent, String title, int buttons)
    {
        super(parent, title);
        JPanel btnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if ((buttons & OK) != 0)
        {
            JButton ok = new JButton(__("OK"));
            ok.addActionListener(e -> {
                if (validateData(true, true))
                {
                    d_status = OK;
                    setVisible(false);
                }
            });
            btnPnl.add(ok);
            getRootPane().setDefaultButton(ok);
        }
        if ((buttons & CANCEL) != 0)
        {
            JButton cancel = new JButton(__("Cancel"));
            cancel.addActionListener(e -> setVisible(false));
            btnPnl.add(cancel);
        }
        getContentPane().add(d_dialogPane, BorderLayout.CENTER);
        getContentPane().add(btnPnl, BorderLayout.SOUTH);
    }

    public guiPanel getDialogPane()
    {
        return d_dialogPane;
    }

    public int doModal()
    {
        d_status = CANCEL;
        pack();
        setModal(true);
        setLocationRelativeTo(getParent());
        setVisible(true);
        return d_status;
    }

    /**
     * Checks the entered data before OK closes the dialog; the base accepts everything.
     */
    public boolean validateData(boolean showErrorDialog, boolean selectOffender)
    {
        return true;
    }

    public void showMessageBox(String msg)
    {
        JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Brings the dialog back to the front after a message box took the focus.
     */
    public void requestFocusHack()
    {
        toFront();
        requestFocus();
    }

    public static void showInvalidEntryMessage(Component parent, String msg)
    {
        JOptionPane.showMessageDialog(parent, msg, __("Invalid Entry"), JOptionPane.ERROR_MESSAGE);
    }
}
