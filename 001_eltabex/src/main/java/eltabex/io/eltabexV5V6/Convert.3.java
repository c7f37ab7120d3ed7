package eltabex.io.eltabexV5V6;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eltabex.Intl;
import eltabex.EltaBex;
import eltabex.domain.CustomFDSProps;
import eltabex.domain.ExSpecList;
import eltabex.domain.FloorManager;
import eltabex.domain.GridList;
import eltabex.domain.ModelImage;
import eltabex.domain.bridge.BridgeList;
import eltabex.domain.geom.EvacProps;
import eltabex.domain.geom.FDSObject;
import eltabex.domain.geom.FireSpread;
import eltabex.domain.particle.IColoring;
import eltabex.domain.particle.Output;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.variant.Variant;
import eltabex.domain.zones.ZoneMgr;
import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.FDSRenderProps;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.Floor;
import eltabex.legacy_2012_1.domain.Grid;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.geom.AFDSObject;
import eltabex.legacy_2012_1.domain.geom.GenericGeomSrc;
import eltabex.legacy_2012_1.domain.geom.Hole;
import eltabex.legacy_2012_1.domain.geom.IModelObj;
import eltabex.legacy_2012_1.domain.geom.InitRegion;
import eltabex.legacy_2012_1.domain.geom.Obstruction;
import eltabex.legacy_2012_1.domain.geom.PartCloud;
import eltabex.legacy_2012_1.domain.geom.Vent;
import eltabex.legacy_2012_1.domain.particle.FuelPartDesc;
import eltabex.legacy_2012_1.domain.particle.FuelPyrolysis;
import eltabex.legacy_2012_1.domain.particle.GenericPartDesc;
import eltabex.legacy_2012_1.domain.particle.IParticleDesc;
import eltabex.legacy_2012_1.domain.particle.Particle;
import eltabex.legacy_2012_1.domain.particle.Pyrolysis;
import eltabex.legacy_2012_1.domain.particle.SizeDistribution;
import eltabex.legacy_2012_1.domain.particle.ThermalProps;
import eltabex.legacy_2012_1.domain.particle.TracerPartDesc;
import eltabex.legacy_2012_1.domain.particle.WaterPartDesc;
import eltabex.legacy_2012_1.domain.zones.Leak;
import eltabex.legacy_2012_1.domain.zones.LeakMgr;
import eltabex.legacy_2012_1.domain.zones.Zone;

import melvotra.geometry.objs.AABoxGeom;
import melvotra.geometry.objs.AARectangle;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

/**
 * Converts legacy 2012.1 model objects into the current domain types, collecting a warning for
 * each setting that can no longer be represented. Cross-references between objects are settled
 * through d_delayLoadMap, keyed by the legacy object.
 */
public class Convert {

   private WarningReport<Warning>                             d_warnings;
   private Map<Object, DelayedRef>                            d_delayLoadMap;
   private Map<Particle, eltabex.domain.particle.Particle>    d_convertedParticles;

   private final LegacyDictionary_2012_1                      d_dictionary;




