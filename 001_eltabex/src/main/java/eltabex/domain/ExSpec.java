/*
 * Describes a gas species: its type number, name, formula, molecular weight, initial mass
 * fraction, mixture composition and a set of optional primitive properties. PrimitiveParams keeps
 * each property in one map under its parameter key, and a property counts as set exactly when its
 * key is present. Getters return null for absent keys, except getRadCalSurrogate, which returns an
 * empty string. The setters for melting and vaporization temperature, heat of vaporization and
 * liquid density wrap a UnitDouble in a constant Variant; the other setters store their value as
 * given. Species sort by name, and isStaticInstance tells the shared predefined objects apart from
 * copies of them.
 */
package eltabex.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import eltabex.domain.variant.Variant;

import melvotra.units.UnitDouble;

/**
 * A gas species. Type 1 is a primitive species; types 2 and 3 are mixtures
 * given by mass and by volume fractions; type 4 is the default fuel, which
 * the simulator makes from the reaction's atoms.
 */
public class ExSpec extends NamedPyroObject implements Comparable<ExSpec>, ICustomFDSPropsContainer
{
	/**
	 * The optional properties of a primitive species, each set or not.
	 */
	public static class PrimitiveParams implements Serializable
	{
		/**
		 * get casts without a check, so a value stored under a key with a type other than its
		 * getter's is only caught where the caller uses the result.
		 */
		public void set(final String key, final Object val)
		{
			d_vals.put(key, val);
		}
		
		private boolean has(final String key)
		{
			return(d_vals.containsKey(key));
		}
		
		private <T> T get(final String key)
		{
			return((T)d_vals.get(key));
		}
		
		public boolean isDiffusivitySet()
		{
			return(has("DIFFUSIVITY"));
		}
		
		public Variant getDiffusivity()
		{
			return(get("DIFFUSIVITY"));
		}
		
		public boolean isViscositySet()
		{
			return(has("VISCOSITY"));
		}
		
		public Variant getViscosity()
		{
			return(get("VISCOSITY"));
		}
		
		public boolean isSigmaLJSet()
		{
			return(has("SIGMALJ"));
		}
		
		/**
		 * setOrClear boxes the double into a Double, which is what this getter casts back to.
		 */
		public Double getSigmaLJ()
		{
			return(get("SIGMALJ"));
		}
		
		public boolean isEpsilonKLJSet()
		{
			return(has("EPSILONKLJ"));
		}
		
		public Double getEpsilonKLJ()
		{
			return(get("EPSILONKLJ"));
		}
		
		public String getRadCalSurrogate()
		{
			return(has("RADCAL_ID") ? (String)get("RADCAL_ID") : "");
		}
		
		/**
		 * Only the presence of the key decides; the stored value is never read.
		 */
		public boolean isAerosol()
		{
			return(has("AEROSOL"));
		}
		
		/**
		 * This getter and the next two have no is...Set partner and return null when the key is
		 * absent.
		 */
		public UnitDouble getDensitySolid()
		{
			return(get("DENSITY_SOLID"));
		}
		
		public UnitDouble getConductivitySolid()
		{
			return(get("CONDUCTIVITY_SOLID"));
		}
		
		public UnitDouble getMeanDiameter()
		{
			return(get("MEAN_DIAMETER"));
		}
		
		public boolean isSpecHeatSet()
		{
			return(has("SPECIFIC_HEAT"));
		}
		
		public Variant getSpecHeat()
		{
			return(get("SPECIFIC_HEAT"));
		}
		
		public boolean isRefTempSet()
		{
			return(has("REFERENCE_TEMPERATURE"));
		}
		
		public UnitDouble getRefTemp()
		{
			return(get("REFERENCE_TEMPERATURE"));
		}
		
		public boolean isRefEnthalpySet()
		{
			return(has("REFERENCE_ENTHALPY"));
		}
		
		public Variant getRefEnthalpy()
		{
			return(get("REFERENCE_ENTHALPY"));
		}
		
		public boolean isDensityLiquidSet()
		{
			return(has("DENSITY_LIQUID"));
		}
		
		public Variant getDensityLiquid()
		{
			return(get("DENSITY_LIQUID"));
		}
		
		public boolean isSpecHeatLiquidSet()
		{
			return(has("SPECIFIC_HEAT_LIQUID"));
		}
		
		public Variant getSpecHeatLiquid()
		{
			return(get("SPECIFIC_HEAT_LIQUID"));
		}
		
		public boolean isVapTempSet()
		{
			return(has("VAPORIZATION_TEMPERATURE"));
		}
		
		public Variant getVapTemp()
		{
			return(get("VAPORIZATION_TEMPERATURE"));
		}
		
		public boolean isMeltingTempSet()
		{
			return(has("MELTING_TEMPERATURE"));
		}
		
		public Variant getMeltTemp()
		{
			return(get("MELTING_TEMPERATURE"));
		}
		
		public boolean isHoVaporizationSet()
		{
			return(has("HEAT_OF_VAPORIZATION"));
		}
		
		public Variant getHoVaporization()
		{
			return(get("HEAT_OF_VAPORIZATION"));
		}
		
		public boolean isEoFormationSet()
		{
			return(has("ENTHALPY_OF_FORMATION"));
		}
		
		public Variant getEoFormation()
		{
			return(get("ENTHALPY_OF_FORMATION"));
		}
		
		public boolean isHVRefTempSet()
		{
			return(has("H_V_REFERENCE_TEMPERATURE"));
		}
		
