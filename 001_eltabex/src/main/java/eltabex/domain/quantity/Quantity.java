/*
 * The measurable quantities. Each constant is its own IQuantity: get and the no-argument create
 * both return the constant itself. A constant built with a class, such as SPEC_MASS_FRACTION with
 * ExSpec, is a quantity of objects of that type. For such a constant, create with a list wraps the
 * constant and those objects in an ObjectQuantity. The name used for the simulator is the
 * constant's name with its underscores turned into spaces.
 */
package eltabex.domain.quantity;

import java.util.List;

import eltabex.domain.ExSpec;
import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.mat.Material;
import eltabex.domain.particle.Particle;

/**
 * The quantities the simulator measures; some are of given objects, such
 * as a species' mass fraction.
 */
public enum Quantity implements IQuantity
{
	ABSORPTION_COEFFICIENT,
	ACTUATED_SPRINKLERS,
	ADIABATIC_SURFACE_TEMPERATURE,
	ASPIRATION,
	AVERAGE_SPECIFIC_HEAT,
	BACK_WALL_TEMPERATURE,
	BURNING_RATE,
	CABLE_TEMPERATURE,
	CONDUCTIVITY,
	CONVECTIVE_FLUX,
	CPU_TIME,
	DENSITY,
	DIVERGENCE,
	ENTHALPY,
	EXTINCTION_COEFFICIENT,
	FED,
	GAS_TEMPERATURE,
	GAUGE_HEAT_FLUX,
	H,
	HEAT_FLOW,
	HEAT_FLUX,
	HEAT_TRANSFER_COEFFICIENT,
	HRR,
	HRRPUV,
	HVAC_AIRCOIL_HEAT_EXCHANGE,
	HVAC_DUCT_DENSITY,
	HVAC_DUCT_MASS_FLOW,
	HVAC_DUCT_MASS_FRACTION,
	HVAC_DUCT_TEMPERATURE,
	HVAC_DUCT_VELOCITY,
	HVAC_DUCT_VOLUME_FLOW,
	HVAC_DUCT_VOLUME_FRACTION,
	HVAC_FILTER_LOADING,
	HVAC_FILTER_LOSS,
	HVAC_NODE_DENSITY,
	HVAC_NODE_MASS_FRACTION,
	HVAC_NODE_PRESSURE,
	HVAC_NODE_PRESSURE_DIFFERENCE,
	HVAC_NODE_TEMPERATURE,
	HVAC_NODE_VOLUME_FRACTION,
	INCIDENT_HEAT_FLUX,
	INSIDE_WALL_TEMPERATURE,
	ITERATION,
	LAYER_HEIGHT,
	LOWER_TEMPERATURE,
	MASS_FLOW,
	MASS_LOSS,
	MATL_DENSITY(Material.class),
	MATL_SOLID_DENSITY(Material.class),
	MIXTURE_FRACTION,
	NORMAL_VELOCITY,
	OPEN_NOZZLES,
	OPTICAL_DENSITY,
	PART_ACMPUA(Particle.class),
	PART_CPUA(Particle.class),
	PART_MASS_FLUX_X(Particle.class),
	PART_MASS_FLUX_Y(Particle.class),
	PART_MASS_FLUX_Z(Particle.class),
	PART_MPUA(Particle.class),
	PART_MPUV(Particle.class),
	PATH_OBSCURATION,
	PRESSURE,
	PRESSURE_COEFFICIENT,
	PRESSURE_ZONE,
	RADIATIVE_FLUX,
	RADIATIVE_HEAT_FLUX_GAS,
	RADIOMETER,
	RELATIVE_HUMIDITY,
	SPECIFIC_ENTHALPY,
	SPECIFIC_HEAT,
	SPEC_DENSITY(ExSpec.class),
	SPEC_MASS_FLUX(ExSpec.class),
	SPEC_MASS_FLUX_X(ExSpec.class),
	SPEC_MASS_FLUX_Y(ExSpec.class),
	SPEC_MASS_FLUX_Z(ExSpec.class),
	SPEC_MASS_FRACTION(ExSpec.class),
	SPEC_OPTICAL_DENSITY(ExSpec.class),
	SPEC_VISIBILITY(ExSpec.class),
	SPEC_VOLUME_FRACTION(ExSpec.class),
	SURFACE_DENSITY,
	TEMPERATURE,
	THERMOCOUPLE,
	TIME,
	TIME_STEP,
	TURBULENCE_RESOLUTION,
	UPPER_TEMPERATURE,
	U_VELOCITY,
	VELOCITY,
	VISCOSITY,
	VISIBILITY,
	VOLUME_FLOW,
	V_VELOCITY,
	WALL_CLOCK_TIME,
	WALL_TEMPERATURE,
	WALL_THICKNESS,
	W_VELOCITY;
	
	/**
	 * The parameter is varargs, so constants given no argument get an empty array rather than
	 * null. Callers can test requiredTypes by its length.
	 */
	Quantity(final Class<?>... requiredTypes)
	{
		this.requiredTypes = requiredTypes;
	}
	
	@Override
	public Quantity get()
	{
		return(this);
	}
	
	/**
	 * The name the simulator knows the quantity by.
	 */
	public String getFDSName()
	{
		// For example, HVAC_DUCT_MASS_FLOW gives "HVAC DUCT MASS FLOW"; only underscores change.
		return(name().replace('_', ' '));
	}
	
	/**
	 * The quantity of the given objects.
	 */
	public IQuantity create(final List<IPyroObject> objs)
	{
		// The list is neither checked against requiredTypes nor copied here.
		return(new ObjectQuantity(this, objs));
	}
	
	public IQuantity create()
	{
		// A quantity that is not of objects needs no wrapper, because the constant already is an
		// IQuantity.
		return(this);
	}
	
	/**
	 * The types of the objects the quantity is of; empty when it is of none.
	 */
	public final Class<?>[] requiredTypes;
}
