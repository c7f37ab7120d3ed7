/*
 * The library's plain panel.
 */
package melvotra.gui;

import javax.swing.JPanel;

public class guiPanel extends JPanel
{
}