   /**
    * Builds the current-model counterpart of one legacy geometry object by dispatching on its
    * legacy class. When a branch produces an object, visibility, the enabled state and the
    * delay-load entry are carried over. When no branch matches, nothing is registered and null is
    * returned.
    */
   private eltabex.domain.geom.IModelObj fromLegacy(IModelObj legacyObj)
   {
      // Convert legacy -> generic type
      eltabex.domain.geom.IModelObj genericObjConverted = null;
      if (legacyObj instanceof GenericGeomSrc) {
         final GenericGeomSrc legacyGeomSrc = (GenericGeomSrc)legacyObj;
         final eltabex.domain.geom.GenericGeomSrc converted = new eltabex.domain.geom.GenericGeomSrc(
            legacyGeomSrc.getName(),
            fromLegacy(legacyGeomSrc.getGeom()),
            fromLegacy(legacyGeomSrc.getTexCoordGen()),
            fromLegacy(legacyGeomSrc.getDisplayProps()));
         genericObjConverted = converted;
      }
      else if (legacyObj instanceof Hole) {
         final Hole legacyHole = (Hole)legacyObj;
         final eltabex.domain.geom.Hole converted = new eltabex.domain.geom.Hole(
            legacyHole.getName(),
            fromLegacy(legacyHole.getGeom()));
         setFDSObjectProps(legacyHole, converted);

         genericObjConverted = converted;
      }
      else if (legacyObj instanceof Obstruction) {
         final Obstruction legacyObstruction = (Obstruction)legacyObj;

         final List<eltabex.domain.boundcond.surf.Surface> convertedSurfs =
            new ArrayList<eltabex.domain.boundcond.surf.Surface>();
         // Each legacy surface must already have an entry in d_delayLoadMap, so surfaces have to
         // be converted before obstructions. A missing entry makes get() fail here.
         for (final Surface legacySurf : legacyObstruction.getSurfaces()) {
            convertedSurfs.add((eltabex.domain.boundcond.surf.Surface)d_delayLoadMap.get(legacySurf).get());
         }

         // The converted surfaces keep the same order as the legacy surfaces.
         final eltabex.domain.boundcond.surf.Surface[] convertedSurfaces =
            (eltabex.domain.boundcond.surf.Surface[])convertedSurfs.toArray(new eltabex.domain.boundcond.surf.Surface[convertedSurfs.size()]);

         final eltabex.domain.geom.Obstruction converted = new eltabex.domain.geom.Obstruction(
            legacyObstruction.getName(),
            fromLegacy(legacyObstruction.getGeom()),
            convertedSurfaces);

         converted.setBulkDensity(ConvertUtil.c(legacyObstruction.getBulkDensity()));

         // Clear the options, then copy the legacy ones without the deprecated SMOOTH option (bit 2).
         converted.setOptions(125, false);
         // A warning is raised only when the legacy object actually had the SMOOTH bit set; the
         // bit itself is always stripped.
         if ((legacyObstruction.getSetOptions() & 2) != 0) {
            d_warnings.addWarning(
               new Warning(
                  Intl.__("EltaBex no longer supports Smooth surfaces."),
                  String.format(Intl.__("Smooth option removed from obstruction, %s."), legacyObstruction.getName())));
         }
         // The mask removes only bit 2 and keeps every other flag. For example, legacy options 7
         // become 5 and options 5 stay 5.
         final int setOptionsNoSmooth = legacyObstruction.getSetOptions() & (~2);
         converted.setOptions(setOptionsNoSmooth, true);


         setFDSObjectProps(legacyObstruction, converted);

         genericObjConverted = converted;
      }
      else if (legacyObj instanceof InitRegion) {
         final InitRegion legacyInitRegion = (InitRegion)legacyObj;
         final eltabex.domain.geom.InitRegion converted = new eltabex.domain.geom.InitRegion(
            legacyInitRegion.getName(),
            (AABoxGeom)fromLegacy(legacyInitRegion.getGeom()));
         setFDSObjectProps(legacyInitRegion, converted);

         genericObjConverted = converted;
      }
      else if (legacyObj instanceof PartCloud) {
         final PartCloud legacyPartCloud = (PartCloud)legacyObj;
         // The particle reference starts out as null. It is filled in later through the
         // registration below, because the referenced particle may not have been converted yet.
         final eltabex.domain.geom.PartCloud converted = new eltabex.domain.geom.PartCloud(
            legacyPartCloud.getName(),
            null, // full delay load coming
            (AABoxGeom)fromLegacy(legacyPartCloud.getGeom()));
         try {
            // The field is looked up by name through reflection, so renaming PartCloud.d_particle
            // breaks this line at runtime. Any reflection failure is rethrown unchecked.
            registerForDelayLoad(converted, eltabex.domain.geom.PartCloud.class.getDeclaredField("d_particle"), legacyPartCloud.getParticle());
         }
         catch (Throwable t) { throw new RuntimeException(t); }
         setFDSObjectProps(legacyPartCloud, converted);

         genericObjConverted = converted;
      }
      else if (legacyObj instanceof Vent) {
         final Vent legacyVent = (Vent)legacyObj;
         // The surface starts out as null and is filled in later by the delay load of the d_surf
         // field.
         final eltabex.domain.geom.Vent converted = new eltabex.domain.geom.Vent(
            legacyVent.getName(),
            null, // full delay load coming
            new eltabex.domain.geom.Vent.VentGeom(
               (AARectangle)fromLegacy(legacyVent.getGeom()),
               legacyVent.getNormal(),
               fromLegacy(legacyVent.getFireSpread()),
               null));
         try {
            registerForDelayLoad(converted, eltabex.domain.geom.Vent.class.getDeclaredField("d_surf"), legacyVent.getSurface());
         }
         catch (Throwable t) { throw new RuntimeException(t); }

         if (legacyVent.getOpenProps() != null) {
            // Open-vent species fractions cannot be carried over. Temperature and pressure are
            // still converted, and the dropped MASS_FRACTION is reported as a warning.
            if (!legacyVent.getOpenProps().species.isEmpty()) {
               d_warnings.addWarning(
                  new Warning(
                     Intl.__("EltaBex no longer supports Open Vent Species Mixture Fractions."),
                     String.format(Intl.__("%s dropped from Vent %s."), "MASS_FRACTION", legacyVent.getName())));
            }
            converted.setOpenProps(new eltabex.domain.geom.Vent.OpenProps(
               ConvertUtil.c(legacyVent.getOpenProps().temp),
               fromLegacy(legacyVent.getOpenProps().pressure)));
         }
         setFDSObjectProps(legacyVent, converted);

         genericObjConverted = converted;
      }
      else { // generic case
         setFDSObjectProps((eltabex.legacy_2012_1.domain.geom.FDSObject)legacyObj, (FDSObject)genericObjConverted);
      }


      // Only AFDSObject instances take part in the connections map.
      if (legacyObj instanceof AFDSObject) {
         addToConnectionsMap(genericObjConverted, legacyObj);
      }
      // This guard skips the common post-processing when no conversion branch produced an object.
      if (genericObjConverted != null) {
         genericObjConverted.setVisible(legacyObj.isVisible());
         genericObjConverted.setEnabled(legacyObj.isEnabled());

         makeAvailableForDelayLoad(genericObjConverted, legacyObj);
      }

      return genericObjConverted;
   }

