/*
 * Base of a desktop application: the one instance registers itself on construction so getApp
 * finds it, and it owns the main frame. The active frame is the focused window's frame, or the
 * main frame when none is focused.
 */
package melvotra.gui;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JFrame;

public class Application
{
    private static Application s_app;
    private final JFrame d_mainFrame;

    public Application(JFrame mainFrame)
    {
        d_mainFrame = mainFrame;
        s_app = this;
    }

    public static Application getApp()
    {
        return s_app;
    }

    public JFrame getMainFrame()
    {
        return d_mainFrame;
    }

    public JFrame getActiveFrame()
    {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        while (w != null && !(w instanceof JFrame))
        {
            w = w.getOwner();
        }
        return w != null ? (JFrame)w : d_mainFrame;
    }
}
