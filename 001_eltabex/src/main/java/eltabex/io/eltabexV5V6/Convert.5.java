package eltabex.io.eltabexV5V6;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jscience.physics.units.SI;

import eltabex.Intl;
import eltabex.domain.ExSpecList;
import eltabex.domain.NameGenerator;
import eltabex.domain.SimParams;
import eltabex.domain.TimeBasedValue;
import eltabex.domain.TimeFunction;
import eltabex.domain.boundcond.mat.MaterialManager;
import eltabex.domain.boundcond.surf.AirFlow;
import eltabex.domain.boundcond.surf.Backing;
import eltabex.domain.boundcond.surf.Fuel;
import eltabex.domain.boundcond.surf.HeatRelease;
import eltabex.domain.boundcond.surf.ISlip;
import eltabex.domain.boundcond.surf.ParticleInjection;
import eltabex.domain.boundcond.surf.SpecInjList;
import eltabex.domain.boundcond.surf.SurfComposition;
import eltabex.domain.boundcond.surf.TempRegulation;
import eltabex.domain.boundcond.surf.ZonePath;
import eltabex.domain.reaction.PredefReac;
import eltabex.domain.reaction.ReactionList;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.surf.SpeciesInjection;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.reaction.Reaction;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.unitsystem.SIUS;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

public class Convert {
  private WarningReport<Warning> d_warnings;
  /** Since there may be multiple ways of addressing a given material or exspec, use this to map
   * representative legacy objects to converted objects. */
  private Map<Object, DelayedRef> d_delayLoadMap;
  /** A cache of mixture fraction species. Used as a quick lookup. */
  private Map<ExSpec, eltabex.domain.ExSpec> d_mixFracMap;

  /**
   * Maps each legacy reaction kind of a surface fuel to its new counterpart; an unknown or null
   * kind yields null.
   */
  private Fuel.IReaction fromLegacy(eltabex.legacy_2012_1.domain.    boundcond.surf.Fuel.IReaction reac) {
    if (reac instanceof eltabex.legacy_2012_1.domain.  boundcond.surf.Fuel.MaterialReac) {
      return new Fuel.MaterialReac();
    }
    if (reac instanceof eltabex.legacy_2012_1.domain.  boundcond.surf.Fuel.ManualReac) {
      eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac manual = (eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac)reac;
      // A manual reaction converts its heat release and ignition through the overloads below.
      return new Fuel.ManualReac(fromLegacy(manual.d_heatRelease), ConvertUtil.c(manual.d_heatOfVap), fromLegacy(manual.d_ignition));
    }
    return null;
  }