   /**
    * The evacuation mesh is resolved through d_delayLoadMap, so the legacy grid for that mesh must
    * already be registered. In practice this means grids are converted before geometry.
    */
   private void setFDSObjectProps(eltabex.legacy_2012_1.domain.geom.FDSObject legacyObj, FDSObject convertedObj)
   {
      convertedObj.setColors(legacyObj.getColors());
      convertedObj.setEvac(EvacProps.get(
         legacyObj.getEvac().evacuation,
         (eltabex.domain.Grid)d_delayLoadMap.get(legacyObj.getEvac().mesh).get()));
   }

   /**
    * A null fire spread is passed through as null.
    */
   private FireSpread fromLegacy(eltabex.legacy_2012_1.domain.geom.FireSpread legacy) {
      return legacy == null ? null : legacy.fromLegacy(d_dictionary);
   }




   /**
    * Walks the legacy grid tree recursively. Composite members become nested GridLists with the
    * same name, and every other member is treated as a Grid. The result is appended to dst, and
    * dst is returned.
    */
   private GridList fromLegacy(eltabex.legacy_2012_1.domain.GridList src, GridList dst)
   {
      for (final IPyroObject obj : src.getMembers()) {
         if (obj instanceof Composite) {
            final eltabex.legacy_2012_1.domain.GridList legacyGridList = (eltabex.legacy_2012_1.domain.GridList)obj;
            dst.add(fromLegacy(legacyGridList, new GridList(legacyGridList.getName())));
         } else {
            dst.add(fromLegacy((Grid)obj));
         }
      }

      return dst;
   }

   /**
    * A null grid is passed through as null.
    */
   public eltabex.domain.Grid fromLegacy(Grid src)
   {
      if (src == null) return null;

      final eltabex.domain.Grid grid = new eltabex.domain.Grid(
         src.getName(),
         ConvertUtil.c(src.getMinPoint()),
         ConvertUtil.c(src.getMaxPoint()),
         ConvertUtil.c(src.getXDivisions()),
         ConvertUtil.c(src.getYDivisions()),
         ConvertUtil.c(src.getZDivisions()));

      grid.setFYI(src.getFYI());
      if (src.getColor() != null) {
         // Meshes are always made fully opaque; only the RGB values are kept. For example, a
         // colour of (10,20,30,128) becomes (10,20,30,255), and a warning is added for it.
         grid.setColor(new Color(src.getColor().getRed(),
                                 src.getColor().getGreen(),
                                 src.getColor().getBlue(),
                                 255));
         if (src.getColor().getAlpha() < 255) {
            d_warnings.addWarning(
               new Warning(
                  Intl.__("EltaBex no longer supports transparency for MESHES."),
                  String.format(Intl.__("Parameter Alpha dropped from MESH %s"), src.getName())));
         }
      }
      grid.setSyncTimeStep(src.syncTimeStep());
      // Converted grids are always visible, whatever the legacy visibility was.
      grid.setVisible(true);

      // Copy evacuation props
      grid.setEvacuation(src.getEvacuation());
      grid.setEvacHumans(src.getEvacHumans());
      grid.setEvacZOffset(ConvertUtil.c(src.getEvacZOffset()));

      // Registers the grid so that objects referring to the legacy grid, such as an evacuation
      // mesh, can find it.
      makeAvailableForDelayLoad(grid, src);

      return grid;
   }




