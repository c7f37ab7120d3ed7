package eltabex.domain.ramp;

/**
 * The inputs a ramp may have.
 */
public enum RampInputs implements IRampInput
{
	TIME, HEAT, PRESSURE, XPOS
}