  private Fuel.ManualReac.IIgnition fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.
      Fuel.ManualReac.IIgnition ignite) {
    if (ignite instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac.ImmediateIgnite){
      return new Fuel.ManualReac.ImmediateIgnite();
    }
    if (ignite instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac.TemperatureIgnite){
      return new Fuel.ManualReac.TemperatureIgnite(ConvertUtil.c(((eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac.TemperatureIgnite)ignite).d_temperature));
    }
    return null;
  }

  /**
   * Util for converting between TRs.
   */
  private TempRegulation fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.TempRegulation reg) {
    // Net heat flux regulation keeps only the net flux; otherwise temperature, heat flux, ramp and
    // emissivity are all carried over.
    if (reg.isNetHeatFluxTR()){
      return TempRegulation.newNetHeatFluxTR(ConvertUtil.c(reg.d_netHeatFlux));
    }
    return TempRegulation.newFixedHeatFluxTR(
        ConvertUtil.c(reg.d_temperature), ConvertUtil.c(reg.d_heatFlux), fromLegacy(reg.d_rampup), reg.d_emissivity);
  }

  /**
   * Only TanH, t-squared and custom functions are mapped; any other function, or null, yields
   * null.
   */
  private TimeFunction fromLegacy(eltabex.legacy_2012_1.domain.TimeFunction func) {
    if (func instanceof eltabex.legacy_2012_1.domain.TimeFunction.TanH) {
      return new TimeFunction.TanH(ConvertUtil.c(((eltabex.legacy_2012_1.domain.TimeFunction.TanH)func).val));
    }
    if ( func instanceof eltabex.legacy_2012_1.domain.TimeFunction.TSquared) {
      return new TimeFunction.TSquared(ConvertUtil.c(((eltabex.legacy_2012_1.domain.TimeFunction.TSquared)func).val));
    }
    if ( func instanceof eltabex.legacy_2012_1.domain.TimeFunction.Custom) {
      return new TimeFunction.Custom(fromLegacy(((eltabex.legacy_2012_1.domain.TimeFunction.Custom)func).val));
    }
    return null;
  }

  private AirFlow fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow a, Surface surf) {
    if (a.d_duct != null) {
      // The duct cannot be converted, so it is dropped with a warning naming the surface, and the
      // rest of the air flow is still kept.
      d_warnings.addWarning(new Warning(Intl.__( "EltaBex no longer supports Surface Air Ducts."), String.format(Intl.__( "Air Duct dropped from Surface %s."), surf.getName())));
    }
    return new AirFlow(fromLegacy(a.d_rate), fromLegacy(a.d_profile));
  }

  private ZonePath fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ZonePath path) {
    // Only the first two zones of the legacy path are used; the path must hold at least two zones
    // or this throws.
    return path == null? null: new ZonePath(fromLegacy(path.getZones()[0]), fromLegacy(path.getZones()[1]));
  }

  private AirFlow.Rate fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.Rate r) {
    AirFlow.Rate rate = null;
    // The checks are not exclusive by construction; if a value matched more than one type the last
    // matching branch would decide the result.
    if (r instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.NormalVel){
      eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.NormalVel nv = (eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.NormalVel)r;
      rate = new AirFlow.NormalVel(ConvertUtil.c(nv.val), ConvertUtil.c(nv.tanVelU), ConvertUtil.c(nv.tanVelV), fromLegacy(nv.func), fromLegacy(nv.specInj));
    }
    if (r instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.VolumeFlux){
      eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.VolumeFlux nv = (eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.VolumeFlux)r;
      rate = new AirFlow.VolumeFlux(ConvertUtil.c(nv.val), ConvertUtil.c(nv.tanVelU), ConvertUtil.c(nv.tanVelV), fromLegacy(nv.func), fromLegacy(nv.specInj));
    }
    if (r instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.TotalMassFlux){
      eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.TotalMassFlux nv = (eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.TotalMassFlux)r;
      rate = new AirFlow.TotalMassFlux(ConvertUtil.c(nv.val), ConvertUtil.c(nv.tanVelU), ConvertUtil.c(nv.tanVelV), fromLegacy(nv.func), fromLegacy(nv.specInj));
    }
    if (r instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.ExSpecMassFlux){
      // The mass flux of an exspec carries no value of its own, so only the tangential velocities,
      // function and injections are copied.
      rate = new AirFlow.ExSpecMassFlux(ConvertUtil.c(r.tanVelU), ConvertUtil.c(r.tanVelV), fromLegacy(r.func), fromLegacy(r.specInj));
    }
    return rate;
  }

  private SpecInjList fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SpecInjList legacy) {
    if (legacy == null) {
      return null;
    }
    List<eltabex.domain.boundcond.surf.SpeciesInjection> injs = new ArrayList<eltabex.domain.boundcond.surf.SpeciesInjection>();
    for (SpeciesInjection si : legacy.getInjections()) {
      injs.add(fromLegacy(si));
    }
    return new SpecInjList();
  }

  private eltabex.domain.boundcond.surf.SpeciesInjection fromLegacy(SpeciesInjection si) {
    // Legacy injection values are either a UnitDouble, which is converted, or a plain Double,
    // which is passed through unchanged as a unitless value.
    Object val = null;
    if (si.val instanceof UnitDouble) {
      val = ConvertUtil.c((UnitDouble)si.val);
    }
    else {
      assert si.val instanceof Double;
      val = (Double)si.val;
    }
    eltabex.domain.boundcond.surf.SpeciesInjection inj =
      new eltabex.domain.boundcond.surf.SpeciesInjection(
          null, val, fromLegacy(si.func));

    // The species reference is not resolved here; the field named "species" is filled later
    // through the delayed-load map, so renaming that field in SpeciesInjection breaks conversion
    // at run time, not at compile time.
    try {
      Field f = eltabex.domain.boundcond.surf.SpeciesInjection.class.  getDeclaredField("species");
      registerForDelayLoad(inj, f , si.species);
    } catch (Throwable e) {
      // A missing field is a programming error rather than a data error, so it is rethrown
      // unchecked instead of being reported as a warning.
      throw new RuntimeException(e);
    }

    return inj;
  }

  private AirFlow.IProfile fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.IProfile d_profile) {
    if (d_profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf) {
      return new AirFlow.AtmosphericProf(((eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf)d_profile).d_exponent, ConvertUtil.c(((eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf)d_profile).d_origin));
    }
    if (d_profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.ParabolicProf) {
      return new AirFlow.ParabolicProf();
    }
    if (d_profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.TopHatProf) {
      return new AirFlow.TopHatProf();
    }
    return null;
  }

  private ParticleInjection fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ParticleInjection d_particleInjection) {
    if (d_particleInjection == null) { return null;
    }
    ParticleInjection particle  = new ParticleInjection(
        null, d_particleInjection.d_numPartsPerCell,
        fromLegacy(d_particleInjection.getMassFlux()), ConvertUtil.c(d_particleInjection.d_dtInsert));
    // As for species injections, the particle is filled later through the field named
    // "d_particle", which must keep that exact name.
    try {
      Field f = ParticleInjection.class.getDeclaredField("d_particle");
      registerForDelayLoad(particle, f, d_particleInjection.getParticle());
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    return particle;
  }

  private HeatRelease fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease hr) {
    eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease.Type type = hr.d_type;
    melvotra.units.UnitDouble extingCoeff = ConvertUtil.c(hr.d_extingCoeff);
    // Identity comparison: only a unit object that is the same instance as SI.SECOND.pow(-1) is
    // rewritten, so an equal but separately built 1/s unit keeps its original unit.
    if (extingCoeff.getUnit() == SI.SECOND.pow(-1)) {
      // a value given in 1/s keeps its number but gets the unit m*m*s/kg
      extingCoeff = new melvotra.units.UnitDouble(extingCoeff.getValue(SI.SECOND.pow(-1)), SI.METER.multiply(SI.METER.multiply(SI.SECOND)).divide(SI.KILOGRAM));
    }
    if (type instanceof eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease.HRRType) {
      return new HeatRelease(new HeatRelease.HRRType(ConvertUtil.c(type.val), fromLegacy(type.func)), extingCoeff);
    }
    if (type instanceof eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease.MLRType) {
      return new HeatRelease(new HeatRelease.MLRType(ConvertUtil.c(type.val), fromLegacy(type.func)), extingCoeff);
    }
    return null;
  }

  private ISlip fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ISlip islip) {
    if (islip instanceof eltabex.legacy_2012_1.domain.boundcond.surf.ISlip.FreeSlip){
      return ISlip.FREE_SLIP;
    }
    if (islip instanceof eltabex.legacy_2012_1.domain.boundcond.surf.ISlip.NoSlip){
      return ISlip.NO_SLIP;
    }
    if (islip instanceof eltabex.legacy_2012_1.domain.boundcond.surf.ISlip.RoughSlip){
      return new ISlip.RoughSlip(ConvertUtil.c(((eltabex.legacy_2012_1.domain.boundcond.surf.ISlip.RoughSlip)islip).roughness));
    }
    // Any slip kind other than free, no-slip or rough becomes a rough slip with zero roughness.
    return new ISlip.RoughSlip(new melvotra.units.UnitDouble(0.0, SI.METER));
  }

  private SurfComposition fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition compo, MaterialManager mm) {
    List<SurfComposition.SurfLayer> layers = new ArrayList <SurfComposition.SurfLayer>();
    // Layers keep their legacy order.
    for (eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer l : compo.d_layers) {
      layers.add(fromLegacy(l, mm));
    }

    return new SurfComposition(ConvertUtil.c(compo.d_initInnerTemp), fromLegacy(compo.d_tempRamp), fromLegacy(compo.d_backing), compo.d_layerDivide, layers);
  }

  private Backing fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.Backing backing) {
    if (backing instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Backing.Exposed) {
      return Backing.EXPOSED;
    }
    if (backing instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Backing.Insulated) {
      return Backing.INSULATED;
    }
    if (backing instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Backing.AirGap) {
      return new Backing.AirGap(ConvertUtil.c(((eltabex.legacy_2012_1.domain.boundcond.surf.Backing.AirGap)backing).d_airTemp));
    }
    return null;
  }

  private SurfComposition.SurfLayer fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer layer, MaterialManager mm) {
    List<SurfComposition.SurfLayer.SurfComponent> comps = new ArrayList<SurfComposition.SurfLayer.SurfComponent>();
    for (eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer.SurfComponent c : layer.getComponents()) {
      // A component whose legacy material was never registered for delayed load gets a fresh copy
      // added to the manager; registered ones reuse the already converted material.
      if (d_delayLoadMap.get(c.d_material) == null) {
        // unknown material: generate a new one with a unique name
        NameGenerator names = new NameGenerator(Intl.__("Materials"));
        for (eltabex.domain.boundcond.mat.Material m : mm.flatten()) {names.registerName(m.getName());}
        // The legacy name is passed as the preferred name; the generator may change it when that
        // name is taken, which is why the warning reports the generated name.
        String mat = names.generateValidName(c.d_material.getName());
        eltabex.domain.boundcond.mat.Material newMat = fromLegacy(c.d_material);
        newMat.setName(mat);
        // Adding to the manager before the next component is converted means a later component
        // that refers to the same missing material sees this name as taken.
        mm.add(newMat);
        comps.add(new SurfComposition.SurfLayer.SurfComponent(c.d_massFraction, newMat));
        d_warnings.addWarning(
            new Warning(
                String.format(Intl.__("The material %s could not be found."), c.d_material.getName()),
                String.format(Intl.__("Generated a new material called %s."), mat)));
      }
      else {
        comps.add(new SurfComposition.SurfLayer.SurfComponent(c.d_massFraction, (eltabex.domain.boundcond.mat.Material)   d_delayLoadMap.get(c.d_material).get()));
      }
    }

    return new SurfComposition.SurfLayer(ConvertUtil.c(layer.d_thickness), comps);
  }

  private TimeBasedValue<melvotra.units.UnitDouble> fromLegacy(eltabex.legacy_2012_1.domain.TimeBasedValue<UnitDouble> tbv) {
    // A missing time-based value stays null rather than becoming an empty value.
    return tbv == null ? null : new TimeBasedValue<melvotra.units.UnitDouble>(ConvertUtil.c(tbv.val), fromLegacy(tbv.func));
  }

  private ReactionList fromLegacy(eltabex.legacy_2012_1.domain.reaction.ReactionList d_reactions, ReactionList     reactionList, SimParams params, ExSpecList exSpecs) {
    for (IPyroObject o : d_reactions.getMembers()) {
      if (o instanceof Composite) {
        // A composite member is assumed to be a nested legacy reaction list; it is converted
        // recursively into a new list that keeps the sublist's name.
        eltabex.legacy_2012_1.domain.reaction.ReactionList sub = (eltabex.legacy_2012_1.domain.reaction.ReactionList)o;
        reactionList.add(fromLegacy(sub, new ReactionList(sub.getName()), params, exSpecs));
      }
      else {
        reactionList.add(fromLegacy((Reaction)o, params, exSpecs));
      }
    }

    // This check also runs for nested lists, so every list that ends up empty, sublists included,
    // receives a default propane reaction.
    if (reactionList.isEmpty()) {
      // add a default propane reaction
      eltabex.domain.reaction.Reaction r = new eltabex.domain.reaction.Reaction(PredefReac.PROPANE.name() + "_REAC", true);
      r.setFYI(Intl.__("SFPE Handbook"));
      // The propane species is reused when the list already holds one, so repeated defaults do not
      // add duplicate species.
      eltabex.domain.ExSpec propane = exSpecs.get("PROPANE");
      if (propane == null) {
        propane = new eltabex.domain.ExSpec(ExSpecList.getPredefinedSpecies("PROPANE"));
        propane.setType(1);
        exSpecs.add(propane);
      }
      r.setFuel(propane);
      r.setSootYield(0.024);
      r.setCOYield(0.005);
      r.setActive(true);
      reactionList.add(r);
    }

    return reactionList;
  }

  private eltabex.domain.reaction.Reaction fromLegacy(Reaction r, SimParams params, ExSpecList exSpecs) {
    eltabex.domain.reaction.Reaction newReaction = new eltabex.domain.reaction.Reaction(r.getName());
    newReaction.setFYI(r.getFYI());
    newReaction.setActive(r.isActive());
    // Registering all current species names lets the default fuel be created under a name that
    // does not collide with them.
    NameGenerator gen = new NameGenerator(Intl.__("Species"));
    for (eltabex.domain.ExSpec  s : exSpecs.flatten()) {
      gen.registerName(s.getName());
    }
    // The fuel is always a default fuel from the new species list; the legacy fuel only supplies
    // its composition and environment values below.
    newReaction.setFuel(ExSpecList.getDefaultFuel(exSpecs, gen, true));
    // Only an active reaction writes its ambient oxygen and visibility settings into the shared
    // environment, so with several active reactions the last one converted wins.
    if (newReaction.isActive()) {
      SimParams.Environment env = params.getEnvironment();
      env.setAmbMFO2(SIUS.newud(r.getFuel().d_ambMassFracO2, 18));
      env.setMaxVisibility(ConvertUtil.c(r.getByproducts().d_soot.d_maxVisibility));
      env.setVisibilityFactor(r.getByproducts().d_soot.d_visFactor);
    }
    newReaction.setFuelComp(r.getFuel().d_hydrogen, r.getFuel().d_carbon, r.getFuel().d_oxygen, r.getFuel().d_nitrogen);
    if (r.getSuppression() != null) {
      newReaction.setCritFlameTemp(ConvertUtil.c(r.getSuppression().d_criticalFlameTemp));
      // Suppression is switched on only when the legacy limiting oxygen index is strictly
      // positive; zero or a negative value turns it off.
      newReaction.setSuppression(r.getSuppression().d_limitingOxygenIndex > 0);
    }
    newReaction.setHrrpuaSheet(ConvertUtil.c(r.getHRR().hrrpuaUpperLimit));
    newReaction.setHrrpuvAvg(ConvertUtil.c(r.getHRR().hrrpuvUpperLimit));
    eltabex.legacy_2012_1.domain.reaction.Byproducts.Energy be = r.getByproducts().d_energy;
    newReaction.setIdeal(r.getByproducts().d_energy.d_ideal);
    // Any energy description that is not fuel based is treated as oxygen based, so a third kind
    // would fail with a ClassCastException in the cast below.
    if (be instanceof eltabex.legacy_2012_1.domain.reaction.Byproducts.FuelEnergy) {
      newReaction.setHeatOfCombustion(ConvertUtil.c(((eltabex.legacy_2012_1.domain.reaction.Byproducts.FuelEnergy)be).d_heatOfCombustion));
      newReaction.setEnergyType(eltabex.domain.reaction.Reaction.EnergyRelease.HEAT_OF_COMBUSTION);
    }
    else {
      newReaction.setEpumo2(ConvertUtil.c(((eltabex.legacy_2012_1.domain.reaction.Byproducts.OxygenEnergy)be).d_epumo2));
      newReaction.setEnergyType(eltabex.domain.reaction.Reaction.EnergyRelease.EPUMO2);
    }
    newReaction.setYields(r.getByproducts().d_coYield, r.getByproducts().d_sootYield);
    newReaction.setSootHFraction(r.getByproducts().d_soot.d_hydrogenFrac);

    newReaction.setCustomFDSProps(fromLegacy(r.getCustomFDSProps()));

    return newReaction;
  }

  /**
   * Adds a delay-load reference for a mixture fraction hybrid exspec
   * @param i the index of the exspec in the legacy mixture fraction list
   * @param uniqueName the name of the FDS predefined species
   */
  private void addMixFracDelayLoad(int i, String uniqueName) {
    // The index selects an entry of the legacy mixture fraction array and must be within its
    // bounds.
    eltabex.legacy_2012_1.domain.ExSpec legacyObj = eltabex.legacy_2012_1.domain.ExSpecList.MIXFRAC_EXSPECS[i];
    eltabex.domain.ExSpec newObj = new eltabex.domain.ExSpec(ExSpecList.getPredefinedSpecies(uniqueName));
    newObj.setType(1);
    // The cache and the delayed-load map both receive the same new object, so every reference to
    // this legacy species resolves to one shared instance.
    d_mixFracMap.put(legacyObj, newObj);
    makeAvailableForDelayLoad(newObj, legacyObj);
  }

  private ExSpecList fromLegacy(eltabex.legacy_2012_1.domain.ExSpecList legacyList, ExSpecList newList, boolean topLevel) {
    // The mixture fraction and predefined species are registered only once, at the top level,
    // before any member is converted, so members of any nested list can refer to them.
    if (topLevel) {
      // fill in the mixture fractions
      addMixFracDelayLoad(1, "OXYGEN");
      addMixFracDelayLoad(2, "NITROGEN");
      addMixFracDelayLoad(3, "WATER VAPOR");
      addMixFracDelayLoad(4, "CARBON DIOXIDE");
      addMixFracDelayLoad(5, "CARBON MONOXIDE");
      addMixFracDelayLoad(6, "HYDROGEN");
      addMixFracDelayLoad(7, "SOOT");

      // Each predefined legacy species is mapped to a freshly created predefined species, so
      // references to it resolve during delayed load even when the file never lists it.
      for (ExSpec e : eltabex.legacy_2012_1.domain.ExSpecList.PREDEFINED.values()) {
        eltabex.domain.ExSpec newspec = ExSpecList.getPredefinedSpecies(e.getName());
        newspec.setType(1);
        makeAvailableForDelayLoad(newspec, e);
      }
    }

    for (IPyroObject o : legacyList.getMembers()) {
      if (o instanceof Composite) {
        // A composite member is assumed to be a nested legacy species list; it is converted
        // recursively with topLevel false so the predefined species are not registered again.
        eltabex.legacy_2012_1.domain.ExSpecList sub = (eltabex.legacy_2012_1.domain.ExSpecList)o;
        newList.add(fromLegacy(sub, new ExSpecList(sub.getName()), false));
      }
      else {
        newList.add(fromLegacy((ExSpec)o));
      }
    }

    return newList;
  }
}