   /**
    * The legacy outer zone is mapped onto dst's existing outer zone instead of a new copy. This
    * lets leaks that refer to the outer zone resolve to the destination manager's own outer zone.
    */
   private ZoneMgr fromLegacy(eltabex.legacy_2012_1.domain.zones.ZoneMgr src, ZoneMgr dst) {
      // Make the outer zone available for delayed loading
      final Zone legacyOuterZone = src.getOuter();
      makeAvailableForDelayLoad(dst.getOuter(), legacyOuterZone);

      // Copy all members
      for (final IPyroObject obj : src.getMembers()) {
         if (obj instanceof Composite) {
            final eltabex.legacy_2012_1.domain.zones.ZoneMgr legacyZoneMgr = (eltabex.legacy_2012_1.domain.zones.ZoneMgr)obj;
            dst.add(fromLegacy(legacyZoneMgr, new ZoneMgr(legacyZoneMgr.getName())));
         } else {
            final Zone legacyZone = (Zone)obj;
            // The outer zone is skipped here because it is already represented by dst.getOuter().
            if (!legacyZone.isOuter()) {
               dst.add(fromLegacy(legacyZone));
            }
         }
      }

      return dst;
   }

   /**
    * Each legacy zone is converted at most once. A later request for the same zone, including the
    * outer one, returns the object that is already registered.
    */
   private eltabex.domain.zones.Zone fromLegacy(Zone src) {
      if (src == null) return null;            // Support nulls

      if (d_delayLoadMap.containsKey(src)) {
         return (eltabex.domain.zones.Zone)d_delayLoadMap.get(src).get();
      }

      final eltabex.domain.zones.Zone result = new eltabex.domain.zones.Zone(src.getName(), ConvertUtil.c(src.getBox()));
      result.setVisible(src.isVisible());
      result.setColor(src.getColor());

      makeAvailableForDelayLoad(result, src);

      return result;
   }




   /**
    * Mirrors the legacy leak tree as nested BridgeLists. LeakMgr members become sub-lists, and
    * every other member is treated as a Leak.
    */
   private BridgeList fromLegacy(final LeakMgr src, final BridgeList dst) {
      for (final IPyroObject obj : src.getMembers()) {
         if (obj instanceof LeakMgr) {
            final LeakMgr legacyLeakMgr = (LeakMgr)obj;
            dst.add(fromLegacy(legacyLeakMgr, new BridgeList(legacyLeakMgr.getName())));
         } else {
            final Leak legacyLeak = (Leak)obj;
            dst.add(fromLegacy(legacyLeak));
         }
      }

      // The converted tree must hold exactly as many leaves as the legacy one.
      assert src.flatten().size() == dst.flatten().size();

      return dst;
   }

   private eltabex.domain.zones.Leak fromLegacy(Leak src) {
      // Both zones start out as null and are filled in later through the delayed field
      // registrations below. Renaming the fields zone1 or zone2 in Leak breaks those lookups.
      final eltabex.domain.zones.Leak result = new eltabex.domain.zones.Leak(null, null, ConvertUtil.c(src.area));
      try {
         registerForDelayLoad(result, eltabex.domain.zones.Leak.class.getDeclaredField("zone1"), src.zone1);
      }
      catch (Throwable t) { throw new RuntimeException(t); }
      try {
         registerForDelayLoad(result, eltabex.domain.zones.Leak.class.getDeclaredField("zone2"), src.zone2);
      }
      catch (Throwable t) { throw new RuntimeException(t); }

      addToConnectionsMap(result, src);

      return result;
   }




