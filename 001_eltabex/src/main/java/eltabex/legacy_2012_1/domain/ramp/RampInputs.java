/*
 * Declares four marker input classes and one shared PressureInput instance, PRESSURE, which
 * VaryingFlowRate uses as its default ramp input.
 */
package eltabex.legacy_2012_1.domain.ramp;

/**
 * The inputs a ramp may have.
 */
public class RampInputs
{
	public static class HeatInput implements IRampInput {}
	
	public static class PressureInput implements IRampInput {}
	
	public static class TimeInput implements IRampInput {}
	
	public static class XPositionInput implements IRampInput {}
	
	public static final IRampInput PRESSURE = new PressureInput();
}
