/*
 * A unit number field whose unit is shown beside it by the caller and never changes.
 */
package melvotra.gui;

import org.jscience.physics.units.Unit;

public class guiConstUnitDoubleField extends guiUnitDoubleField
{
    public guiConstUnitDoubleField(Unit unit)
    {
        super(unit);
    }
}