   /**
    * Any existing floors in dst are removed first, so the result holds only the converted legacy
    * floors.
    */
   private FloorManager fromLegacy(eltabex.legacy_2012_1.domain.FloorManager src, FloorManager dst)
   {
      dst.clear();

      for (final IPyroObject obj : src.getMembers()) {
         if (obj instanceof Composite) {
            final eltabex.legacy_2012_1.domain.FloorManager legacyFloorMgr = (eltabex.legacy_2012_1.domain.FloorManager)obj;
            dst.add(fromLegacy(legacyFloorMgr, new FloorManager(legacyFloorMgr.getName())));
         } else {
            final Floor legacyFloor = (Floor)obj;
            dst.add(fromLegacy(legacyFloor));
         }
      }

      return dst;
   }

   private eltabex.domain.Floor fromLegacy(Floor src)
   {
      return new eltabex.domain.Floor(
         src.getName(),
         ConvertUtil.c(src.getElevation()),
         ConvertUtil.c(src.getSlabThickness()),
         ConvertUtil.c(src.getWallHeight()),
         fromLegacy(src.getBgImage()));
   }

   /**
    * Returns null when the legacy floor has no background image.
    */
   private ModelImage fromLegacy(eltabex.legacy_2012_1.domain.texture.ModelImage src)
   {
      return src != null ? new ModelImage(fromLegacy(src.getImage()), ConvertUtil.c(src.getLWTransform()), src.getOpacity()) : null;
   }




   /**
    * Converts the particle tree recursively. Each leaf particle is checked for a name clash
    * against the list it is being added to, and any species it needs is appended to destDepsList.
    */
   private ParticleList fromLegacy(eltabex.legacy_2012_1.domain.particle.ParticleList src,
                                   ParticleList dst,
                                   ExSpecList destDepsList)
   {
      final eltabex.legacy_2012_1.domain.particle.ParticleList builtins = new eltabex.legacy_2012_1.domain.particle.ParticleList();
      builtins.addDefaults();

      for (final IPyroObject obj : src.getMembers()) {
         if (obj instanceof Composite) {
            final eltabex.legacy_2012_1.domain.particle.ParticleList legacyParticleList = (eltabex.legacy_2012_1.domain.particle.ParticleList)obj;
            dst.add(fromLegacy(
               legacyParticleList,
               new ParticleList(legacyParticleList.getName()),
               destDepsList));
         } else {
            dst.add(fromLegacy((Particle)obj, dst, destDepsList));
         }
      }

      return dst;
   }

   /**
    * Converts one particle together with its output settings, colouring, type and optional
    * species, and merges the legacy custom FDS properties with the data taken from the
    * description.
    */
   private eltabex.domain.particle.Particle fromLegacy(Particle src, ParticleList destParticleList, ExSpecList destDepsList)
   {
      // Convert the output values.
      final Output output = new Output(
         ConvertUtil.c(src.getDescription().getOutput().d_age),
         src.getDescription().getOutput().d_samplingFactor);

      // Create a coloring.
      final IColoring coloring = createColoringFromLegacyPartDesc(src.getDescription());

      // Create a particle.
      final eltabex.domain.particle.Particle.Type partType = getTypeFromLegacyPartDesc(src.getDescription());
      final eltabex.domain.particle.Particle dst = new eltabex.domain.particle.Particle(
         src.getName(),
         partType,
         output,
         coloring);

      // Create a ExSpec object and attach it to the particle.
      final eltabex.domain.ExSpec exSpec = createSpeciesFromLegacyPartDesc(src, src.getDescription());
      // Tracer particles have no species. Only particles that do have one are recorded in
      // d_convertedParticles.
      if (exSpec != null) {
         destDepsList.add(exSpec);
         dst.setSpecies(exSpec);

         d_convertedParticles.put(src, dst);
      }

      // Add the description data to the particle
      final CustomFDSProps descriptionData = new CustomFDSProps(convertDataFromLegacyPartDesc(src.getDescription(), dst));
      // The custom properties from the legacy particle are combined with the values derived from
      // the description into one set.
      dst.setCustomFDSProps(CustomFDSProps.union(fromLegacy(src.getCustomFDSProps()), descriptionData));

      // Copy the FYI.
      dst.setFYI(src.getFYI());

      // If there's a name clash between the converted particle and an existing one, then rename the existing one.
      final String nameOfConvertedParticle = dst.getName();
      final eltabex.domain.particle.Particle clashingParticle = destParticleList.get(nameOfConvertedParticle);
      // On a name clash, the particle already in the list is renamed, not the new one. For
      // example, an existing "DROP" becomes "DROP_1", and the converted particle keeps the name
      // "DROP".
      if (clashingParticle != null) {
         clashingParticle.setName(nameOfConvertedParticle + "_1");
      }

      // The particle is registered under the legacy particle, which lets delayed
      // PartCloud.d_particle references resolve to it.
      makeAvailableForDelayLoad(dst, src);

      return dst;
   }

