package eltabex.io.eltabexV5V6;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import eltabex.domain.ExSpecList;
import eltabex.domain.output.IsosurfaceMgr;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.Quantity;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.output.Isosurface;
import eltabex.legacy_2012_1.domain.quantity.StaticQuantity;

/**
 * Converts legacy isosurface and quantity objects into the current domain model. Legacy objects
 * that were loaded with a deferred counterpart are resolved through d_delayLoadMap, and predefined
 * species picked up along the way are registered in d_specList.
 */
public class Convert {
    private Map<Object, DelayedRef> d_delayLoadMap;
    private ExSpecList d_specList;

    /**
     * Recursively copies a legacy isosurface tree into converted, keeping group nesting and names.
     * Leaves whose quantity cannot be converted are dropped, and empty groups are still added.
     * Returns the same converted instance that was passed in.
     */
    private IsosurfaceMgr fromLegacy(eltabex.legacy_2012_1.domain.output.IsosurfaceMgr legacy, IsosurfaceMgr converted) {
        for (IPyroObject legacyIso : legacy.getMembers()) {
            if (legacyIso instanceof Composite) {
                // Composite members are assumed to be legacy IsosurfaceMgr groups. Any other
                // Composite type would fail this cast with a ClassCastException.
                eltabex.legacy_2012_1.domain.output.IsosurfaceMgr isoMgr = (eltabex.legacy_2012_1.domain.output.IsosurfaceMgr) legacyIso;
                converted.add(fromLegacy(isoMgr, new IsosurfaceMgr(isoMgr.getName())));
            } else {
                // An isosurface is converted twice, once to test for null and once to add. Both
                // calls must produce equivalent results, which holds as long as quantity
                // conversion depends only on the legacy object and the current maps.
                if (fromLegacy((Isosurface) legacyIso) != null) {
                    converted.add(fromLegacy((Isosurface) legacyIso));
                }
            }
        }
        return converted;
    }

    /**
     * Returns null when the legacy quantity has no counterpart, so that the caller can skip this
     * isosurface instead of creating one without a quantity.
     */
    private eltabex.domain.output.Isosurface fromLegacy(Isosurface legacy) {
        // The quantity is converted once for this test and again for the constructor. Each
        // conversion can register predefined specs as a side effect, and that registration is
        // idempotent because of the contains check in addPredefSpecToDomain.
        if (fromLegacy(legacy.getQuantity()) == null) {
            return null;
        } else {
            eltabex.domain.output.Isosurface iso =
                    new eltabex.domain.output.Isosurface(fromLegacy(legacy.getQuantity()), ConvertUtil.c(legacy
                            .getContours()));
            iso.setVelocitySign(fromLegacy(legacy.getVelocitySign()));
            return iso;
        }
    }

    /**
     * Adds the spec only when the list does not already contain it, so repeated references to the
     * same species do not produce duplicates.
     */
    private void addPredefSpecToDomain(eltabex.domain.ExSpec v) {
        if (!d_specList.contains(v)) {
            d_specList.add(v);
        }
    }

    /**
     * Builds a current quantity from a legacy one. Non-static legacy quantities always yield null.
     * For static ones, the result is null when the required objects cannot be resolved or when the
     * base quantity is unknown.
     */
    private IQuantity fromLegacy(eltabex.legacy_2012_1.domain.quantity.IQuantity legacy) {
        if (legacy instanceof StaticQuantity) {
            // Because the base lookup can return null for a legacy quantity with no counterpart, q
            // may be null here. Each later use of q relies on the lookup having succeeded.
            Quantity q = fromLegacy(legacy.get());
            List<eltabex.domain.IPyroObject> objs = new ArrayList<eltabex.domain.IPyroObject>();
            if (legacy instanceof eltabex.legacy_2012_1.domain.quantity.ObjectQuantity) {
                for (IPyroObject v : ((eltabex.legacy_2012_1.domain.quantity.ObjectQuantity) legacy).objects) {
                    if (v instanceof ExSpec && v.isMixFracOnly()) {
                        if (v.equals(eltabex.legacy_2012_1.domain.ExSpecList.MixFrac.FUEL.spec)
                                || v.equals(eltabex.legacy_2012_1.domain.ExSpecList.MixFrac.OTHER.spec)) {
                            // FUEL and OTHER mix-fraction species are dropped entirely, neither
                            // registered nor passed to the quantity. If they were the only
                            // objects, objs stays empty and the method falls through to the
                            // no-argument case.
                            continue;
                        }

                        // A mix-fraction-only species other than FUEL or OTHER is assumed to have
                        // a d_delayLoadMap entry; without one, this line throws a
                        // NullPointerException before the null check below is ever reached. The
                        // resolved spec is added to the domain list so that the quantity created
                        // from it refers to a species the model actually contains.
                        addPredefSpecToDomain((eltabex.domain.ExSpec) d_delayLoadMap.get(v).get());
                    }
                    // Deferred references take priority. A legacy object with an entry here is
                    // replaced by whatever the entry yields, even if a predefined spec of the same
                    // name also exists.
                    if (d_delayLoadMap.get(v) != null) {
                        objs.add((eltabex.domain.IPyroObject) d_delayLoadMap.get(v).get());
                    } else {
                        if (v instanceof ExSpec) {
                            ExSpec vv = (ExSpec) v;
                            // Predefined species that were never deferred are matched by name
                            // against specs already in the domain list. A predefined spec whose
                            // name is absent is silently left out of the quantity.
                            if (vv.isPredefined() && d_specList.get(vv.getName()) != null) {
                                objs.add(d_specList.get(vv.getName()));
                            }
                        }
                    }
                }
                // A quantity is only built with objects when at least one legacy object survived
                // the mapping. Otherwise the object-free path below is tried.
                if (!objs.isEmpty())
                    return q.create(objs);
            }
            // Falls back to an object-free quantity only when the quantity needs no object types.
            // An ObjectQuantity whose objects all failed to map, for a quantity that does require
            // types, returns null rather than an incomplete quantity.
            if (q.requiredTypes.length == 0) {
                return q.create();
            }
        }
        // Null means the legacy quantity could not be carried over. Callers drop the owning
        // isosurface in that case.
        return null;
    }