		public Variant getHVRefTemp()
		{
			return(get("H_V_REFERENCE_TEMPERATURE"));
		}
		
		/**
		 * Stored as a constant Variant, so getMeltTemp returns a Variant, not the UnitDouble that
		 * was passed in.
		 */
		public void setMeltingTemp(final UnitDouble val)
		{
			set("MELTING_TEMPERATURE", Variant.constant(val));
		}
		
		public void setVapTemp(final UnitDouble val)
		{
			set("VAPORIZATION_TEMPERATURE", Variant.constant(val));
		}
		
		public void setHoVaporization(final UnitDouble val)
		{
			set("HEAT_OF_VAPORIZATION", Variant.constant(val));
		}
		
		public void setDensityLiquid(final UnitDouble val)
		{
			set("DENSITY_LIQUID", Variant.constant(val));
		}
		
		public void setSpecHeatLiquid(final Variant val)
		{
			set("SPECIFIC_HEAT_LIQUID", val);
		}
		
		/**
		 * Stored unwrapped, to match getMeanDiameter, which returns a UnitDouble.
		 */
		public void setMeanDiameter(final UnitDouble val)
		{
			set("MEAN_DIAMETER", val);
		}
		
		public void setRadCalSurrogate(final String val)
		{
			set("RADCAL_ID", val);
		}
		
		public void setDiffusivity(final Variant val)
		{
			set("DIFFUSIVITY", val);
		}
		
		public void setViscosity(final Variant val)
		{
			set("VISCOSITY", val);
		}
		
		/**
		 * Sets the Lennard-Jones sigma, or clears it when set is false.
		 */
		public void setSigmaLJ(final double val, final boolean set)
		{
			// For example, setSigmaLJ(3.5, false) removes any stored sigma, ignores 3.5, and makes
			// isSigmaLJSet false.
			setOrClear("SIGMALJ", val, set);
		}
		
		public void setEpsilonKLJ(final double val, final boolean set)
		{
			setOrClear("EPSILONKLJ", val, set);
		}
		
		/**
		 * Removing the key, rather than storing a marker value, is what turns the matching
		 * is...Set check false.
		 */
		private void setOrClear(final String key, final double val, final boolean set)
		{
			if(set) {
				set(key, val);
			}
			else {
				d_vals.remove(key);
			}
		}
		
		private final Map<String, Object> d_vals = new HashMap<String, Object>();
	}
	
	/**
	 * The type number follows the meanings in the class comment. A species built here has no
	 * formula text and a null molecular weight.
	 */
	public ExSpec(final String name, final int type)
	{
		super(name);
		d_type = type;
	}
	
	/**
	 * A primitive species with its formula and molecular weight (g/mol).
	 */
	public ExSpec(final String name, final String formula, final double mw)
	{
		// Always type 1, the primitive type.
		this(name, 1);
		d_formula = formula;
		d_mw = mw;
	}
	
	/**
	 * A copy of the species that belongs to no list.
	 */
	public ExSpec(final ExSpec src)
	{
		// Only the name, formula, weight and type are taken from src. Mass fraction, composition
		// and primitive properties start empty, and the copy has no parent.
		this(src.getName(), src.d_formula, src.d_mw);
		d_type = src.d_type;
	}
	
	public int getType()
	{
		return(d_type);
	}
	
	public void setType(final int type)
	{
		d_type = type;
	}
	
	public Double getMassFrac0()
	{
		return(d_massFrac0);
	}
	
	public void setMassFrac0(final Double massFrac0)
	{
		d_massFrac0 = massFrac0;
	}
	
	public PrimitiveParams getPrimParams()
	{
		return(d_primParams);
	}
	
	/**
	 * The components of a mixture and their fractions.
	 */
	public Map<ExSpec, Double> getComposition()
	{
		return(d_composition);
	}
	
	@Override
	public CustomFDSProps getCustomFDSProps(final String recType)
	{
		// Only the SPEC record gets this species' custom parameters. Any other record type
		// receives a new empty set, so changes made to it are not kept.
		return("SPEC".equals(recType) ? getCustomFDSProps() : new CustomFDSProps());
	}
	
	public String getChemFormula()
	{
		return(d_formula);
	}
	
	public Double getMolecularWeight()
	{
		return(d_mw);
	}
	
	public void setMolecularWeight(final UnitDouble mw)
	{
		// Only the number from getValueNoUnit is kept, and the unit is discarded.
		d_mw = mw.getValueNoUnit();
	}
	
	/**
	 * True for the predefined species' shared instances, which no model
	 * holds.
	 */
	public boolean isStaticInstance()
	{
		// The check compares identity, not names. A copy named "METHANE" gives false because it is
		// a different object, and a name missing from PREDEFINED gives null, which never equals
		// this.
		return(ExSpecList.PREDEFINED.get(getName()) == this);
	}
	
	@Override
	public int compareTo(final ExSpec o)
	{
		// Only names are compared, so two species with the same name sort as equal.
		return(getName().compareTo(o.getName()));
	}
	
	// fields
	
	private int d_type;
	private String d_formula = "";
	private Double d_mw;
	private Double d_massFrac0;
	private final PrimitiveParams d_primParams = new PrimitiveParams();
	/**
	 * Components are keyed by their ExSpec objects, and insertion order is kept.
	 */
	private final Map<ExSpec, Double> d_composition = new LinkedHashMap<ExSpec, Double>();
}