   // Returns the PARTICLE TYPE for the given particle description.
   private eltabex.domain.particle.Particle.Type getTypeFromLegacyPartDesc(IParticleDesc desc)
   {
      // Fuel, water and generic descriptions all map to LIQUID; only tracers keep a separate type.
      // Any other description class is rejected with an exception.
      if (desc instanceof FuelPartDesc)
      {
         return eltabex.domain.particle.Particle.Type.LIQUID;
      }
      else if (desc instanceof TracerPartDesc)
      {
         return eltabex.domain.particle.Particle.Type.TRACER;
      }
      else if (desc instanceof WaterPartDesc)
      {
         return eltabex.domain.particle.Particle.Type.LIQUID;
      }
      else if (desc instanceof GenericPartDesc)
      {
         return eltabex.domain.particle.Particle.Type.LIQUID;
      }
      else
      {
         throw new RuntimeException("Unknown particle description class: " + desc.getClass().getName());
      }
   }

   /**
    * Collects PART record values as strings, added only when they differ from the FDS6 defaults.
    */
   private Map<String, String> convertDataFromLegacyPartDesc(IParticleDesc desc, eltabex.domain.particle.Particle dst)
   {
      final Map<String, String> data    = new HashMap<String, String>();
      final FDSRecordSpec       recSpec = (FDSRecordSpec)FDS6Const.getRecordSpecs().get("PART");
      // When no application instance is running, default render properties are used so that
      // conversion still works.
      final FDSRenderProps      props   = EltaBex.getApp() != null ? EltaBex.getApp().getFDSRenderProps() : new FDSRenderProps();

      // This return has to come before the cast below, because a TracerPartDesc is handled
      // separately.
      if (desc instanceof TracerPartDesc) return data; // no data to port

      final GenericPartDesc genericDesc = (GenericPartDesc)desc;
      // A missing initial temperature leaves INITIAL_TEMPERATURE out of the data altogether.
      if (genericDesc.d_thermalProps.d_initTemp != null) {
         addPropIfNotDefault(
            data, props, recSpec, "INITIAL_TEMPERATURE",
            ConvertUtil.c(genericDesc.d_thermalProps.d_initTemp));
      }

      // Copy non-default values
      if (genericDesc instanceof FuelPartDesc) {
         final FuelPyrolysis pyrolysis = (FuelPyrolysis)((FuelPartDesc)desc).d_pyrolysis;
         addPropIfNotDefault(data, props, recSpec, "HEAT_OF_COMBUSTION", ConvertUtil.c(pyrolysis.d_heatOfCombustion));
      }


      return data;
   }

   /**
    * Copies the median diameter and the size-distribution kind. Any distribution that is not
    * Constant is treated as Rosin-Rammler and also carries its minimum and maximum diameters,
    * gamma and sigma. Tracers, and descriptions without a size distribution, leave dst unchanged.
    */
   private void convertDataFromLegacySizeDist(Particle src, final eltabex.domain.particle.Particle dst)
   {
      final IParticleDesc desc = src.getDescription();

      final SizeDistribution legacySizeDist;
      if (desc instanceof FuelPartDesc) {
         legacySizeDist = ((FuelPartDesc)desc).d_sizeDist;
      }
      else if (desc instanceof WaterPartDesc) {
         legacySizeDist = ((WaterPartDesc)desc).d_sizeDist;
      }
      else if (desc instanceof GenericPartDesc) {
         legacySizeDist = ((GenericPartDesc)desc).d_sizeDist;
      }
      else {
         legacySizeDist = null;
      }
      if (legacySizeDist == null) return;

      dst.setDiameter(ConvertUtil.c(legacySizeDist.d_medianDiameter));
      if (legacySizeDist.d_type instanceof SizeDistribution.Constant) {
         dst.setDistribution(eltabex.domain.particle.Particle.Distribution.CONST);
      }
      else {
         final SizeDistribution.RosinRammler rosinRammler = (SizeDistribution.RosinRammler)legacySizeDist.d_type;
         dst.setMaxDiameter(ConvertUtil.c(rosinRammler.d_maxDiameter));
         dst.setMinDiameter(ConvertUtil.c(rosinRammler.d_minDiameter));
         dst.setGammaD(rosinRammler.d_gammaD);
         dst.setSigmaD(rosinRammler.d_sigma);
         dst.setDistribution(eltabex.domain.particle.Particle.Distribution.ROSIN);
      }
   }

