/*
 * Writes each ExSpec as a SPEC record, skipping static instances and type 4. Type 1 gets molecular
 * weight, formula and property values, with any ramp-valued properties collected in a per-call map
 * and passed to RampRenderer.render together with the shared pin renderer. Types 2 and 3 get a
 * component list with mass or volume fractions. Custom properties are appended last, then the
 * record is handed to the renderer.
 */
package eltabex.io.fds.v6.renderers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eltabex.domain.ExSpec;
import eltabex.domain.ExSpecList;
import eltabex.domain.IPyroObject;
import eltabex.domain.ramp.Ramp;
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

import melvotra.util.Lists;

public class ExSpecRenderer extends AFDS6Renderer {
	// ----- instance data ----
	private String					d_bgName;
	/**
	 * Name map used to build unique ramp IDs.
	 */
	private final FDSNameMap		d_nameMap;
	/**
	 * Passed on to RampRenderer.render for the ramps this renderer collects.
	 */
	private final PinConnectionRenderer d_r_pins;
	
	// ----- constructors -----
	public ExSpecRenderer(FDSNameMap r_nameMap, PinConnectionRenderer r_pins) {
		d_nameMap = r_nameMap;
		d_r_pins  = r_pins;
	}
	
	// ----- instance methods ----
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> op_types) {
		// Registers ExSpec as the only type this renderer handles.
		op_types.add(ExSpec.class);
	}
	
	@Override
	public boolean render(IFDSRecordRenderer renderer, IPyroObject pyroObject) {
		// Precondition: only ExSpec objects may arrive here, otherwise the cast throws
		// ClassCastException.
		ExSpec s = (ExSpec) pyroObject;

		// Returning false keeps skipped species out of the collection render's result.
		if(s.isStaticInstance() || s.getType() == 4) {
			return false;
		}
		
		FDSRenderRecord r = FDS6Const.newRenderRecord("SPEC");
		
		r.setValue("ID"
		          ,s.getName());
		r.setValue("FYI"
		          ,s.getFYI(), false);
		r.setValue("MASS_FRACTION_0"
		          ,s.getMassFrac0(), false);
		
		if(s.getName().equals(d_bgName)) {
			r.setValue("BACKGROUND"
			          ,true, false);
		}
		
		if(s.getType() == 1) {
			// only specify the molecular weight and/or formula if they differ from the predefined
			// entry.
			boolean renderMW  = true;
			boolean renderFor = true;
			
			// For a predefined species, each field equal to its predefined entry is omitted. E.g.
			// same MW but a different formula writes only FORMULA; a non-predefined species writes
			// MW and, if non-empty, FORMULA.
			if(ExSpecList.isPredefinedSpecies(s.getName())) {
				ExSpec matching = ExSpecList.getPredefinedSpecies(s.getName());
				
				if(matching.getMolecularWeight().equals(s.getMolecularWeight())) {
					renderMW = false;
				}
				
				if(matching.getChemFormula().equals(s.getChemFormula())) {
					renderFor = false;
				}
			}
			
			if(renderMW) {
				r.setValue("MW"
				          ,s.getMolecularWeight(), false);
			}
			if(renderFor && s.getChemFormula().length() > 0) {
				r.setValue("FORMULA"
				          ,s.getChemFormula());
			}

			// Ramp IDs mapped to ramps for this species only, rendered together after all fields
			// are set.
			Map<String, Ramp> myPins = new HashMap<String,Ramp>();
			
			// if there are properties relevant to this object, then set them.
			ExSpec.PrimitiveParams sprop = s.getPrimParams();
			// Pattern used for several properties: a constant is written under the scalar key,
			// while a ramp is registered in myPins and only its ID goes under the ramp key. Any
			// other variant kind writes nothing.
			if(sprop.isDiffusivitySet()) {
				Variant prop = sprop.getDiffusivity();
				if(prop.isConstant()) {
					r.setValue("DIFFUSIVITY"
					          ,prop.val, false);
				} else if(prop.isRamp()) {
					String rampName = RampRenderer.createID(d_nameMap, s.getName(), "RAMP_D");
					myPins.put(rampName, (Ramp)prop.val);
					r.setValue("RAMP_D", rampName, false);
				}
			}
			
			if(sprop.isViscositySet()) {
				Variant prop = sprop.getViscosity();
				if(prop.isConstant()) {
					r.setValue("VISCOSITY"
					          ,prop.val, false);
				} else if(prop.isRamp()) {
					String rampName = RampRenderer.createID(d_nameMap, s.getName(), "RAMP_MU");
					myPins.put(rampName, (Ramp)prop.val);
					r.setValue("RAMP_MU", rampName, false);
				}
			}

			if(sprop.isSigmaLJSet()) {
				r.setValue("SIGMALJ"
				          ,sprop.getSigmaLJ(), false);
			}
			if(sprop.isEpsilonKLJSet()) {
				r.setValue("EPSILONKLJ"
				          ,sprop.getEpsilonKLJ(), false);
			}
			// An empty surrogate string means none is given.
			if(sprop.getRadCalSurrogate().length() > 0) {
				r.setValue("RADCAL_ID"
				          ,sprop.getRadCalSurrogate(), false);
			}
			// When the species is an aerosol, the flag and its three solid properties are written
			// together.
			if(sprop.isAerosol()) {
				r.setValue("AEROSOL"
				          ,sprop.isAerosol(), false);
				r.setValue("DENSITY_SOLID"
				          ,sprop.getDensitySolid(), false);
				r.setValue("CONDUCTIVITY_SOLID"
				          ,sprop.getConductivitySolid(), false);
				r.setValue("MEAN_DIAMETER"
				          ,sprop.getMeanDiameter(), false);
			}

			if(sprop.isSpecHeatSet()) {
				Variant prop = sprop.getSpecHeat();
				if(prop.isConstant()) {
					r.setValue("SPECIFIC_HEAT", prop.val, false);
				} else if(prop.isRamp()) {
					String rampName = RampRenderer.createID(d_nameMap, s.getName(), "RAMP_CP");
					myPins.put(rampName, (Ramp)prop.val);
					r.setValue("RAMP_CP", rampName, false);
				}
			}
			if(sprop.isRefTempSet()) {
				r.setValue("REFERENCE_TEMPERATURE"
				          ,sprop.getRefTemp(), false);
			}
			if(sprop.isRefEnthalpySet()) {
				// These properties must be constant, so only their value is written.
				assert(sprop.getRefEnthalpy().isConstant());
				r.setValue("REFERENCE_ENTHALPY"
				          ,sprop.getRefEnthalpy().val, false);
			}
			if(sprop.isDensityLiquidSet()) {
				assert(sprop.getDensityLiquid().isConstant());
				r.setValue("DENSITY_LIQUID"
				          ,sprop.getDensityLiquid().val, false);
			}
			if(sprop.isSpecHeatLiquidSet()) {
				Variant prop = sprop.getSpecHeatLiquid();
				if(prop.isConstant()) {
					r.setValue("SPECIFIC_HEAT_LIQUID", prop.val, false);
				} else if(prop.isRamp()) {
					String rampName = RampRenderer.createID(d_nameMap, s.getName(), "RAMP_CP_L");
					myPins.put(rampName, (Ramp)prop.val);
					r.setValue("RAMP_CP_L", rampName, false);
				}
			}
			if(sprop.isVapTempSet()) {
				assert(sprop.getVapTemp().isConstant());
				r.setValue("VAPORIZATION_TEMPERATURE"
				          ,sprop.getVapTemp().val, false);
			}
			if(sprop.isMeltingTempSet()) {
				assert(sprop.getMeltTemp().isConstant());
				r.setValue("MELTING_TEMPERATURE"
				          ,sprop.getMeltTemp().val, false);
			}
			if(sprop.isHoVaporizationSet()) {
				assert(sprop.getHoVaporization().isConstant());
				r.setValue("HEAT_OF_VAPORIZATION"
				          ,sprop.getHoVaporization().val, false);
			}
			if(sprop.isEoFormationSet()) {
				assert(sprop.getEoFormation().isConstant());
				r.setValue("ENTHALPY_OF_FORMATION"
				          ,sprop.getEoFormation().val, false);
			}
			if(sprop.isHVRefTempSet()) {
				assert(sprop.getHVRefTemp().isConstant());
				r.setValue("H_V_REFERENCE_TEMPERATURE"
				          ,sprop.getHVRefTemp().val, false);
			}
			// render the ramps referenced by this SPEC.
			RampRenderer.render(renderer, myPins, d_r_pins);	
		} else if(s.getType() == 2 || s.getType() == 3) {
			// Entries are copied in the map's iteration order into two pre-sized parallel lists,
			// so index i matches. E.g. {A:0.7, B:0.3} gives SPEC_ID [A,B] and fractions [0.7,0.3].
			int numComps = s.getComposition().entrySet().size();
			List<String> speciesIDs       = Lists.filled(numComps, null);
			List<Double> speciesFractions = Lists.filled(numComps, null);
			
			int i = 0;
			for(Map.Entry<ExSpec, Double> entry : s.getComposition().entrySet()) {
				speciesIDs      .set(i,entry.getKey().getName());
				speciesFractions.set(i,entry.getValue()        );
				
				i++;
			}
			r.setValue("SPEC_ID", speciesIDs, false);
			
			// indicate the fractions of each component bearing the (given) composite
			if(s.getType() == 2) {
				// Type 2 means mass fractions; the only other case here, type 3, means volume
				// fractions.
				r.setValue("MASS_FRACTION", speciesFractions, false);
			} else {
				r.setValue("VOLUME_FRACTION", speciesFractions, false);
			}
		}
		
		// Custom properties come after all built-in keys.
		renderCustomFDSProps(r, s);
		
		// Every path that reaches here wrote a record, so true is returned.
		renderer.render(r,pyroObject);
		
		return true;
	}
}
