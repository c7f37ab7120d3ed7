/*
 * Builds a fixed set of default species specs and matching spray models in its constructor. The
 * specs go into d_specs and the spray models into d_sprayModels, with the same order in both. The
 * three pairs are water, fuel and a second fuel with different physical values.
 */
package eltabex.io.eltabexV5V6;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;

import org.jscience.physics.units.SI;

import eltabex.domain.ExSpec;
import eltabex.domain.devices.sprayers.SprayModel;
import eltabex.domain.particle.ConstColoring;
import eltabex.domain.particle.Output;
import eltabex.domain.particle.Particle;
import eltabex.domain.variant.Variant;
import eltabex.unitsystem.SIUS;

import melvotra.units.UnitDouble;

public class PartToSpecDefaults
{
  /**
   * Holds water, fuel and other_fuel, in that order, once the constructor has run.
   */
  public Collection<ExSpec> d_specs;
  /**
   * Holds one spray model per spec, in the same order as d_specs, and each model's particle points
   * at that spec.
   */
  public Collection<SprayModel> d_sprayModels;
  
  public PartToSpecDefaults()
  {
    d_specs = new ArrayList<ExSpec>();
    ExSpec water = new ExSpec("Water_SPEC", 1);
    water.getPrimParams().setDensityLiquid(SIUS.newud(1000d, 4));
    water.getPrimParams().setSpecHeatLiquid(Variant.constant(SIUS.newud(4.184d, 11)));
    water.getPrimParams().setMeltingTemp(SIUS.newud(0d, 1));
    water.getPrimParams().setVapTemp(SIUS.newud(100d, 1));
    water.getPrimParams().setHoVaporization(SIUS.newud(2259d, 46));
    // Each spec's mean diameter is 500 micrometres, which matches the particle diameter set
    // further down.
    water.getPrimParams().setMeanDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));

    ExSpec fuel = new ExSpec("Fuel_SPEC", 1);
    fuel.getPrimParams().setDensityLiquid(SIUS.newud(1000d, 4));
    fuel.getPrimParams().setSpecHeatLiquid(Variant.constant(SIUS.newud(4.184d, 11)));
    fuel.getPrimParams().setMeltingTemp(SIUS.newud(0d, 1));
    fuel.getPrimParams().setVapTemp(SIUS.newud(100d, 1));
    fuel.getPrimParams().setHoVaporization(SIUS.newud(2259d, 46));
    fuel.getPrimParams().setMeanDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));
    
    // Uses the same name as fuel but is a separate object with its own density, heat and
    // temperature values, so the two stay distinct entries in d_specs.
    ExSpec other_fuel = new ExSpec("Fuel_SPEC", 1);
    other_fuel.getPrimParams().setDensityLiquid(SIUS.newud(789d, 4));
    other_fuel.getPrimParams().setSpecHeatLiquid(Variant.constant(SIUS.newud(2.44d, 11)));
    other_fuel.getPrimParams().setMeltingTemp(SIUS.newud(-114.3d, 1));
    other_fuel.getPrimParams().setVapTemp(SIUS.newud(78.4d, 1));
    other_fuel.getPrimParams().setHoVaporization(SIUS.newud(841d, 46));
    other_fuel.getPrimParams().setMeanDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));
    
    d_specs.add(water);
    d_specs.add(fuel);
    d_specs.add(other_fuel);
    
    d_sprayModels = new ArrayList<SprayModel>();
    
    // Each particle is liquid, uses a constant blue coloring and gets an Output built with 10.
    Particle water_particle = new Particle("Water", Particle.Type.LIQUID, new Output(10), new ConstColoring(Color.BLUE));
    // Links the particle to its spec. Without this the spray model would carry a particle with no
    // species.
    water_particle.setSpecies(water);
    water_particle.setDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));
    SprayModel water_spray = new SprayModel("Water Spray", water_particle);
    
    Particle fuel_particle = new Particle("Fuel", Particle.Type.LIQUID, new Output(10), new ConstColoring(Color.BLUE));
    fuel_particle.setSpecies(fuel);
    fuel_particle.setDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));
    SprayModel fuel_spray = new SprayModel("Fuel Spray", fuel_particle);
    
    Particle other_fuel_particle = new Particle("Fuel", Particle.Type.LIQUID, new Output(10), new ConstColoring(Color.BLUE));
    other_fuel_particle.setSpecies(other_fuel);
    other_fuel_particle.setDiameter(new UnitDouble(500d, SI.MICRO(SI.METER)));
    // Uses the same display name as fuel_spray but wraps the particle whose species is other_fuel.
    SprayModel other_fuel_spray = new SprayModel("Fuel Spray", other_fuel_particle);
    
    d_sprayModels.add(water_spray);
    d_sprayModels.add(fuel_spray);
    d_sprayModels.add(other_fuel_spray);

  }

}