   /**
    * Each species is named after its particle plus "_SPEC". For example, particle "WATER" gives
    * the species "WATER_SPEC".
    */
   private eltabex.domain.ExSpec createSpeciesFromLegacyPartDesc(Particle particle, IParticleDesc desc)
   {
      if (desc instanceof FuelPartDesc) {
         final FuelPartDesc fuelPartDesc = (FuelPartDesc)desc;
         final eltabex.domain.ExSpec exSpec = new eltabex.domain.ExSpec(particle.getName() + "_SPEC", 1);
         setSpeciesParamsFromLegacyParticle(particle, exSpec, fuelPartDesc.d_thermalProps, fuelPartDesc.d_pyrolysis, fuelPartDesc.d_sizeDist);
         return exSpec;
      }
      else if (desc instanceof TracerPartDesc) {
         return null;
      }
      else if (desc instanceof WaterPartDesc) {
         final WaterPartDesc waterPartDesc = (WaterPartDesc)desc;
         final eltabex.domain.ExSpec exSpec = new eltabex.domain.ExSpec(particle.getName() + "_SPEC", 1);
         setSpeciesParamsFromLegacyParticle(particle, exSpec, waterPartDesc.d_thermalProps, waterPartDesc.d_pyrolysis, waterPartDesc.d_sizeDist);
         return exSpec;
      }
      else if (desc instanceof GenericPartDesc) {
         final GenericPartDesc genericPartDesc = (GenericPartDesc)desc;
         final eltabex.domain.ExSpec exSpec = new eltabex.domain.ExSpec(particle.getName() + "_SPEC", 1);
         setSpeciesParamsFromLegacyParticle(particle, exSpec, genericPartDesc.d_thermalProps, genericPartDesc.d_pyrolysis, genericPartDesc.d_sizeDist);
         return exSpec;
      }
      else {
         throw new RuntimeException("Unknown particle description class: " + desc.getClass().getName());
      }
   }

   /**
    * Copies the melting temperature, liquid density, specific heat and median diameter. Specific
    * heat becomes a constant Variant.
    */
   private void setSpeciesParamsFromLegacyParticle(
      Particle src,
      final eltabex.domain.ExSpec dst,
      ThermalProps thermalProps,
      Pyrolysis pyrolysis,
      SizeDistribution sizeDist)
   {
      final eltabex.domain.ExSpec.PrimitiveParams primParams = dst.getPrimParams();
      primParams.setMeltingTemp(ConvertUtil.c(pyrolysis.d_meltingTemp));
      // The vaporization temperature and heat of vaporization are copied only for pyrolysis that
      // evaporates. A vaporization species cannot be carried over and is reported as a warning.
      if (pyrolysis.evaporates()) {
         primParams.setVapTemp(ConvertUtil.c(pyrolysis.d_vapTemp));
         primParams.setHoVaporization(ConvertUtil.c(pyrolysis.d_heatOfVap));
         if (pyrolysis.getVaporizationSpecies() != null) {
            d_warnings.addWarning(
               new Warning(
                  Intl.__("No FDS6 equivalent exists for Particle Vaporization Species."),
                  String.format(Intl.__("Vaporization Species dropped from Particle %s."), src.getName())));
         }
      }
      primParams.setDensityLiquid(ConvertUtil.c(thermalProps.d_density));
      primParams.setSpecHeatLiquid(Variant.constant(ConvertUtil.c(thermalProps.d_specificHeat)));
      primParams.setMeanDiameter(ConvertUtil.c(sizeDist.d_medianDiameter));
   }

}
