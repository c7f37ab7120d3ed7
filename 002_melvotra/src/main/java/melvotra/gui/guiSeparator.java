/*
 * A horizontal separator line.
 */
package melvotra.gui;

import javax.swing.JSeparator;

public class guiSeparator extends JSeparator
{
}