    /**
     * One-to-one mapping from legacy quantity constants to current ones, compared with equals. A
     * legacy constant missing from this chain returns null, which makes the quantity conversion
     * above return null as well. New legacy constants therefore need a branch here or they will be
     * lost.
     */
    private Quantity fromLegacy(eltabex.legacy_2012_1.domain.quantity.Quantity legacy) {
        if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ABSORPTION_COEFFICIENT)) {
            return Quantity.ABSORPTION_COEFFICIENT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ASPIRATION)) {
            return Quantity.ASPIRATION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.AVERAGE_SPECIFIC_HEAT)) {
            return Quantity.AVERAGE_SPECIFIC_HEAT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.CABLE_TEMPERATURE)) {
            return Quantity.CABLE_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.CONDUCTIVITY)) {
            return Quantity.CONDUCTIVITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.DENSITY)) {
            return Quantity.DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.DIVERGENCE)) {
            return Quantity.DIVERGENCE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ENTHALPY)) {
            return Quantity.ENTHALPY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.EXTINCTION_COEFFICIENT)) {
            return Quantity.EXTINCTION_COEFFICIENT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.FED)) {
            return Quantity.FED;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.H)) {
            return Quantity.H;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HRRPUV)) {
            return Quantity.HRRPUV;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.MIXTURE_FRACTION)) {
            return Quantity.MIXTURE_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.OPTICAL_DENSITY)) {
            return Quantity.OPTICAL_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PRESSURE)) {
            return Quantity.PRESSURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.RADIATIVE_HEAT_FLUX_GAS)) {
            return Quantity.RADIATIVE_HEAT_FLUX_GAS;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.RELATIVE_HUMIDITY)) {
            return Quantity.RELATIVE_HUMIDITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPECIFIC_ENTHALPY)) {
            return Quantity.SPECIFIC_ENTHALPY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPECIFIC_HEAT)) {
            return Quantity.SPECIFIC_HEAT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.TEMPERATURE)) {
            return Quantity.TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.THERMOCOUPLE)) {
            return Quantity.THERMOCOUPLE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.U_VELOCITY)) {
            return Quantity.U_VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.V_VELOCITY)) {
            return Quantity.V_VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.W_VELOCITY)) {
            return Quantity.W_VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.VELOCITY)) {
            return Quantity.VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.VISCOSITY)) {
            return Quantity.VISCOSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.VISIBILITY)) {
            return Quantity.VISIBILITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ADIABATIC_SURFACE_TEMPERATURE)) {
            return Quantity.ADIABATIC_SURFACE_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.BACK_WALL_TEMPERATURE)) {
            return Quantity.BACK_WALL_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.BURNING_RATE)) {
            return Quantity.BURNING_RATE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.CONVECTIVE_FLUX)) {
            return Quantity.CONVECTIVE_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.GAS_TEMPERATURE)) {
            return Quantity.GAS_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.GAUGE_HEAT_FLUX)) {
            return Quantity.GAUGE_HEAT_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HEAT_FLUX)) {
            return Quantity.HEAT_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HEAT_TRANSFER_COEFFICIENT)) {
            return Quantity.HEAT_TRANSFER_COEFFICIENT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.INCIDENT_HEAT_FLUX)) {
            return Quantity.INCIDENT_HEAT_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.INSIDE_WALL_TEMPERATURE)) {
            return Quantity.INSIDE_WALL_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.MASS_LOSS)) {
            return Quantity.MASS_LOSS;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.NORMAL_VELOCITY)) {
            return Quantity.NORMAL_VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PRESSURE_COEFFICIENT)) {
            return Quantity.PRESSURE_COEFFICIENT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.RADIATIVE_FLUX)) {
            return Quantity.RADIATIVE_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.RADIOMETER)) {
            return Quantity.RADIOMETER;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SURFACE_DENSITY)) {
            return Quantity.SURFACE_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.WALL_TEMPERATURE)) {
            return Quantity.WALL_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.WALL_THICKNESS)) {
            return Quantity.WALL_THICKNESS;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HEAT_FLOW)) {
            return Quantity.HEAT_FLOW;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HRR)) {
            return Quantity.HRR;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.MASS_FLOW)) {
            return Quantity.MASS_FLOW;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.VOLUME_FLOW)) {
            return Quantity.VOLUME_FLOW;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.LAYER_HEIGHT)) {
            return Quantity.LAYER_HEIGHT;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.LOWER_TEMPERATURE)) {
            return Quantity.LOWER_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PATH_OBSCURATION)) {
            return Quantity.PATH_OBSCURATION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.UPPER_TEMPERATURE)) {
            return Quantity.UPPER_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ACTUATED_SPRINKLERS)) {
            return Quantity.ACTUATED_SPRINKLERS;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.CPU_TIME)) {
            return Quantity.CPU_TIME;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.ITERATION)) {
            return Quantity.ITERATION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.OPEN_NOZZLES)) {
            return Quantity.OPEN_NOZZLES;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PRESSURE_ZONE)) {
            return Quantity.PRESSURE_ZONE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.TIME)) {
            return Quantity.TIME;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.TIME_STEP)) {
            return Quantity.TIME_STEP;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.TURBULENCE_RESOLUTION)) {
            return Quantity.TURBULENCE_RESOLUTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.WALL_CLOCK_TIME)) {
            return Quantity.WALL_CLOCK_TIME;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_MASS_FRACTION)) {
            return Quantity.SPEC_MASS_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_VOLUME_FRACTION)) {
            return Quantity.SPEC_VOLUME_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_MASS_FLUX_X)) {
            return Quantity.SPEC_MASS_FLUX_X;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_MASS_FLUX_Y)) {
            return Quantity.SPEC_MASS_FLUX_Y;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_MASS_FLUX_Z)) {
            return Quantity.SPEC_MASS_FLUX_Z;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_MASS_FLUX)) {
            return Quantity.SPEC_MASS_FLUX;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_DENSITY)) {
            return Quantity.SPEC_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_VISIBILITY)) {
            return Quantity.SPEC_VISIBILITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.SPEC_OPTICAL_DENSITY)) {
            return Quantity.SPEC_OPTICAL_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.MATL_DENSITY)) {
            return Quantity.MATL_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.MATL_SOLID_DENSITY)) {
            return Quantity.MATL_SOLID_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_ACMPUA)) {
            return Quantity.PART_ACMPUA;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_CPUA)) {
            return Quantity.PART_CPUA;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_MASS_FLUX_X)) {
            return Quantity.PART_MASS_FLUX_X;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_MASS_FLUX_Y)) {
            return Quantity.PART_MASS_FLUX_Y;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_MASS_FLUX_Z)) {
            return Quantity.PART_MASS_FLUX_Z;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_MPUA)) {
            return Quantity.PART_MPUA;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.PART_MPUV)) {
            return Quantity.PART_MPUV;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_AIRCOIL_HEAT_EXCHANGE)) {
            return Quantity.HVAC_AIRCOIL_HEAT_EXCHANGE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_DENSITY)) {
            return Quantity.HVAC_DUCT_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_MASS_FLOW)) {
            return Quantity.HVAC_DUCT_MASS_FLOW;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_MASS_FRACTION)) {
            return Quantity.HVAC_DUCT_MASS_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_TEMPERATURE)) {
            return Quantity.HVAC_DUCT_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_VELOCITY)) {
            return Quantity.HVAC_DUCT_VELOCITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_VOLUME_FLOW)) {
            return Quantity.HVAC_DUCT_VOLUME_FLOW;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_DUCT_VOLUME_FRACTION)) {
            return Quantity.HVAC_DUCT_VOLUME_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_FILTER_LOADING)) {
            return Quantity.HVAC_FILTER_LOADING;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_FILTER_LOSS)) {
            return Quantity.HVAC_FILTER_LOSS;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_DENSITY)) {
            return Quantity.HVAC_NODE_DENSITY;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_MASS_FRACTION)) {
            return Quantity.HVAC_NODE_MASS_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_PRESSURE)) {
            return Quantity.HVAC_NODE_PRESSURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_TEMPERATURE)) {
            return Quantity.HVAC_NODE_TEMPERATURE;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_VOLUME_FRACTION)) {
            return Quantity.HVAC_NODE_VOLUME_FRACTION;
        } else if (legacy.equals(eltabex.legacy_2012_1.domain.quantity.Quantity.HVAC_NODE_PRESSURE_DIFFERENCE)) {
            return Quantity.HVAC_NODE_PRESSURE_DIFFERENCE;
        }
        // Any legacy quantity not listed above, including those with no current equivalent, ends
        // up here.
        return null;
    }
}
