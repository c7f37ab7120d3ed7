/*
 * A number field for a value in a fixed unit: setValue shows a UnitDouble converted to the unit,
 * and getValue returns the entered number as a UnitDouble in it (null when empty).
 */
package melvotra.gui;

import org.jscience.physics.units.Unit;

import melvotra.units.UnitDouble;

public class guiUnitDoubleField extends guiDoubleField
{
    private final Unit d_unit;

    public guiUnitDoubleField(Unit unit)
    {
        super(null);
        d_unit = unit;
    }

    public Unit getUnit()
    {
        return d_unit;
    }

    public void setValue(UnitDouble value)
    {
        setText(value == null ? "" : Double.toString(value.getValue(d_unit)));
    }

    @Override
    public Object getValue()
    {
        Double value = (Double)super.getValue();
        return value == null ? null : new UnitDouble(value, d_unit);
    }
}
