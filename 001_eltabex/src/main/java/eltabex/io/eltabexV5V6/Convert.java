/*
 * Converts a legacy 2012.1 model, held in a legacy Serialized, into a current Serialized. The
 * top-level fromLegacy converts each section into the matching preset manager of the destination,
 * in a fixed order. References that may point at objects not yet converted are queued as delayed
 * loaders that share one DelayedRef per legacy object; later conversions fill those refs, and all
 * loaders run before defaults are initialised. Signal sources and sinks are gathered during
 * conversion and wired afterwards in connectPins. Every dropped or moved setting adds a Warning to
 * the shared report.
 */
package eltabex.io.eltabexV5V6;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eltabex.Intl;
import eltabex.domain.APyroObject;
import eltabex.domain.ExSpecList;
import eltabex.domain.Serialized;
import eltabex.domain.appearance.MaterialCache;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.boundcond.mat.ReacByproducts;
import eltabex.domain.boundcond.surf.ParticleInjection;
import eltabex.domain.devices.DeviceManager;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.aspiration.Aspirator;
import eltabex.domain.devices.sprayers.SprayModel;
import eltabex.domain.output.Slice;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.ObjectQuantity;
import eltabex.domain.signals.IOutPin;
import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.PyroMod;
import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.Grid;
import eltabex.legacy_2012_1.domain.Hierarchy;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.mat.Material;
import eltabex.legacy_2012_1.domain.controls.ControlBridge;
import eltabex.legacy_2012_1.domain.controls.IControl;
import eltabex.legacy_2012_1.domain.devices.detectors.Timer;
import eltabex.legacy_2012_1.domain.devices.measurers.Clock;
import eltabex.legacy_2012_1.domain.evac.Corr;
import eltabex.legacy_2012_1.domain.evac.Door;
import eltabex.legacy_2012_1.domain.evac.Entr;
import eltabex.legacy_2012_1.domain.evac.Evac;
import eltabex.legacy_2012_1.domain.evac.Evho;
import eltabex.legacy_2012_1.domain.evac.Evss;
import eltabex.legacy_2012_1.domain.evac.Exit;
import eltabex.legacy_2012_1.domain.evac.Pers;
import eltabex.legacy_2012_1.domain.particle.Particle;
import eltabex.legacy_2012_1.domain.signals.ISignalSink;
import eltabex.legacy_2012_1.domain.signals.ISignalSource;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.util.IObjectFilter;
import melvotra.util.LinkedIdentityHashMap;
import melvotra.util.Pair;
import melvotra.util.Warning;
import melvotra.util.WarningReport;
import static eltabex.Intl.__;
import static eltabex.io.eltabexV5V6.ConvertUtil.c;
import java.util.Map.Entry;
import eltabex.EltaBex;
import eltabex.domain.CustomFDSProps;
import eltabex.domain.SimParams;
import eltabex.domain.controls.AControl;
import eltabex.domain.geom.ModelComposite;
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.FDSRenderProps;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.controls.AndOp;
import eltabex.legacy_2012_1.domain.controls.CustomCtrl;
import eltabex.legacy_2012_1.domain.controls.DblGreaterThanOp;
import eltabex.legacy_2012_1.domain.controls.DblLessThanOp;
import eltabex.legacy_2012_1.domain.controls.DeadbandCtrl;
import eltabex.legacy_2012_1.domain.controls.IntEqualOp;
import eltabex.legacy_2012_1.domain.controls.IntGreaterThanOp;
import eltabex.legacy_2012_1.domain.controls.IntLessThanOp;
import eltabex.legacy_2012_1.domain.controls.IntNotEqualOp;
import eltabex.legacy_2012_1.domain.controls.LatchCtrl;
import eltabex.legacy_2012_1.domain.controls.ManualCtrl;
import eltabex.legacy_2012_1.domain.controls.NotOp;
import eltabex.legacy_2012_1.domain.controls.OrOp;
import eltabex.legacy_2012_1.domain.controls.SumOp;
import eltabex.legacy_2012_1.domain.controls.TimeDelayCtrl;
import eltabex.legacy_2012_1.domain.geom.IModelObj;
import java.awt.Color;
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
import eltabex.domain.zones.ZoneMgr;
import eltabex.legacy_2012_1.domain.Floor;
import eltabex.legacy_2012_1.domain.geom.AFDSObject;
import eltabex.legacy_2012_1.domain.geom.GenericGeomSrc;
import eltabex.legacy_2012_1.domain.geom.Hole;
import eltabex.legacy_2012_1.domain.geom.InitRegion;
import eltabex.legacy_2012_1.domain.geom.Obstruction;
import eltabex.legacy_2012_1.domain.geom.PartCloud;
import eltabex.legacy_2012_1.domain.geom.Vent;
import eltabex.legacy_2012_1.domain.particle.FuelPartDesc;
import eltabex.legacy_2012_1.domain.particle.FuelPyrolysis;
import eltabex.legacy_2012_1.domain.particle.GenericPartDesc;
import eltabex.legacy_2012_1.domain.particle.IParticleDesc;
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
import eltabex.domain.IHeatBasedValue;
import eltabex.domain.boundcond.mat.IPyrolysis;
import eltabex.domain.boundcond.mat.MaterialManager;
import eltabex.domain.boundcond.surf.ISurfDesc;
import eltabex.domain.boundcond.surf.InFlowSurfDesc;
import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.SurfaceManager;
import eltabex.domain.particle.ConstColoring;
import eltabex.domain.particle.DropletColoring;
import eltabex.domain.ramp.IRampInput;
import eltabex.domain.ramp.Ramp;
import eltabex.legacy_2012_1.domain.boundcond.mat.LiquidPyrolysis;
import eltabex.legacy_2012_1.domain.boundcond.mat.LiquidReaction;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidPyrolysis;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidReaction;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidReaction.Rate.AESpec;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidReaction.Rate.RefSpec;
import eltabex.legacy_2012_1.domain.boundcond.surf.BlowerSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.BurnerSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.ConstantTempSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.FanSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.LayeredSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.LeakSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.SurfDescStatic;
import eltabex.legacy_2012_1.domain.ramp.RampInputs;
import eltabex.legacy_2012_1.domain.texture.Texture;
import eltabex.legacy_2012_1.domain.texture.TextureDB;
import eltabex.legacy_2012_1.domain.texture.TextureInfo;
import melvotra.scene3d.geom.MatChannel;
import org.jscience.physics.units.SI;
import eltabex.domain.NameGenerator;
import eltabex.domain.TimeBasedValue;
import eltabex.domain.TimeFunction;
import eltabex.domain.boundcond.surf.AirFlow;
import eltabex.domain.boundcond.surf.Backing;
import eltabex.domain.boundcond.surf.Fuel;
import eltabex.domain.boundcond.surf.HeatRelease;
import eltabex.domain.boundcond.surf.ISlip;
import eltabex.domain.boundcond.surf.SpecInjList;
import eltabex.domain.boundcond.surf.SurfComposition;
import eltabex.domain.boundcond.surf.TempRegulation;
import eltabex.domain.boundcond.surf.ZonePath;
import eltabex.domain.reaction.PredefReac;
import eltabex.domain.reaction.ReactionList;
import eltabex.legacy_2012_1.domain.boundcond.surf.SpeciesInjection;
import eltabex.legacy_2012_1.domain.reaction.Reaction;
import eltabex.unitsystem.SIUS;
import java.util.Iterator;
import eltabex.domain.controls.ControlMgr;
import eltabex.domain.devices.detectors.HeatLinkModelMgr;
import eltabex.domain.devices.detectors.SmokeLinkModelMgr;
import eltabex.domain.devices.detectors.SprinklerLinkModelMgr;
import eltabex.domain.devices.sprayers.SprayModelMgr;
import eltabex.domain.evac.CorrList;
import eltabex.domain.evac.DoorList;
import eltabex.domain.evac.EntrList;
import eltabex.domain.evac.EvacList;
import eltabex.domain.evac.EvhoList;
import eltabex.domain.evac.EvssList;
import eltabex.domain.evac.ExitList;
import eltabex.domain.evac.PersList;
import eltabex.domain.hvac.HvacList;
import eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModel;
import eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModel;
import eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModel;
import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.TripFlags;
import eltabex.domain.devices.detectors.APointDetector;
import eltabex.domain.devices.measurers.AMeasuringDevc;
import eltabex.domain.geom.AttachedPointLoc;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.output.Boundaries;
import eltabex.legacy_2012_1.domain.devices.AlarmInfo;
import eltabex.legacy_2012_1.domain.devices.aspiration.AspiratorSampler;
import eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector;
import eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice;
import eltabex.legacy_2012_1.domain.devices.measurers.AABoxMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.FlowMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.GaugeHeatFluxMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.Thermocouple;
import eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler;
import eltabex.domain.output.IsosurfaceMgr;
import eltabex.domain.quantity.Quantity;
import eltabex.legacy_2012_1.domain.output.Isosurface;
import eltabex.legacy_2012_1.domain.quantity.StaticQuantity;
import eltabex.domain.FDSClusterOptions;
import eltabex.domain.FDSRun;
import eltabex.domain.INamed;
import eltabex.domain.ResultsArchive;
import eltabex.domain.output.AMsrStat;
import eltabex.domain.output.Plot3d;
import eltabex.domain.output.ProfList;
import eltabex.domain.output.SliceList;
import eltabex.domain.output.StatisticMgr;
import eltabex.domain.quantity.VelocitySign;
import eltabex.domain.rasterization.RasterizationOptions;
import eltabex.legacy_2012_1.domain.output.GasMsrStat;
import eltabex.legacy_2012_1.domain.output.GridBoundarySlice;
import eltabex.legacy_2012_1.domain.output.IMeasurementStat;
import eltabex.legacy_2012_1.domain.output.PlanarSlice;
import eltabex.legacy_2012_1.domain.output.ProfRec;
import eltabex.legacy_2012_1.domain.output.SolidMsrStat;
import eltabex.legacy_2012_1.domain.output.StatGeom;
import eltabex.legacy_2012_1.melvotra.scene3d.geom.ITexCoordGenerator;
import eltabex.util.Util;
import melvotra.geometry.objs.IGeom;
import melvotra.image.Image;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.geom.IUVObj;
import melvotra.scene3d.geom.MatAttrs;

/**
 * Converts legacy 2012.1 model objects into the current domain types, collecting a warning for
 * each setting that is dropped or moved. Objects that have a direct counterpart are looked up in
 * d_dictionary. Cross-references between objects are settled through d_delayLoadMap, keyed by the
 * legacy object, once their targets are converted; predefined species picked up along the way are
 * registered in d_specList.
 */
public class Convert
{
    /**
     * Report shared with the caller; every conversion step that drops, moves or rewrites a legacy
     * setting appends a Warning here rather than throwing.
     */
    private WarningReport<Warning> d_warnings;
    /**
     * Base directory passed in by the caller; the appearance directory is resolved as its
     * "textures" child.
     */
    private final File d_dbDir;
    /** Since there may be multiple ways of addressing a given material or exspec, use this to map
     * representative legacy objects to converted objects. */
    private Map<Object, DelayedRef> d_delayLoadMap;
    /**
     * Loaders queued by registerForDelayLoad and registerArrayForDelayLoad, kept in insertion
     * order and run once, in that order, near the end of the top-level fromLegacy.
     */
    private Collection<DelayedLoader> d_delayLoaders;
    /**
     * Legacy signal source to converted source. addToConnectionsMap keeps the first mapping seen
     * for a source, and connectPins reads it to find the new output pins.
     */
    private Map<ISignalSource, eltabex.domain.signals.ISignalSource> d_signalSources;
    /**
     * Legacy sink to converted sink, filled only for sinks that have at least one connected
     * source. connectPins walks it in insertion order.
     */
    private Map<ISignalSink, eltabex.domain.signals.ISignalSink> d_signalSinks;
    /**
     * Filled by the evacuation list conversions and read by setEvacProps and fromLegacyEvacProp,
     * so evac properties can point at other evac objects of any kind.
     */
    private Map<NamedPyroObject, eltabex.domain.NamedPyroObject> d_evacMap;
    /**
     * Particles that received a generated species, keyed by legacy particle; tracer particles get
     * no species and are not recorded.
     */
    private Map<Particle, eltabex.domain.particle.Particle> d_convertedParticles;
    // Maps (byproducts, species) pairs to (SPEC_ID, NU_SPEC) entries.
    private Map<Pair<ReacByproducts, NamedPyroObject>, Pair<String, Double>> d_matResMap;
    /** A cache of mixture fraction species. Used as a quick lookup. */
    private Map<ExSpec, eltabex.domain.ExSpec> d_mixFracMap;

    /**
     * Lookup for legacy objects that have a direct current counterpart (geometry, images, property
     * sources, point locations).
     */
    private final LegacyDictionary_2012_1 d_dictionary;
    /**
     * Appearance materials created while converting surface textures collect here; the texture
     * database conversion later copies them into the destination's appearances.
     */
    private final MaterialCache d_appearanceCache;

    /**
     * Top-level converted species list. It stays null until the top-level species conversion, so
     * quantity conversions that add species must run after that step.
     */
    private ExSpecList d_specList;


    /**
     * @param warnings Any errors should be pushed onto this.
     */
    public Convert(File dbDir, WarningReport warnings)
    {
        d_dbDir = dbDir;
        d_warnings = warnings;
        d_delayLoadMap = new HashMap<Object, DelayedRef>();
        d_delayLoaders = new ArrayDeque<DelayedLoader>();
        // Insertion-ordered so that connecting pins later happens in the order objects were met
        // during conversion.
        d_signalSources = new LinkedHashMap<ISignalSource,eltabex.domain.signals.ISignalSource>();
        d_signalSinks = new LinkedHashMap<ISignalSink,eltabex.domain.signals.ISignalSink>();
        d_evacMap = new HashMap<NamedPyroObject, eltabex.domain.NamedPyroObject>();
        d_convertedParticles = new HashMap<Particle, eltabex.domain.particle.Particle>();
        d_matResMap = new HashMap<Pair<ReacByproducts,NamedPyroObject>, Pair<String,Double>>();
        d_mixFracMap = new HashMap<ExSpec, eltabex.domain.ExSpec>();
        d_dictionary = new LegacyDictionary_2012_1();

        // Starts with no known materials, so every appearance created here is one the cache
        // reports as added.
        d_appearanceCache = new MaterialCache(Collections.EMPTY_LIST);
        d_specList = null;

        // Maps a null legacy object to a ref holding null. A delayed load or direct lookup with a
        // null legacy reference, such as a vent with no surface or an object with no evacuation
        // mesh, then yields null instead of failing on a missing key.
        makeAvailableForDelayLoad(null, null);
    }


    private File getAppearanceDBDir()
    {
        return new File(d_dbDir, "textures");
    }


    /**
     * Queues setting the given field of newObj to the converted counterpart
     * of legacyObj once all delayed loads are run.
     */
    private void registerForDelayLoad(Object newObj, Field field, Object legacyObj)
    {
        // One DelayedRef per legacy object is shared by every loader that needs it, so a reference
        // registered before its target is converted is resolved once makeAvailableForDelayLoad
        // later stores the converted object in the same ref.
        if(!d_delayLoadMap.containsKey(legacyObj)) {
            DelayedRef ref = new DelayedRef();
            d_delayLoadMap.put(legacyObj, ref);
            d_delayLoaders.add(new DelayedObjectLoader(newObj, field, ref));
        }
        else {
            // The legacy object already has a ref, either from an earlier registration or because
            // it was already converted; the new loader reuses it.
            d_delayLoaders.add(new DelayedObjectLoader(newObj, field, d_delayLoadMap.get(legacyObj)));
        }
    }


    /**
     * Queues filling newObjs with the converted counterparts of legacyObjs
     * once all delayed loads are run.
     */
    private void registerArrayForDelayLoad(Object[] legacyObjs, Object[] newObjs, Object owner,
                                           Method method, int index)
    {
        // One ref per array slot; two slots holding the same legacy object get the same shared
        // ref, so both receive the same converted object.
        DelayedRef[] refs = new DelayedRef[legacyObjs.length];
        for(int i = 0; i < legacyObjs.length; i++) {
            DelayedRef ref;
            if(!d_delayLoadMap.containsKey(legacyObjs[i])) {
                ref = new DelayedRef();
                d_delayLoadMap.put(legacyObjs[i], ref);
            }
            else {
                ref = d_delayLoadMap.get(legacyObjs[i]);
            }
            refs[i] = ref;
        }
        // A single loader fills the whole target array when the queued loaders run.
        d_delayLoaders.add(new DelayedArrayLoader(newObjs, refs));
    }


    /**
     * Records newObj as the converted counterpart of legacyObj.
     */
    private void makeAvailableForDelayLoad(Object newObj, Object legacyObj)
    {
        // Creating the ref here when absent lets loaders registered earlier and later all share
        // it. Calling set again for the same legacy object replaces the stored value, so the last
        // conversion registered for an object is what delayed loads receive.
        if(!d_delayLoadMap.containsKey(legacyObj))
            d_delayLoadMap.put(legacyObj, new DelayedRef());
        d_delayLoadMap.get(legacyObj).set(newObj);
    }


    /**
     * Order matters here: sections whose converters read d_delayLoadMap directly (surfaces from
     * obstructions and statistics, materials from surface layers, meshes from evac props) must
     * come after the sections that register those objects, while references registered through
     * delay loads may point at anything converted before the loaders run.
     */
    public Serialized fromLegacy(Serialized dst,
                                 eltabex.legacy_2012_1.domain.Serialized src,
                                 MaterialDB db)
    {
        // Grids go first so that evacuation mesh references in geometry and evac properties find
        // their converted grids in the delay-load map.
        fromLegacy(src.grids, dst.grids);
        // Zones are registered before leaks and surface zone paths so that fromLegacy(Zone) can
        // return the already converted zone instead of building a second one.
        fromLegacy(src.zones, dst.zones);
        fromLegacy(src.zoneLeaks, dst.bridges);
        fromLegacy(src.floors, dst.floors);
        // Particles add their generated species directly into the destination species list passed
        // here.
        fromLegacy(src.particles, dst.particles, dst.exSpecs);

        // Materials must be converted before surfaces, because surface layers look materials up in
        // the delay-load map at once and generate a renamed copy for any material not found.
        fromLegacy(src.matmgr, dst.matmgr);
        // Surfaces are converted into the top-level manager, which also links the predefined
        // surfaces and fills the appearance cache from textures.
        fromLegacy(src.surfmgr, dst.surfmgr, true, src.textures, dst.matmgr, db);
        // The returned list is kept as d_specList; later quantity conversions add predefined
        // species to it.
        d_specList = fromLegacy(src.exSpecs, dst.exSpecs, true);
        // Residues can only be attached now, since they are looked up by name in the converted
        // materials and species.
        addResidues(dst);
        // Reactions read species names from dst.exSpecs and may write ambient values into
        // dst.simParams, which is then filled by the later simParams step.
        fromLegacy(src.reactions, dst.reactions, dst.simParams, dst.exSpecs);

        // Legacy HVAC objects are not converted; this step only warns when any exist.
        fromLegacy(src.hvacSystem, dst.hvacSystem);
        // Obstructions read their surfaces from the delay-load map immediately, so surfaces must
        // already be converted.
        fromLegacy(src.obstructions, dst.obstructions);
        // Background species handling and surface-valued evac props rely on species and surfaces
        // converted above.
        fromLegacy(src.simParams, dst.simParams, d_specList);
        dst.enableFdsEvac = src.enableFdsEvac;
        // The evac lists create bare objects and record them in d_evacMap; their properties are
        // filled by setEvacProps once every evac object exists.
        fromLegacy(src.perss, dst.perss);
        fromLegacy(src.exits, dst.exits);
        fromLegacy(src.evacs, dst.evacs);
        fromLegacy(src.entrs, dst.entrs);
        fromLegacy(src.evhos, dst.evhos);
        fromLegacy(src.corrs, dst.corrs);
        fromLegacy(src.evsss, dst.evsss);
        fromLegacy(src.doors, dst.doors);
        // Runs after all eight evac lists so that properties referring to another evac object
        // resolve through d_evacMap.
        setEvacProps(src, dst);


        // Controls are ControlBridges here; other control types are converted on demand when a
        // sink's input refers to them.
        fromLegacy(src.controls, dst.controls);
        fromLegacy(src.heatLinkModels, dst.heatLinkModels);
        fromLegacy(src.smokeLinkModels, dst.smokeLinkModels);
        fromLegacy(src.sprkLinkModels, dst.sprkLinkModels);
        fromLegacy(src.sprayModels, dst.sprayModels);
        // Devices register their sinks and sources for pin wiring and queue delayed references to
        // link models, spray models and dry pipes.
        fromLegacy(src.devices, dst.devices);

        // The boundary output is replaced by a newly built object rather than filled in place.
        dst.boundaryOutput = fromLegacy(src.boundaryOutput, dst.boundaryOutput);
        fromLegacy(src.isosurfaces, dst.isosurfaces);

        fromLegacy(src.plot3d, dst.plot3d);
        fromLegacy(src.slices, dst.slices);
        fromLegacy(src.profs, dst.profs);
        fromLegacy(src.msrStats, dst.msrStats);

        // Must follow the surface conversion, since the appearance materials copied here are
        // created while converting surface textures.
        fromLegacy(src.textures, dst.appearances);

        // Like boundary output, rasterization options are rebuilt and assigned instead of updated
        // in place.
        dst.rastProps = fromLegacy(src.rastProps, dst.rastProps);
        dst.unprocessedRecords = src.unprocessedRecords;

        dst.lastFDSRun = fromLegacy(src.lastFDSRun, dst.lastFDSRun);
        dst.clusterOptions = fromLegacy(src.clusterOptions, dst.clusterOptions);
        fromLegacy(src.resultsArchive, dst.resultsArchive);
        // Protection flag and password hash are copied unchanged.
        dst.d_protect = src.d_protect;
        dst.d_protectPassHash = src.d_protectPassHash;

        // run delayed loads before initializing defaults
        for(DelayedLoader loader : d_delayLoaders)
            loader.run();

        // Delayed references must be filled first, otherwise defaults would be set up over objects
        // whose referenced fields are still null.
        dst.initDefaults(true);

        // Aspirator sampler lines get their sampler through delayed loads, so re-setting the lines
        // is only useful after the loaders have run.
        linkAspiratorLines(dst.devices);

        // Wiring waits until every device, control and connectable object has been converted and
        // recorded.
        connectPins();

        // Last step, because it looks up converted objects in the delay-load map and only objects
        // registered there can keep their disabled state.
        updateEnabled(src);

        return dst;
    }


    private void updateEnabled(eltabex.legacy_2012_1.domain.Serialized src)
    {
        // The filter singles out enabled objects; the loop below expects to receive only disabled
        // ones, as the assert states.
        IObjectFilter<IPyroObject> filter = new IObjectFilter<IPyroObject>() {
                public boolean shouldFilter(IPyroObject object) {
                    return object.isEnabled();
                }
            };

        // Walks every legacy model member, including nested composite members, flattened to plain
        // pyro objects.
        for(IPyroObject object : Hierarchy.flatten(PyroMod.getMembers(src, true), IPyroObject.class, filter)) {
            assert !object.isEnabled();
            if(!object.isEnabled()) {
                // A disabled object converted through makeAvailableForDelayLoad is found by
                // identity of its legacy key and its converted counterpart is disabled too.
                if(d_delayLoadMap.containsKey(object)) {
                    DelayedRef ref = d_delayLoadMap.get(object);
                    APyroObject newObj = (APyroObject)ref.get();
                    newObj.setEnabled(false);
                }
                else {
                    // Objects never registered cannot be traced to their converted counterpart, so
                    // the user is warned instead. Unnamed objects are identified by their hash
                    // code in the message.
                    String msg;
                    String objName;
                    if(object instanceof NamedPyroObject)
                        objName = ((NamedPyroObject)object).getName();
                    else
                        objName = ""+object.hashCode();
                    msg = String.format(Intl.__("Unable to maintain disabled status on "+
                                           "%s: %s"), object.getClass().getSimpleName(),
                                        objName);
                    d_warnings.addWarning(new Warning(msg, Intl.__("Updated value must "+
                                                              "be disabled manually.")));
                }
            }
        }
    }


    private void addResidues(Serialized dst)
    {
        // Each entry was recorded while converting a material's byproducts: the key pairs the new
        // byproducts with the legacy residue object, the value holds the residue name and its
        // yield.
        for(Map.Entry<Pair<ReacByproducts,NamedPyroObject>,Pair<String,Double>> e : d_matResMap.entrySet()) {
            ReacByproducts reaction = e.getKey().v1;
            String byProd = e.getValue().v1;
            double mass = e.getValue().v2;

            // Material residues are matched by name in the converted material manager; a name that
            // is not found leaves the byproducts without that residue and without a warning.
            if(e.getKey().v2 instanceof Material) {
                eltabex.domain.boundcond.mat.Material mat = dst.matmgr.get(byProd);
                if(mat != null)
                    reaction.addResidue(mat, mass);
            }
            else if(e.getKey().v2 instanceof ExSpec) {
                // a predefined species residue while water vapor is missing
                if(eltabex.legacy_2012_1.domain.ExSpecList.isPredefinedSpecies(byProd) &&
                   dst.exSpecs.get("WATER VAPOR") == null)
                {
                    // Example: a legacy reaction with d_nuWater = 0.3 was recorded as ("WATER
                    // VAPOR", 0.3); if the converted list has no WATER VAPOR species yet, one is
                    // created from the predefined set here, so the lookup below finds it and adds
                    // a residue of 0.3.
                    eltabex.domain.ExSpec predefined =
                        new eltabex.domain.ExSpec(ExSpecList.getPredefinedSpecies("WATER VAPOR"));
                    predefined.setType(1);
                    dst.exSpecs.add(predefined);
                }
                // Species residues are also matched by name; an unmatched name is silently
                // skipped.
                eltabex.domain.ExSpec spec = dst.exSpecs.get(byProd);
                if(spec != null)
                    reaction.addResidue(spec, mass);
            }
        }
    }


    private void linkAspiratorLines(DeviceManager mgr)
    {
        // Copies each aspirator's sampler lines into a fresh list and sets it back, so
        // setSamplerLines runs again on lines whose samplers the delayed loads have now filled.
        for(IDevice device : mgr.flatten())
            if(device instanceof Aspirator) {
                Aspirator aspirator = (Aspirator)device;
                List aspLines = new ArrayList();
                aspLines.addAll(aspirator.getSamplerLines());
                aspirator.setSamplerLines(aspLines);
            }
    }


    /**
     * Looks for converted particles whose species equals one of the defaults in PartToSpecDefaults
     * and decides, from what still references the particle, whether the particle, its species and
     * a matching default spray model can be removed from the destination.
     */
    private void removeRedundantExSpec(Serialized dst)
    {
        PartToSpecDefaults specDefaults = new PartToSpecDefaults();
        for(Map.Entry<Particle, eltabex.domain.particle.Particle> e : d_convertedParticles.entrySet()) {
            eltabex.domain.ExSpec pSpec =
                e.getValue().getSpecies();
            for(eltabex.domain.ExSpec defSpec : specDefaults.d_specs) {
                if(pSpec.equals(defSpec)) {
                    Object obj = isObjReferenced(e.getValue(), dst);
                    if(obj == null || obj instanceof IQuantity ||
                       obj instanceof ParticleInjection) {
                        if(!(obj instanceof IQuantity)) {
                            dst.particles.remove((eltabex.domain.IPyroObject) e.getValue());
                            dst.exSpecs.remove(pSpec);
                        }
                        continue;
                    }
                    Object otherObj = null;
                    for(SprayModel defModel : specDefaults.d_sprayModels)
                        if(defModel.equals(obj)) {
                            otherObj = isObjReferenced(obj, dst);
                            break;
                        }
                    if(otherObj != null)
                        continue;
                    dst.sprayModels.remove((eltabex.domain.IPyroObject) obj);
                    dst.particles.remove((eltabex.domain.IPyroObject) e.getValue());
                    dst.exSpecs.remove(pSpec);
                }
            }
        }
    }


    private Object isObjReferenced(Object obj, Serialized dst)
    {
        Object result = null;
        // check delayed loads
        for(DelayedLoader loader : d_delayLoaders) {
            if(((DelayedObjectLoader)loader).d_ref.get() == obj) {
                result = ((DelayedObjectLoader)loader).d_newObj;
                break;
            }
        }
        // check slices
        for(Slice slice : dst.slices.flatten()) {
            IQuantity quant = slice.getQuantity();
            IQuantity otherQuant = quantRefsObject(quant, obj);
            if(otherQuant != null) {
                result = otherQuant;
                break;
            }
        }
        return result;
    }

    /**
     * Matches by identity, so an equal but distinct object in the quantity's list does not count
     * as a reference.
     */
    private IQuantity quantRefsObject(IQuantity quant, Object obj)
    {
        if(quant instanceof ObjectQuantity) {
            ObjectQuantity objQuant = (ObjectQuantity)quant;
            for(eltabex.domain.IPyroObject testObj : objQuant.objects) {
                if(testObj == obj)
                    return objQuant;
            }
        }
        return null;
    }


    /**
     * Converts one evacuation property value. Grids come from the delay-load map, other named
     * objects from d_evacMap, dictionary-known legacy types from the dictionary, and maps are
     * converted key by key and value by value.
     */
    private Object fromLegacyEvacProp(Object value)
    {
        if(value == null)
            return null;
        if(value instanceof NamedPyroObject) {
            // Grids are converted before the evac lists, so their ref already holds the new grid.
            if(value instanceof Grid)
                return d_delayLoadMap.get(value).get();
            // A named object that is not an evacuation object yields null here.
            return d_evacMap.get(value);
        }
        // Values with a direct current counterpart are taken from the dictionary.
        if(value instanceof ILegacy_2012_1)
            return d_dictionary.get((ILegacy_2012_1)value);
        if(value instanceof UnitDouble[])
            return ConvertUtil.c((UnitDouble[])value);
        // Maps are rebuilt recursively as identity maps, so converted objects used as keys keep
        // distinct entries even if they compare equal. For example, a map from a legacy Exit to a
        // number becomes a map from the converted Exit to the same number.
        if(value instanceof Map) {
            Map srcMap = (Map)value;
            Map dstMap = new LinkedIdentityHashMap(srcMap.size());
            for(Map.Entry entry : (Set<Map.Entry>)srcMap.entrySet())
                dstMap.put(fromLegacyEvacProp(entry.getKey()), fromLegacyEvacProp(entry.getValue()));
            return dstMap;
        }
        return value;
    }


    /**
     * Each legacy evac object is found in d_evacMap and every property is copied with its value
     * converted; the key strings are kept unchanged.
     */
    private void setEvacProps(eltabex.legacy_2012_1.domain.Serialized src, Serialized dst)
    {
        for(Pers pers : src.perss.flatten()) {
            eltabex.domain.evac.Pers newPers = (eltabex.domain.evac.Pers)d_evacMap.get(pers);
            for(Map.Entry entry : pers.getProps().entrySet())
                newPers.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Exit exit : src.exits.flatten()) {
            eltabex.domain.evac.Exit newExit = (eltabex.domain.evac.Exit)d_evacMap.get(exit);
            for(Map.Entry entry : exit.getProps().entrySet())
                newExit.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Evac evac : src.evacs.flatten()) {
            eltabex.domain.evac.Evac newEvac = (eltabex.domain.evac.Evac)d_evacMap.get(evac);
            for(Map.Entry entry : evac.getProps().entrySet())
                newEvac.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Entr entr : src.entrs.flatten()) {
            eltabex.domain.evac.Entr newEntr = (eltabex.domain.evac.Entr)d_evacMap.get(entr);
            for(Map.Entry entry : entr.getProps().entrySet())
                newEntr.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Evho evho : src.evhos.flatten()) {
            eltabex.domain.evac.Evho newEvho = (eltabex.domain.evac.Evho)d_evacMap.get(evho);
            for(Map.Entry entry : evho.getProps().entrySet())
                newEvho.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Corr corr : src.corrs.flatten()) {
            eltabex.domain.evac.Corr newCorr = (eltabex.domain.evac.Corr)d_evacMap.get(corr);
            for(Map.Entry entry : corr.getProps().entrySet())
                newCorr.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Evss evss : src.evsss.flatten()) {
            eltabex.domain.evac.Evss newEvss = (eltabex.domain.evac.Evss)d_evacMap.get(evss);
            for(Map.Entry entry : evss.getProps().entrySet())
                newEvss.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
        for(Door door : src.doors.flatten()) {
            eltabex.domain.evac.Door newDoor = (eltabex.domain.evac.Door)d_evacMap.get(door);
            for(Map.Entry entry : door.getProps().entrySet())
                newDoor.setProp((String)entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
    }


    /**
     * Records newObj as the counterpart of legacyObj for signal connections,
     * converting any not yet converted sources feeding legacyObj.
     */
    private void addToConnectionsMap(Object newObj, Object legacyObj)
    {
        // Every legacy Clock maps to the single current Clock instance, so all clock sources
        // connect to the same object.
        if(legacyObj instanceof Clock)
            newObj = eltabex.domain.devices.measurers.Clock.INSTANCE;
        // The first converted object recorded for a source wins; later calls for the same legacy
        // source leave the mapping alone.
        if(legacyObj instanceof ISignalSource && !d_signalSources.containsKey(legacyObj))
            d_signalSources.put((ISignalSource)legacyObj, (eltabex.domain.signals.ISignalSource)newObj);
        if(legacyObj instanceof ISignalSink) {
            // For sinks, any source feeding the input that has not been converted yet is converted
            // here, so pins can still be wired even when the source sits outside the converted
            // managers.
            Set<ISignalSource> connectedSources = ((ISignalSink)legacyObj).getInputPin().getConnectedSources();
            // A sink with no inputs has nothing to wire and is not recorded in d_signalSinks.
            if(connectedSources.isEmpty())
                return;
            for(ISignalSource source : connectedSources) {
                Object converted = null;
                // Bridges are converted with the control manager; other controls are converted
                // here unless the delay-load map already knows them.
                if(source instanceof IControl && !(source instanceof ControlBridge)) {
                    if(d_delayLoadMap.containsKey(source))
                        continue;
                    converted = fromLegacy((IControl)source);
                }
                else if(source instanceof Clock) {
                    // Clocks are converted every time they are seen. The check at the top of this
                    // method maps them all to the same instance anyway.
                    converted = fromLegacy((eltabex.legacy_2012_1.domain.devices.IDevice)source);
                }
                else if(source instanceof Timer && !d_delayLoadMap.containsKey(source)) {
                    // A Timer not yet registered is converted through the general device
                    // conversion, which also records it for wiring and delay loads.
                    converted = fromLegacy((Timer)source);
                }
                // Recursing lets a newly converted source register itself as a source and, if it
                // is also a sink, pull in its own inputs.
                if(converted != null)
                    addToConnectionsMap(converted, source);
            }
            // The sink is recorded only after its sources, so connectPins finds a converted source
            // for each input.
            if(!d_signalSinks.containsKey(legacyObj))
                d_signalSinks.put((ISignalSink)legacyObj, (eltabex.domain.signals.ISignalSink)newObj);
        }
    }


    /**
     * For every recorded sink, each legacy input source is mapped to its converted source and
     * connected to the sink's input.
     */
    private void connectPins()
    {
        for(Map.Entry<ISignalSink, eltabex.domain.signals.ISignalSink> entry : d_signalSinks.entrySet()) {
            for(ISignalSource source : entry.getKey().getInputPin().getConnectedSources()) {
                eltabex.domain.signals.ISignalSource newSource = d_signalSources.get(source);
                eltabex.domain.signals.ISignalSink newSink = entry.getValue();
                // Only the first compatible output pin is connected; a source with several
                // compatible pins feeds the sink once.
                for(IOutPin pin : newSource.getOutputPins()) {
                    if(newSink.getInputPin().isCompatible(pin)) {
                        newSink.getInputPin().connect(pin);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Maps each legacy control operator to its current class, converting numeric thresholds
     * through c; any other control type yields null.
     */
    private eltabex.domain.controls.IControl fromLegacy(IControl ctrl) {
        AControl res = null;
        if (ctrl instanceof DblGreaterThanOp) {
            DblGreaterThanOp op = (DblGreaterThanOp)ctrl;
            res = new eltabex.domain.controls.DblGreaterThanOp(c(op.getN()));
        } else if (ctrl instanceof DblLessThanOp) {
            DblLessThanOp op = (DblLessThanOp)ctrl;
            res = new eltabex.domain.controls.DblLessThanOp(c(op.getN()));
        } else if (ctrl instanceof IntLessThanOp) {
            IntLessThanOp op = (IntLessThanOp)ctrl;
            res = new eltabex.domain.controls.IntLessThanOp(op.getN());
        } else if (ctrl instanceof IntGreaterThanOp) {
            IntGreaterThanOp op = (IntGreaterThanOp)ctrl;
            res = new eltabex.domain.controls.IntGreaterThanOp(op.getN());
        } else if (ctrl instanceof IntEqualOp) {
            IntEqualOp op = (IntEqualOp)ctrl;
            res = new eltabex.domain.controls.IntEqualOp(op.getN());
        } else if (ctrl instanceof IntNotEqualOp) {
            IntNotEqualOp op = (IntNotEqualOp)ctrl;
            res = new eltabex.domain.controls.IntNotEqualOp(op.getN());
        } else if (ctrl instanceof AndOp) {
            res = new eltabex.domain.controls.AndOp();
        } else if (ctrl instanceof OrOp) {
            res = new eltabex.domain.controls.OrOp();
        } else if (ctrl instanceof NotOp) {
            res = new eltabex.domain.controls.NotOp();
        } else if (ctrl instanceof SumOp) {
            res = new eltabex.domain.controls.SumOp();
        } else if (ctrl instanceof CustomCtrl) {
            CustomCtrl ctrl2 = (CustomCtrl)ctrl;
            // CustomCtrl keeps the legacy enabled flag in its constructor along with the converted
            // trip values.
            res = new eltabex.domain.controls.CustomCtrl(ctrl.isEnabled(),
                    c(ctrl2.getTripValues()));
        } else if (ctrl instanceof DeadbandCtrl) {
            DeadbandCtrl ctrl2 = (DeadbandCtrl)ctrl;
            res = new eltabex.domain.controls.DeadbandCtrl(
                    ctrl2.getTripDirection(),
                    c(ctrl2.getLowerBound()),
                    c(ctrl2.getUpperBound()));
        } else if (ctrl instanceof LatchCtrl) {
            res = new eltabex.domain.controls.LatchCtrl();
        } else if (ctrl instanceof ManualCtrl) {
            ManualCtrl ctrl2 = (ManualCtrl)ctrl;
            // A manual control carries its raw FDS text and name across unchanged.
            res = new eltabex.domain.controls.ManualCtrl(ctrl2.getFDSText(), ctrl2.getName());
        } else if (ctrl instanceof TimeDelayCtrl) {
            res = new eltabex.domain.controls.TimeDelayCtrl(c(((TimeDelayCtrl)ctrl).getTimeDelay()));
        }

        return res;
    }

    /**
     * Copies each parameter group into the existing destination groups, then carries over the
     * free-form custom properties stored under the TIME, DUMP, RADI and MISC record names.
     */
    private SimParams fromLegacy(eltabex.legacy_2012_1.domain.SimParams p, SimParams sp,
            ExSpecList speciesList) {
        sp.setJobTitle(p.getJobTitle());
        fromLegacy(p.getTime(), sp.getTime());
        fromLegacy(p.getCalculations(), sp.getCalculations());
        fromLegacy(p.getEnvironment(), sp.getEnvironment());
        fromLegacy(p.getRadiTransport(), sp.getRadiTransport());
        fromLegacy(p.getFileOutput(), sp.getFileOutput());
        fromLegacy(p.getParticles(), sp.getParticles());
        fromLegacy(p.getMisc(), sp.getMisc(), speciesList);
        sp.setCustomFDSProps("TIME", fromLegacy(p.getCustomFDSProps("TIME")));
        sp.setCustomFDSProps("DUMP", fromLegacy(p.getCustomFDSProps("DUMP")));
        sp.setCustomFDSProps("RADI", fromLegacy(p.getCustomFDSProps("RADI")));
        sp.setCustomFDSProps("MISC", fromLegacy(p.getCustomFDSProps("MISC")));
        return sp;
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Time old,
            SimParams.Time t) {
        // Time values are unit-converted; wall increment and the lock flags are copied as they
        // are.
        t.setInitTimeStep(c(old.getInitTimeStep()));
        t.setWallIncrement(old.getWallIncrement());
        t.setStartTime(c(old.getStartTime()));
        t.setStopTime(c(old.getStopTime()));
        t.setTimeStepLocks(old.lockTimeSteps(), old.restrictTimeSteps());

        // Evac-related time properties pass through fromLegacyEvacProp, so object and map values
        // are converted like other evac props.
        Map<String, Object> oldEvacProps = old.getEvacProps();
        for (Entry<String, Object> entry : oldEvacProps.entrySet()) {
            t.setEvacProp(entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Calculations old,
            SimParams.Calculations c) {
        c.setCorrectBaroclinicTorque(old.isCorrectBaroclinicTorque());
        // The legacy turbulence-model flag has no current setting; it is reported and otherwise
        // ignored.
        if(old.getUseMLTurbulentModel()) {
            d_warnings.addWarning(new Warning(
                    __("FDS no longer supports the H_EDDY parameter in the MISC " +
                            "namelist (Moinuddin and Li Turbulent Model)."),
                    __("Moinuddin and Li Turbulent Model dropped from MISC record.")
            ));
        }
        c.setCalcDNS(old.calcDNS());
        // The legacy range getters return two-element arrays: index 0 is passed as the lower bound
        // and index 1 as the upper.
        c.setCflRange(old.getCflRange()[0], old.getCflRange()[1]);
        c.setVnRange(old.getVnRange()[0], old.getVnRange()[1]);
        c.setCsmag(old.getCsmag());
        c.setPrandtlNum(old.getPrandtlNum());
        c.setSchmidtNum(old.getSchmidtNum());
        // A freshly built legacy Calculations supplies the legacy defaults, so only convection
        // coefficients that were changed from those defaults produce a warning.
        eltabex.legacy_2012_1.domain.SimParams.Calculations defC =
                new eltabex.legacy_2012_1.domain.SimParams.Calculations();
        // For example, if C_FORCED had been changed to 1.5 the warning text would read
        // "C_FORCED=1.500 dropped from MISC record.", because the format rounds to three decimals.
        if (old.getCForced() != defC.getCForced()) {
            d_warnings.addWarning(new Warning(
                    __("Forced convection coefficient now set individually for surfaces."),
                    String.format(__("%s=%.3f dropped from MISC record."), "C_FORCED",
                            old.getCForced())
            ));
        }
        if (old.getCHorizontal() != defC.getCHorizontal()) {
            d_warnings.addWarning(new Warning(
                    __("Horizontal convection coefficient now set individually for surfaces."),
                    String.format(__("%s=%.3f dropped from MISC record."), "C_HORIZONTAL",
                            old.getCHorizontal())
            ));
        }
        if (old.getCVertical() != defC.getCVertical()) {
            d_warnings.addWarning(new Warning(
                    __("Vertical convection coefficient now set individually for surfaces."),
                    String.format(__("%s=%.3f dropped from MISC record."), "C_VERTICAL",
                            old.getCVertical())
            ));
        }
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Environment old,
            eltabex.domain.SimParams.Environment e) {
        // Relative humidity is copied as a plain number; the other ambient values go through unit
        // conversion.
        e.setRelHumidity(old.getRelHumidity());
        e.setAmbVel(c(old.getAmbVel()));
        e.setAmbTemp(c(old.getAmbTemp()));
        e.setAmbPressure(c(old.getAmbPressure()));
        e.setAtmLapseRate(c(old.getAtmLapseRate()));
        e.setGroundLevel(c(old.getGroundLevel()));
        // Each gravity component falls back to the destination's current component when the legacy
        // variant is neither a constant, a default nor a ramp.
        e.setGravityAccel(
                fromLegacy(old.getGravityX(), e.getGravityX()),
                fromLegacy(old.getGravityY(), e.getGravityY()),
                fromLegacy(old.getGravityZ(), e.getGravityZ()));
    }

    /**
     * Converts a legacy variant: a unit value becomes a constant, a default marker becomes
     * Variant.DEFAULT, a ramp is converted, and anything else, including null, returns def
     * unchanged.
     */
    private Variant fromLegacy(eltabex.legacy_2012_1.domain.Variant var,
            Variant def) {
        Variant v = def;
        if (var instanceof eltabex.legacy_2012_1.domain.Variant.UnitDoubleVar) {
            v = Variant.constant(c((UnitDouble)var.val));
        } else if (var instanceof eltabex.legacy_2012_1.domain.Variant.DefaultVar) {
            v = Variant.DEFAULT;
        } else if (var instanceof eltabex.legacy_2012_1.domain.Variant.RampVar) {
            v = Variant.ramp(fromLegacy(
                ((eltabex.legacy_2012_1.domain.Variant.RampVar)var).val));
        }

        return v;
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.RadiationTransport old,
            eltabex.domain.SimParams.RadiationTransport t) {
        t.setRadiationOn(old.isRadiationOn());
        t.setAngleIncrement(old.getAngleIncrement());
        // The extra fuel bands option has no current setting; it is reported and dropped.
        if (old.isIncludeExtraFuelBands()) {
            d_warnings.addWarning(new Warning(
                    __("EltaBex no longer supports CH4_BANDS parameter in the MISC namelist."),
                    __("Use Additional Fuel Bands dropped from MISC record.")
            ));
        }
        t.setConstAbsorptionCoef(c(old.getConstAbsorptionCoef()));
        t.setNumPolarAngles(old.getNumPolarAngles());
        t.setNumSolidAngles(old.getNumSolidAngles());
        t.setRadCalcPathLen(c(old.getRadCalcPathLen()));
        t.setRadiativeLossFraction(old.getRadiativeLossFraction());
        t.setAssumedRadSourceTemp(c(old.getAssumedRadSourceTemp()));
        t.setTimeStepInc(old.getTimeStepInc());
        t.setNonGrayGasAssumption(old.isNonGrayGasAssumption());
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.FileOutput old,
            SimParams.FileOutput o) {
        o.setLimitCSVColumns(old.isLimitCSVColumns());
        o.setDtBoundaryFile(c(old.getDtBoundaryFile()));
        o.setDtDeviceFiles(c(old.getDtDeviceFiles()));
        o.setDtHeatReleaseRateFiles(c(old.getDtHeatReleaseRateFiles()));
        o.setDtIsofFiles(c(old.getDtIsofFiles()));
        o.setDtParticleFiles(c(old.getDtParticleFiles()));
        o.setDtRestartFile(c(old.getDtRestartFile()));
        o.setDtSliceFiles(c(old.getDtSliceFiles()));
        o.setDtMassFiles(c(old.getDtMassFiles()));
        o.setDtPlot3dFile(c(old.getDtPlot3dFile()));
        o.setDtProfileDumpInterval(c(old.getDtProfileDumpInterval()));
        o.setNumOutputFrames(old.getNumOutputFrames());
        o.setVisualize3dSmoke(old.isVisualize3dSmoke());
        o.setWriteSpeciesMassFile(old.isWriteSpeciesMassFile());
        o.setWritePlot3dXYZFile(old.isWritePlot3dXYZFile());
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Particles old,
            SimParams.Particles p) {
        p.setPourousFloor(old.isPourousFloor());
        p.setAllowUndersideDroplets(old.getAllowUndersideDroplets());
        p.setMaxParticlesPerMesh(old.getMaxParticlesPerMesh());
    }

    /**
     * Moves the legacy background species into a BACKGROUND flag on the species' custom
     * properties. A name that is neither in the list nor predefined is ignored without a warning,
     * and AIR is not added when missing.
     */
    private void setBGSpec(ExSpecList speciesList, String newBG) {
        eltabex.domain.ExSpec s = speciesList.get(newBG);
        if (s == null) {
            if (!ExSpecList.isPredefinedSpecies(newBG)) {
                return;
            }
            if (newBG.equals(ExSpecList.Predefined.AIR.getName())) {
                return;
            }
            // A predefined background species not yet in the list is added and then fetched again
            // from the list, so the properties below are set on the stored object.
            speciesList.add(ExSpecList.getPredefinedSpecies(newBG));
            s = speciesList.get(newBG);
        }

        // The BACKGROUND entry is merged with the species' existing custom properties instead of
        // replacing them.
        CustomFDSProps advProps = s.getCustomFDSProps();
        Map<String, String> newProps = new HashMap<>();
        FDSRecordSpec recspec = FDS6Const.getRecordSpecs().get("SPEC");
        // The FDS application's render properties are used when it is running; otherwise default
        // render properties format the value. The entry is only added if true differs from the
        // SPEC record's default.
        addPropIfNotDefault(newProps, EltaBex.getApp() != null ?
                EltaBex.getApp().getFDSRenderProps() : new FDSRenderProps(), recspec,
                "BACKGROUND", true);

        s.setCustomFDSProps(
                CustomFDSProps.union(advProps, new CustomFDSProps(newProps)));

        d_warnings.addWarning(new Warning(
                __("EltaBex no longer supports the BACKGROUND parameter in the SPEC namelist."),
                String.format(__("%s moved to %s Advanced Parameters."),
                        "BACKGROUND", newBG)
        ));
    }

    /**
     * Misc conversion depends on species and surfaces already being converted: the background
     * species is resolved in speciesList and surface-valued evac props are read from the
     * delay-load map.
     */
    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Misc old,
            SimParams.Misc m, ExSpecList speciesList) {
        String background = old.getBackgroundSpecies();
        setBGSpec(speciesList, background);
        try {
            // The default surface is set by reflection on a private field; renaming that field
            // makes getDeclaredField fail at runtime, which is rethrown as a RuntimeException
            // rather than caught.
            Field target = SimParams.Misc.class.getDeclaredField("d_surfDefault");
            registerForDelayLoad(m, target, old.getSurfDefault());
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        m.setTextureOrigin(c(old.getTextureOrigin()));
        if(old.predictCOProd()) {
            d_warnings.addWarning(new Warning(
                    __("CO Production now handled by finite element reactions."),
                    __("CO Production dropped from MISC record.")
            ));
        }
        // Evac props that are not surfaces are copied without conversion, unlike the Time evac
        // props.
        m.setForceMixFracFlag(old.getForceMixFracFlag());

        // Surface-valued evac props are resolved through the delay-load map.
        Map<String, Object> oldEvacProps = old.getEvacProps();
        for (Entry<String, Object> entry : oldEvacProps.entrySet()) {
            if (entry.getValue() instanceof Surface) {
                String key = entry.getKey();
                Surface s = (Surface)entry.getValue();
                DelayedRef ref = d_delayLoadMap.get(s);
                // A surface not found in the delay-load map leaves this evac property unset, and
                // the user is told INERT is used instead.
                if (ref == null) {
                    d_warnings.addWarning(new Warning(
                            __("SURF: Problem converting field EVAC_DEFAULT."),
                            __("Surface INERT set as default.")
                    ));
                } else {
                    m.setEvacProp(key, (eltabex.domain.boundcond.surf.Surface)ref.get());
                }
            } else {
                m.setEvacProp(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Rebuilds a geometry composite recursively under the same name, converting leaf members
     * through the IModelObj conversion.
     */
    private ModelComposite fromLegacy(final eltabex.legacy_2012_1.domain.geom.ModelComposite comp,
    		ModelComposite newComp) {
        newComp.setName(comp.getName());
        for (IPyroObject obj : comp.getMembers()) {
            if (obj instanceof Composite) {
                eltabex.legacy_2012_1.domain.geom.ModelComposite mc =
                        (eltabex.legacy_2012_1.domain.geom.ModelComposite)obj;
                newComp.add(fromLegacy(mc, new ModelComposite(mc.getName())));
            } else {
                // Every non-composite member must be an IModelObj, or the cast throws. A member that
                // no branch converts is left out.
                final eltabex.domain.geom.IModelObj converted = fromLegacy((IModelObj)obj);
                if (converted != null) newComp.add(converted);
            }
        }

        return newComp;
    }

    /**
     * Dispatches on the legacy geometry type, builds the current object, copies colours and
     * evacuation props, then registers it for signal wiring and delayed loads. An unsupported type
     * yields null and is not registered.
     */
    private eltabex.domain.geom.IModelObj fromLegacy(IModelObj legacyObj)
    {
        // Convert legacy -> generic type
        eltabex.domain.geom.IModelObj genericObjConverted = null;
        if (legacyObj instanceof GenericGeomSrc) {
            final GenericGeomSrc legacyGeomSrc = (GenericGeomSrc)legacyObj;
            genericObjConverted = new eltabex.domain.geom.GenericGeomSrc(
                legacyGeomSrc.getName(),
                fromLegacy(legacyGeomSrc.getGeom()),
                fromLegacy(legacyGeomSrc.getTexCoordGen()),
                fromLegacy(legacyGeomSrc.getDisplayProps()));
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
            for (final Surface legacySurf : legacyObstruction.getSurfaces()) {
                // Surfaces are read from the delay-load map at once rather than queued, so the
                // surface manager must be converted first.
                convertedSurfs.add((eltabex.domain.boundcond.surf.Surface)d_delayLoadMap.get(legacySurf).get());
            }

            final eltabex.domain.boundcond.surf.Surface[] convertedSurfaces =
                convertedSurfs.toArray(new eltabex.domain.boundcond.surf.Surface[convertedSurfs.size()]);

            final eltabex.domain.geom.Obstruction converted = new eltabex.domain.geom.Obstruction(
                legacyObstruction.getName(),
                fromLegacy(legacyObstruction.getGeom()),
                convertedSurfaces);

            // Bulk density is unit-converted; all obstruction options are rebuilt from the legacy
            // bitmask below.
            converted.setBulkDensity(ConvertUtil.c(legacyObstruction.getBulkDensity()));

            // Clear the options, then copy the legacy ones without the deprecated SMOOTH option (bit 2).
            converted.setOptions(125, false);
            if ((legacyObstruction.getSetOptions() & 2) != 0) {
                d_warnings.addWarning(
                    new Warning(
                        Intl.__("EltaBex no longer supports Smooth surfaces."),
                        String.format(Intl.__("Smooth option removed from obstruction, %s."), legacyObstruction.getName())));
            }
            // Example: legacy options 7 has bit 2 set, so the smooth warning is added and 7 & ~2 =
            // 5 is set on the new obstruction.
            final int setOptionsNoSmooth = legacyObstruction.getSetOptions() & (~2);
            converted.setOptions(setOptionsNoSmooth, true);


            setFDSObjectProps(legacyObstruction, converted);

            genericObjConverted = converted;
        }
        else if (legacyObj instanceof InitRegion) {
            final InitRegion legacyInitRegion = (InitRegion)legacyObj;
            // The legacy geometry of an init region is expected to convert to an axis-aligned box;
            // the cast fails otherwise.
            final eltabex.domain.geom.InitRegion converted = new eltabex.domain.geom.InitRegion(
                legacyInitRegion.getName(),
                (AABoxGeom)fromLegacy(legacyInitRegion.getGeom()));
            setFDSObjectProps(legacyInitRegion, converted);

            genericObjConverted = converted;
        }
        else if (legacyObj instanceof PartCloud) {
            final PartCloud legacyPartCloud = (PartCloud)legacyObj;
            // The particle slot starts as null and is filled when delayed loads run, since
            // particles convert in a separate section.
            final eltabex.domain.geom.PartCloud converted = new eltabex.domain.geom.PartCloud(
                legacyPartCloud.getName(),
                null, // full delay load coming
                (AABoxGeom)fromLegacy(legacyPartCloud.getGeom()));
            try {
                // Delayed load of the private d_particle field; a null legacy particle resolves to
                // null through the constructor's null entry.
                registerForDelayLoad(converted, eltabex.domain.geom.PartCloud.class.getDeclaredField("d_particle"), legacyPartCloud.getParticle());
            }
            catch (Throwable t) { throw new RuntimeException(t); }
            setFDSObjectProps(legacyPartCloud, converted);

            genericObjConverted = converted;
        }
        else if (legacyObj instanceof Vent) {
            final Vent legacyVent = (Vent)legacyObj;
            // The vent's surface starts null and is filled by the delayed load below; the
            // rectangle, normal and fire spread are converted now.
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

            // Open-vent temperature and pressure carry over, while any species mass fractions are
            // dropped with a warning.
            if (legacyVent.getOpenProps() != null) {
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
        else if (genericObjConverted != null) { // generic case
            setFDSObjectProps((eltabex.legacy_2012_1.domain.geom.FDSObject)legacyObj, (FDSObject)genericObjConverted);
        }


        // Only FDS objects take part in signal wiring.
        if (legacyObj instanceof AFDSObject && genericObjConverted != null) {
            addToConnectionsMap(genericObjConverted, legacyObj);
        }
        if (genericObjConverted != null) {
            // Visibility and enabled state are copied from the legacy object for every supported
            // geometry type.
            genericObjConverted.setVisible(legacyObj.isVisible());
            genericObjConverted.setEnabled(legacyObj.isEnabled());

            // Registering here lets composite, statistic and delayed references find this
            // converted geometry.
            makeAvailableForDelayLoad(genericObjConverted, legacyObj);
        }

        return genericObjConverted;
    }

    private void setFDSObjectProps(eltabex.legacy_2012_1.domain.geom.FDSObject legacyObj, FDSObject convertedObj)
    {
        // Colours are passed over as is; the evacuation mesh is read from the delay-load map at
        // once, so a null mesh resolves to null through the entry set up in the constructor.
        convertedObj.setColors(legacyObj.getColors());
        convertedObj.setEvac(EvacProps.get(
            legacyObj.getEvac().evacuation,
            (eltabex.domain.Grid)d_delayLoadMap.get(legacyObj.getEvac().mesh).get()));
    }

    /**
     * Fire spread has its own conversion through the dictionary; null stays null.
     */
    private FireSpread fromLegacy(eltabex.legacy_2012_1.domain.geom.FireSpread legacy) {
        return legacy == null ? null : legacy.fromLegacy(d_dictionary);
    }

    /**
     * Nested grid lists are rebuilt recursively under their names; other members are converted as
     * grids.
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
     * Public so other code can convert one mesh. Every call builds a new grid and registers it for
     * the legacy grid, replacing any grid registered for it before.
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
        // The colour is copied as fully opaque. For example, a legacy colour with alpha 128 keeps
        // its red, green and blue, gets alpha 255, and adds a warning naming the mesh.
        if (src.getColor() != null) {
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
        // Visibility is set to true for every converted grid whatever its legacy state.
        grid.setSyncTimeStep(src.syncTimeStep());
        grid.setVisible(true);

        // Copy evacuation props
        grid.setEvacuation(src.getEvacuation());
        grid.setEvacHumans(src.getEvacHumans());
        grid.setEvacZOffset(ConvertUtil.c(src.getEvacZOffset()));

        // Registration makes this grid the target of evacuation mesh references and statistic grid
        // geometry.
        makeAvailableForDelayLoad(grid, src);

        return grid;
    }

    /**
     * The destination's own outer zone stands in for the legacy outer zone, so references to it
     * resolve to the existing object instead of a copy.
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
                // The outer zone is skipped, since it is already linked to the destination's outer
                // zone above.
                if (!legacyZone.isOuter()) {
                    dst.add(fromLegacy(legacyZone));
                }
            }
        }

        return dst;
    }

    private eltabex.domain.zones.Zone fromLegacy(Zone src) {
        if (src == null) return null;            // Support nulls

        // Returning the registered zone keeps a zone converted once, even when it is reached from
        // both the zone manager and a surface zone path.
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
     * Legacy leaks become bridges; nested leak managers are rebuilt recursively.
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

        // The assert checks that no leak was lost: the flattened source and destination must hold
        // the same number of members.
        assert src.flatten().size() == dst.flatten().size();

        return dst;
    }

    /**
     * Both zone references start null and are filled by delayed loads; the area is converted now.
     */
    private eltabex.domain.zones.Leak fromLegacy(Leak src) {
        final eltabex.domain.zones.Leak result = new eltabex.domain.zones.Leak(null, null, ConvertUtil.c(src.area));
        try {
            registerForDelayLoad(result, eltabex.domain.zones.Leak.class.getDeclaredField("zone1"), src.zone1);
        }
        catch (Throwable t) { throw new RuntimeException(t); }
        try {
            registerForDelayLoad(result, eltabex.domain.zones.Leak.class.getDeclaredField("zone2"), src.zone2);
        }
        catch (Throwable t) { throw new RuntimeException(t); }

        // Recorded for signal wiring when the legacy leak is a source or sink.
        addToConnectionsMap(result, src);

        return result;
    }

    private FloorManager fromLegacy(eltabex.legacy_2012_1.domain.FloorManager src, FloorManager dst)
    {
        // Unlike the other managers, the destination floor manager is cleared first, so preset
        // floors are replaced rather than merged.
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

    /**
     * Elevation, slab thickness and wall height are unit-converted; the background image is
     * optional.
     */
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
     * Converts the image through the dictionary and copies opacity; no image gives null.
     */
    private ModelImage fromLegacy(eltabex.legacy_2012_1.domain.texture.ModelImage src)
    {
        return src != null ? new ModelImage(fromLegacy(src.getImage()), ConvertUtil.c(src.getLWTransform()), src.getOpacity()) : null;
    }

    /**
     * Nested particle lists are rebuilt recursively; the same destination species list receives
     * the species generated for every particle.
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
     * Builds a current particle from the legacy description: output, colouring, type and size
     * distribution first, then a generated species, custom properties and FYI.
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
        // Size data is copied only for descriptions that have a size distribution.
        convertDataFromLegacySizeDist(src, dst);

        // Create a ExSpec object and attach it to the particle.
        final eltabex.domain.ExSpec exSpec = createSpeciesFromLegacyPartDesc(src, src.getDescription());
        // Tracer descriptions produce no species, so they neither add to the species list nor
        // enter d_convertedParticles.
        if (exSpec != null) {
            destDepsList.add(exSpec);
            dst.setSpecies(exSpec);

            d_convertedParticles.put(src, dst);
        }

        // Add the description data to the particle
        final CustomFDSProps descriptionData = new CustomFDSProps(convertDataFromLegacyPartDesc(src.getDescription(), dst));
        // Legacy custom properties and the non-default description values are merged into the
        // particle's custom properties.
        dst.setCustomFDSProps(CustomFDSProps.union(fromLegacy(src.getCustomFDSProps()), descriptionData));

        // Copy the FYI.
        dst.setFYI(src.getFYI());

        // If there's a name clash between the converted particle and an existing one, then rename the existing one.
        final String nameOfConvertedParticle = dst.getName();
        // Example: if the list already holds a particle named "WATER", that existing particle is
        // renamed "WATER_1" and the converted one keeps "WATER".
        final eltabex.domain.particle.Particle clashingParticle = destParticleList.get(nameOfConvertedParticle);
        if (clashingParticle != null) {
            clashingParticle.setName(nameOfConvertedParticle + "_1");
        }

        // Makes the particle available to part clouds, spray models and injections that queued
        // delayed references to the legacy particle.
        makeAvailableForDelayLoad(dst, src);

        return dst;
    }

    // Returns the PARTICLE TYPE for the given particle description.
    private eltabex.domain.particle.Particle.Type getTypeFromLegacyPartDesc(IParticleDesc desc)
    {
        // Fuel and water descriptions are tested before the generic branch so they are matched by
        // their own check; every non-tracer type maps to LIQUID.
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
     * Collects PART record values that differ from their FDS defaults, rendered as field name and
     * value text.
     */
    private Map<String, String> convertDataFromLegacyPartDesc(IParticleDesc desc, eltabex.domain.particle.Particle dst)
    {
        final Map<String, String> data    = new HashMap<String, String>();
        final FDSRecordSpec       recSpec = FDS6Const.getRecordSpecs().get("PART");
        final FDSRenderProps      props   = EltaBex.getApp() != null ? EltaBex.getApp().getFDSRenderProps() : new FDSRenderProps();

        // Tracer descriptions carry no thermal data; every other description is cast to
        // GenericPartDesc below.
        if (desc instanceof TracerPartDesc) return data; // no data to port

        final GenericPartDesc genericDesc = (GenericPartDesc)desc;
        // An unset initial temperature adds nothing.
        if (genericDesc.d_thermalProps.d_initTemp != null) {
            addPropIfNotDefault(
                data, props, recSpec, "INITIAL_TEMPERATURE",
                ConvertUtil.c(genericDesc.d_thermalProps.d_initTemp));
        }

        // Copy non-default values
        if (genericDesc instanceof FuelPartDesc) {
            // Only fuel descriptions contribute a heat of combustion.
            final FuelPyrolysis pyrolysis = (FuelPyrolysis)((FuelPartDesc)desc).d_pyrolysis;
            addPropIfNotDefault(data, props, recSpec, "HEAT_OF_COMBUSTION", ConvertUtil.c(pyrolysis.d_heatOfCombustion));
        }


        return data;
    }

    /**
     * Median diameter is always copied; Rosin-Rammler distributions also bring their diameter
     * bounds and shape parameters.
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
        // A description without a size distribution leaves the particle's size settings as
        // constructed.
        if (legacySizeDist == null) return;

        dst.setDiameter(ConvertUtil.c(legacySizeDist.d_medianDiameter));
        if (legacySizeDist.d_type instanceof SizeDistribution.Constant) {
            dst.setDistribution(eltabex.domain.particle.Particle.Distribution.CONST);
        }
        else {
            // Any distribution type other than Constant is treated as Rosin-Rammler.
            final SizeDistribution.RosinRammler rosinRammler = (SizeDistribution.RosinRammler)legacySizeDist.d_type;
            dst.setMaxDiameter(ConvertUtil.c(rosinRammler.d_maxDiameter));
            dst.setMinDiameter(ConvertUtil.c(rosinRammler.d_minDiameter));
            dst.setGammaD(rosinRammler.d_gammaD);
            dst.setSigmaD(rosinRammler.d_sigma);
            dst.setDistribution(eltabex.domain.particle.Particle.Distribution.ROSIN);
        }
    }

    /**
     * Example: a fuel particle named "DROP" gets a species "DROP_SPEC" whose parameters come from
     * its thermal, pyrolysis and size data.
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
     * Fills the generated species' primitive parameters from the particle's thermal, pyrolysis and
     * size data, converting units.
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
        // Vaporisation values are copied only for pyrolysis that evaporates; a vaporisation
        // species is reported and dropped.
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
        // The legacy specific heat becomes a constant variant.
        primParams.setDensityLiquid(ConvertUtil.c(thermalProps.d_density));
        primParams.setSpecHeatLiquid(Variant.constant(ConvertUtil.c(thermalProps.d_specificHeat)));
        primParams.setMeanDiameter(ConvertUtil.c(sizeDist.d_medianDiameter));
    }

    /**
     * A description without colouring gets yellow, water gets blue; tracers always use their
     * constant colour.
     */
    private IColoring createColoringFromLegacyPartDesc(IParticleDesc particleDesc) {
        if (particleDesc instanceof FuelPartDesc) {
            FuelPartDesc fpd = (FuelPartDesc) particleDesc;
            if (fpd.d_coloring == null) {
                return new ConstColoring(Color.YELLOW);
            } else {
                return fromLegacy(fpd.d_coloring);
            }
        } else if (particleDesc instanceof TracerPartDesc) {
            TracerPartDesc tpd = (TracerPartDesc) particleDesc;
            return new ConstColoring(tpd.d_color);
        } else if (particleDesc instanceof WaterPartDesc) {
            WaterPartDesc wpd = (WaterPartDesc) particleDesc;
            if (wpd.d_coloring == null) {
                return new ConstColoring(Color.BLUE);
            } else {
                return fromLegacy(wpd.d_coloring);
            }
        } else if (particleDesc instanceof GenericPartDesc) {
            GenericPartDesc gpd = (GenericPartDesc) particleDesc;
            if (gpd.d_coloring == null) {
                return new ConstColoring(Color.YELLOW);
            } else {
                return fromLegacy(gpd.d_coloring);
            }
        } else {
            throw new RuntimeException("Unknown particle description class: " + particleDesc.getClass().getName());
        }
    }

    /**
     * Uses the record spec to skip values equal to their FDS default and to render the remaining
     * ones into name and value strings.
     */
    private void addPropIfNotDefault(Map<String, String> propMap, FDSRenderProps renderProps, FDSRecordSpec spec,
            String name, Object value) {
        if (!spec.isDefault(name, value)) {
            Pair<String, String> entry = spec.renderField(renderProps, name, value);
            propMap.put(entry.v1, entry.v2);
        }
    }

    /**
     * Wraps the legacy property map in a new CustomFDSProps.
     */
    private CustomFDSProps fromLegacy(eltabex.legacy_2012_1.domain.CustomFDSProps from) {
        return new CustomFDSProps(from.getProps());
    }

    /**
     * A null colouring becomes constant yellow; any colouring that is not constant is treated as a
     * droplet colouring.
     */
    private IColoring fromLegacy(eltabex.legacy_2012_1.domain.particle.IColoring from) {
        if (from == null) {
            return new ConstColoring(Color.YELLOW);
        }
        if (from instanceof eltabex.legacy_2012_1.domain.particle.ConstColoring) {
            return new ConstColoring(((eltabex.legacy_2012_1.domain.particle.ConstColoring) from).d_color);
        } else {
            return new DropletColoring(((eltabex.legacy_2012_1.domain.particle.DropletColoring) from).d_properties);
        }
    }

    /**
     * Nested managers are rebuilt under their names; other members are cast to materials.
     */
    private MaterialManager fromLegacy(eltabex.legacy_2012_1.domain.boundcond.mat.MaterialManager from,
            MaterialManager to) {
        for (IPyroObject oldO : from.getMembers()) {
            if (oldO instanceof Composite) {
                MaterialManager newO = new MaterialManager(
                        ((eltabex.legacy_2012_1.domain.boundcond.mat.MaterialManager) oldO).getName());
                eltabex.legacy_2012_1.domain.boundcond.mat.MaterialManager oldMatMgr = (eltabex.legacy_2012_1.domain.boundcond.mat.MaterialManager) oldO;
                to.add(fromLegacy(oldMatMgr, newO));
            } else {
                Material oldMat = (Material) oldO;
                to.add(fromLegacy(oldMat));
            }
        }
        return to;
    }

    /**
     * Registered straight after construction so that surface layers can find this material by its
     * legacy object.
     */
    private eltabex.domain.boundcond.mat.Material fromLegacy(Material fromData) {
        eltabex.domain.boundcond.mat.Material toData = new eltabex.domain.boundcond.mat.Material(fromData.getName(),
                fromLegacy(fromData.getPyrolysis()), fromLegacy(fromData.getThermalProps()));
        toData.setFYI(fromData.getFYI());

        makeAvailableForDelayLoad(toData, fromData);

        toData.setCustomFDSProps(fromLegacy(fromData.getCustomFDSProps()));

        return toData;
    }

    /**
     * Liquid pyrolysis keeps its single reaction; anything else is treated as solid pyrolysis with
     * a list of reactions.
     */
    private IPyrolysis fromLegacy(eltabex.legacy_2012_1.domain.boundcond.mat.IPyrolysis from) {
        if (from instanceof LiquidPyrolysis) {
            LiquidPyrolysis pyrolysis = (LiquidPyrolysis) from;
            LiquidReaction reaction = pyrolysis.d_reaction;
            return new eltabex.domain.boundcond.mat.LiquidPyrolysis(ConvertUtil.c(pyrolysis.d_heatOfCombust),
                    ConvertUtil.c(pyrolysis.d_iniVaporFlux), new eltabex.domain.boundcond.mat.LiquidReaction(
                            new eltabex.domain.boundcond.mat.LiquidReaction.Rate(ConvertUtil.c(reaction.d_rate.d_boilingTemp)),
                            fromLegacy(reaction.d_byproducts)));
        } else {
            SolidPyrolysis solidPyro = (SolidPyrolysis) from;
            List<eltabex.domain.boundcond.mat.SolidReaction> reactions = new ArrayList<eltabex.domain.boundcond.mat.SolidReaction>();
            for (SolidReaction solidReac : solidPyro.getReactions()) {
                // Each solid reaction keeps its exponents and threshold temperature; its rate spec
                // is either Arrhenius parameters or a reference spec.
                if (solidReac.d_rate.d_spec instanceof AESpec) {
                    AESpec rspec = (AESpec) solidReac.d_rate.d_spec;
                    reactions.add(new eltabex.domain.boundcond.mat.SolidReaction(
                            new eltabex.domain.boundcond.mat.SolidReaction.Rate(solidReac.d_rate.d_massFracExponent,
                                    solidReac.d_rate.d_tempExponent, ConvertUtil.c(solidReac.d_rate.d_thresholdTemp),
                                    new eltabex.domain.boundcond.mat.SolidReaction.Rate.AESpec(ConvertUtil.c(rspec.d_a),
                                            ConvertUtil.c(rspec.d_e))),
                            fromLegacy(solidReac.d_byproducts)));
                } else {
                    RefSpec rspec = (RefSpec) solidReac.d_rate.d_spec;
                    reactions.add(new eltabex.domain.boundcond.mat.SolidReaction(
                            new eltabex.domain.boundcond.mat.SolidReaction.Rate(solidReac.d_rate.d_massFracExponent,
                                    solidReac.d_rate.d_tempExponent, ConvertUtil.c(solidReac.d_rate.d_thresholdTemp),
                                    new eltabex.domain.boundcond.mat.SolidReaction.Rate.RefSpec(ConvertUtil.c(rspec.d_refTemp),
                                            ConvertUtil.c(rspec.d_pyrolysisRange), ConvertUtil.c(rspec.d_heatingRate))),
                            fromLegacy(solidReac.d_byproducts)));
                }
            }
            return new eltabex.domain.boundcond.mat.SolidPyrolysis(ConvertUtil.c(solidPyro.d_heatOfCombustion), reactions);
        }
    }

    /**
     * Builds empty byproducts and records water and residue yields in d_matResMap; they are
     * attached by addResidues once materials and species exist.
     */
    private ReacByproducts fromLegacy(eltabex.legacy_2012_1.domain.boundcond.mat.ReacByproducts from) {

        if (from == null) {
            return null;
        }

        ReacByproducts toMaterialByproducts = new ReacByproducts();

        // Only positive yields are kept; for example d_nuWater = 0 records no water entry.
        if (from.d_nuWater > 0.0) {
            d_matResMap.put(
                    new Pair<ReacByproducts, NamedPyroObject>(toMaterialByproducts,
                            eltabex.legacy_2012_1.domain.ExSpecList.getPredefinedSpecies("WATER VAPOR")),
                    new Pair<String, Double>("WATER VAPOR", from.d_nuWater));
        }

        if (from.d_nuResidue > 0.0) {
            d_matResMap.put(new Pair<ReacByproducts, NamedPyroObject>(toMaterialByproducts, from.getResidue()),
                    new Pair<String, Double>(from.getResidue().getName(), from.d_nuResidue));
        }

        // A fuel yield cannot be carried over and is dropped with a warning.
        if (from.d_nuFuel > 0.0) {
            d_warnings.addWarning(
                    new Warning(Intl.__("MATL: NU_FUEL now requires a paired SPEC_ID. "), Intl.__("Value removed")));
        }

        return toMaterialByproducts;
    }

    /**
     * Conductivity and specific heat may be constants or custom ramps; emissivity is copied as a
     * plain number.
     */
    private eltabex.domain.boundcond.mat.ThermalProps fromLegacy(
            eltabex.legacy_2012_1.domain.boundcond.mat.ThermalProps from) {
        return new eltabex.domain.boundcond.mat.ThermalProps(fromLegacy(from.d_conductivity),
                ConvertUtil.c(from.d_density), fromLegacy(from.d_specificHeat), from.d_emissivity,
                ConvertUtil.c(from.d_absorptionCoeff));
    }

    /**
     * Constant values are unit-converted and custom values become ramps; any other kind yields
     * null.
     */
    private IHeatBasedValue fromLegacy(eltabex.legacy_2012_1.domain.IHeatBasedValue from) {
        if (from instanceof eltabex.legacy_2012_1.domain.IHeatBasedValue.Constant) {
            return new IHeatBasedValue.Constant(
                    ConvertUtil.c(((eltabex.legacy_2012_1.domain.IHeatBasedValue.Constant) from).value));
        } else if (from instanceof eltabex.legacy_2012_1.domain.IHeatBasedValue.Custom) {
            return new IHeatBasedValue.Custom(
                    fromLegacy(((eltabex.legacy_2012_1.domain.IHeatBasedValue.Custom) from).value));
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the ramp entries with converted times and values and maps both ramp inputs; the
     * function unit type is copied.
     */
    private Ramp fromLegacy(eltabex.legacy_2012_1.domain.ramp.Ramp from) {
        IRampInput defaultInput = fromLegacy(from.getDefaultInput());
        IRampInput input = fromLegacy(from.getInput());
        List<Ramp.Entry> records = new ArrayList<Ramp.Entry>();

        for (eltabex.legacy_2012_1.domain.ramp.Ramp.Entry e : from.getRecords()) {
            records.add(new Ramp.Entry(ConvertUtil.c(e.t), ConvertUtil.c(e.f)));
        }
        return new Ramp(records, defaultInput, input, from.getFUnitType());
    }

    /**
     * Maps each legacy ramp input to its current constant; an unknown input yields null.
     */
    private IRampInput fromLegacy(eltabex.legacy_2012_1.domain.ramp.IRampInput from) {
        if (from instanceof RampInputs.HeatInput) {
            return eltabex.domain.ramp.RampInputs.HEAT;
        } else if (from instanceof RampInputs.PressureInput) {
            return eltabex.domain.ramp.RampInputs.PRESSURE;
        } else if (from instanceof RampInputs.TimeInput) {
            return eltabex.domain.ramp.RampInputs.TIME;
        } else if (from instanceof RampInputs.XPositionInput) {
            return eltabex.domain.ramp.RampInputs.XPOS;
        } else {
            return null;
        }
    }

    /**
     * For the top-level manager the predefined surfaces are linked first so that references to
     * them resolve to the destination's existing surfaces.
     */
    private SurfaceManager fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager from,
            SurfaceManager to, boolean isTopLevelManager, TextureDB texDB, MaterialManager topLevelMatMgr,
            MaterialDB matDB) {

        if (isTopLevelManager) {
            makeAvailableForDelayLoad(to.get(PredefSurf.INERT), from.get(PredefSurf.INERT.name()));
            makeAvailableForDelayLoad(to.get(PredefSurf.OPEN), from.get(PredefSurf.OPEN.name()));
            makeAvailableForDelayLoad(to.get(PredefSurf.MIRROR), from.get(PredefSurf.MIRROR.name()));
            makeAvailableForDelayLoad(to.get(PredefSurf.HVAC), from.get(PredefSurf.HVAC.name()));

            // ADIABATIC is linked only when both managers have it, since either side may lack it.
            if (to.get("ADIABATIC") != null && from.get("ADIABATIC") != null) {
                // Only link ADIABATIC when both managers hold it.
                makeAvailableForDelayLoad(to.get("ADIABATIC"), from.get("ADIABATIC"));
            }
        }

        for (IPyroObject obj : from.getMembers()) {
            if (obj instanceof Composite) {
                eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager mgr = (eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager) obj;
                SurfaceManager s = new SurfaceManager(mgr.getName());
                to.add(fromLegacy(mgr, s, false, texDB, topLevelMatMgr, matDB));
            } else {
                Surface surf = (Surface) obj;

                // A legacy ADIABATIC surface updates the existing one in place, including when it
                // is predefined.
                if (surf.getName().equals("ADIABATIC")) {
                    // The ADIABATIC surface already exists; update it in place.
                    eltabex.domain.boundcond.surf.Surface ref = to.get("ADIABATIC");
                    ref.setAppearance(toMaterial(matDB, texDB, surf));
                    ref.setSurfDesc(fromLegacy(surf.getSurfDesc(), surf, topLevelMatMgr));
                } else {
                    // Other predefined surfaces are already linked above and are not added again.
                    if (!surf.isPredefined()) {
                        to.add(fromLegacy(matDB, texDB, surf, topLevelMatMgr));
                    }
                }

            }
        }
        return to;
    }

    /**
     * Builds a surface with name, colour, appearance and surface description, then registers it so
     * geometry and statistics can find it.
     */
    private eltabex.domain.boundcond.surf.Surface fromLegacy(MaterialDB matDB, TextureDB texDB, Surface from,
            MaterialManager topMgr) {

        eltabex.domain.boundcond.surf.Surface toSurface = new eltabex.domain.boundcond.surf.Surface(from.getName(),
                from.getColor(), toMaterial(matDB, texDB, from), fromLegacy(from.getSurfDesc(), from, topMgr));

        toSurface.setFYI(from.getFYI());

        toSurface.setCustomFDSProps(fromLegacy(from.getCustomFDSProps()));
        makeAvailableForDelayLoad(toSurface, from);

        return toSurface;
    }

    /**
     * Returns null when the legacy surface has no texture. The tint keeps the surface colour's
     * alpha: for example, alpha 128 gives a white tint with alpha 128.
     */
    private eltabex.domain.appearance.Material toMaterial(MaterialDB matDB, TextureDB texDB, Surface from) {
        // Copy all the transparency into the alpha channel.
        Color tint = from.getColor().getAlpha() == 255 ? Color.WHITE
                : new Color(255, 255, 255, from.getColor().getAlpha());

        TextureInfo texInfo = from.getTextureInfo();
        if (texInfo == null) {
            return null;
        } else {
            // The legacy texture database is searched first.
            Texture externalTex = texDB.getTexture(texInfo.getTexID());
            if (externalTex == null) {
                // Search the material database.
                for (eltabex.domain.appearance.Material mat : matDB.flatten()) {
                    if (mat.getName().equals(texInfo.getTexID())) {
                        melvotra.scene3d.geom.Texture matTex = mat.getAttributes().getTexture(MatChannel.DIFFUSE);
                        if (matTex != null) {
                            return toMaterial(tint, matTex.image, texInfo);
                        }
                    }
                }
                // When neither source has the texture, the appearance is dropped with a warning
                // naming the surface and texture.
                String warnMessage = String.format(Intl.__("Could not find texture for SURF, %1$s: %2$s"),
                        from.getName(), texInfo.getTexID());
                String warnResponse = Intl.__("Removed texture from SURF.");
                d_warnings.addWarning(new Warning(warnMessage, warnResponse));
                return null;
            }
            return toMaterial(tint, externalTex, texInfo);
        }
    }

    /**
     * Maps each legacy surface description to its current class. Fan becomes an exhaust inflow
     * with a warning; an unknown description yields null.
     */
    private ISurfDesc fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ISurfDesc from, Surface fromSurface,
            MaterialManager topMgr) {
        if (from instanceof BlowerSurfDesc) {
            BlowerSurfDesc fromBlower = (BlowerSurfDesc) from;
            return new eltabex.domain.boundcond.surf.BlowerSurfDesc(fromLegacy(fromBlower.d_tempReg), fromLegacy(fromBlower.d_airFlow, fromSurface), fromLegacy(fromBlower.d_partInj));
        } else if (from instanceof BurnerSurfDesc) {
            BurnerSurfDesc fromBurner = (BurnerSurfDesc) from;
            return new eltabex.domain.boundcond.surf.BurnerSurfDesc(fromLegacy(fromBurner.d_temperature), fromLegacy(fromBurner.d_heatRelease), fromLegacy(fromBurner.d_partInj));
        } else if (from instanceof ConstantTempSurfDesc) {
            ConstantTempSurfDesc fromConstantTemp = (ConstantTempSurfDesc) from;
            return new eltabex.domain.boundcond.surf.ConstantTempSurfDesc(fromLegacy(fromConstantTemp.d_tempReg), fromLegacy(fromConstantTemp.d_partInj));
        } else if (from instanceof FanSurfDesc) {
            FanSurfDesc fromFan = (FanSurfDesc)from;

            d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports surfaces of type Fan."), 
                    String.format(Intl.__("Surface %s converted to type Exhaust."), fromSurface.getName())));

            return new InFlowSurfDesc(fromLegacy(fromFan.d_airFlow, fromSurface));
        } else if (from instanceof eltabex.legacy_2012_1.domain.boundcond.surf.InFlowSurfDesc) {
            eltabex.legacy_2012_1.domain.boundcond.surf.InFlowSurfDesc fromInFlow = (eltabex.legacy_2012_1.domain.boundcond.surf.InFlowSurfDesc) from;
            return new InFlowSurfDesc(fromLegacy(fromInFlow.d_airFlow, fromSurface));
        } else if (from instanceof LayeredSurfDesc) {
            LayeredSurfDesc fromLayered = (LayeredSurfDesc) from;

            // Translate geometry type
            eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry geom = null;
            // Geometry types are matched one by one; an unmatched type leaves geom null.
            if (fromLayered.d_geom == LayeredSurfDesc.Geometry.CYLINDRICAL) {
                geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.CYLINDRICAL;
            } else if (fromLayered.d_geom == LayeredSurfDesc.Geometry.FLAT) {
                geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.FLAT;
            } else if (fromLayered.d_geom == LayeredSurfDesc.Geometry.SPHERICAL) {
                geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.SPHERICAL;
            }

            // Surface density is dropped with a warning when set.
            if (fromLayered.d_surfDensity != null) {
                d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports Surface Density for Layered Surfaces."),
                        String.format(Intl.__("Surface Density dropped from Surface %s."), fromSurface.getName())));
            }

            // Layered surfaces carry slip, reaction, composition, species and particle injection,
            // burn-away and leak path across to the current description.
            return new eltabex.domain.boundcond.surf.LayeredSurfDesc(
                    geom, 
                    fromLegacy(fromLayered.d_slip), 
                    fromLegacy(fromLayered.d_iReac),
                    fromLegacy(fromLayered.d_surfComp, topMgr), 
                    fromLegacy(fromLayered.d_specInj), 
                    fromLegacy(fromLayered.d_partInj), 
                    fromLayered.d_burnAway, 
                    fromLegacy(fromLayered.d_leakPath) 
                    );
        } else if (from instanceof LeakSurfDesc) {
            LeakSurfDesc fromLeak = (LeakSurfDesc) from;

            // The porous flag has no current equivalent; it is reported and dropped.
            if (fromLeak.d_porous) {
                d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports the Surface parameter, Porous"),
                        String.format(Intl.__("Porous dropped from Surface %s."), fromSurface.getName())));
            }

            return new eltabex.domain.boundcond.surf.LeakSurfDesc(fromLegacy(fromLeak.d_leak));
        } else if (from instanceof SurfDescStatic.Adiabatic) {
            SurfDescStatic.Adiabatic fromAdiab = (SurfDescStatic.Adiabatic) from;
            return new eltabex.domain.boundcond.surf.SurfDescStatic.Adiabatic(fromLegacy(fromAdiab.slip));
        } else if (from instanceof SurfDescStatic.Hvac) {
            return new eltabex.domain.boundcond.surf.SurfDescStatic.Hvac();
        } else if (from instanceof SurfDescStatic.Inert) {
            return new eltabex.domain.boundcond.surf.SurfDescStatic.Inert();
        } else if (from instanceof SurfDescStatic.Mirror) {
            return new eltabex.domain.boundcond.surf.SurfDescStatic.Mirror();
        } else if (from instanceof SurfDescStatic.Open) {
            return new eltabex.domain.boundcond.surf.SurfDescStatic.Open();
        } else {
            // Unknown descriptions yield null.
            return null;
        }
    }

    /**
     * Material-based reactions carry no data; manual reactions bring heat release, heat of
     * vaporisation and ignition; anything else yields null.
     */
    private Fuel.IReaction fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.IReaction reac) {
        if (reac instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.MaterialReac) {
            return new Fuel.MaterialReac();
        }
        if (reac instanceof eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac) {
            eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac manual = (eltabex.legacy_2012_1.domain.boundcond.surf.Fuel.ManualReac)reac;
            return new Fuel.ManualReac(fromLegacy(manual.d_heatRelease), ConvertUtil.c(manual.d_heatOfVap), fromLegacy(manual.d_ignition));
        }
        return null;
    }

    /**
     * Immediate ignition carries no data; temperature ignition keeps its converted temperature;
     * anything else yields null.
     */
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
        // Net heat flux regulation uses only its flux; otherwise temperature, heat flux, ramp-up
        // and emissivity are copied.
        if (reg.isNetHeatFluxTR()){
            return TempRegulation.newNetHeatFluxTR(ConvertUtil.c(reg.d_netHeatFlux));
        }
        return TempRegulation.newFixedHeatFluxTR(
                ConvertUtil.c(reg.d_temperature), ConvertUtil.c(reg.d_heatFlux), fromLegacy(reg.d_rampup), reg.d_emissivity);
    }

    /**
     * Each known time function keeps its converted value; an unknown function yields null.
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

    /**
     * Air ducts are dropped with a warning; rate and profile are converted.
     */
    private AirFlow fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow a, Surface surf) {
        if (a.d_duct != null) {
            d_warnings.addWarning(new Warning(Intl.__( "EltaBex no longer supports Surface Air Ducts."), String.format(Intl.__( "Air Duct dropped from Surface %s."), surf.getName())));
        }
        return new AirFlow(fromLegacy(a.d_rate), fromLegacy(a.d_profile));
    }

    private ZonePath fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ZonePath path) {
        // Converts the zone path's two zones, reusing zones already converted.
        return path == null? null: new ZonePath(fromLegacy(path.getZones()[0]), fromLegacy(path.getZones()[1]));
    }

    /**
     * Checks each rate type in turn; a rate matching none of them yields null.
     */
    private AirFlow.Rate fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.Rate r) {
        AirFlow.Rate rate = null;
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
        // The species mass-flux rate reads its shared fields from the base rate object.
        if (r instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.ExSpecMassFlux){
            rate = new AirFlow.ExSpecMassFlux(ConvertUtil.c(r.tanVelU), ConvertUtil.c(r.tanVelV), fromLegacy(r.func), fromLegacy(r.specInj));
        }
        return rate;
    }

    /**
     * Null stays null; otherwise each injection is converted in order.
     */
    private SpecInjList fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SpecInjList legacy) {
        if (legacy == null) {
            return null;
        }
        List<eltabex.domain.boundcond.surf.SpeciesInjection> injs = new ArrayList<eltabex.domain.boundcond.surf.SpeciesInjection>();
        for (SpeciesInjection si : legacy.getInjections()) {
            injs.add(fromLegacy(si));
        }
        return new SpecInjList(injs);
    }

    private eltabex.domain.boundcond.surf.SpeciesInjection fromLegacy(SpeciesInjection si) {
        Object val = null;
        // A unit value is converted; any other value is kept as is, with the assert expecting a
        // plain Double.
        if (si.val instanceof UnitDouble) {
            val = ConvertUtil.c((UnitDouble)si.val);
        }
        else {
            assert si.val instanceof Double;
            val = si.val;
        }
        eltabex.domain.boundcond.surf.SpeciesInjection inj =
            new eltabex.domain.boundcond.surf.SpeciesInjection(
                    null, val, fromLegacy(si.func));

        try {
            // The species field is filled by a delayed load, since species may be converted after
            // surfaces.
            Field f = eltabex.domain.boundcond.surf.SpeciesInjection.class.getDeclaredField("species");
            registerForDelayLoad(inj, f, si.species);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }

        return inj;
    }

    /**
     * Atmospheric profiles keep exponent and origin; an unknown profile yields null.
     */
    private AirFlow.IProfile fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.IProfile profile) {
        if (profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf) {
            return new AirFlow.AtmosphericProf(((eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf)profile).d_exponent, ConvertUtil.c(((eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.AtmosphericProf)profile).d_origin));
        }
        if (profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.ParabolicProf) {
            return new AirFlow.ParabolicProf();
        }
        if (profile instanceof eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow.TopHatProf) {
            return new AirFlow.TopHatProf();
        }
        return null;
    }

    /**
     * Null stays null; the particle field is filled by a delayed load.
     */
    private ParticleInjection fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ParticleInjection injection) {
        if (injection == null) { return null;
        }
        ParticleInjection particle = new ParticleInjection(
                null, injection.d_numPartsPerCell,
                fromLegacy(injection.getMassFlux()), ConvertUtil.c(injection.d_dtInsert));
        try {
            Field f = ParticleInjection.class.getDeclaredField("d_particle");
            registerForDelayLoad(particle, f, injection.getParticle());
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return particle;
    }

    /**
     * Converts heat release and its extinction coefficient; a type other than HRR or MLR yields
     * null.
     */
    private HeatRelease fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease hr) {
        eltabex.legacy_2012_1.domain.boundcond.surf.HeatRelease.Type type = hr.d_type;
        melvotra.units.UnitDouble extingCoeff = ConvertUtil.c(hr.d_extingCoeff);
        // A coefficient stated in 1/s keeps its number and is re-tagged with the unit m*m*s/kg,
        // for example 8700 1/s becomes 8700 m*m*s/kg.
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

    /**
     * Free and no slip map to shared constants; an unknown slip becomes rough slip with zero
     * roughness.
     */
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
        return new ISlip.RoughSlip(new melvotra.units.UnitDouble(0.0, SI.METER));
    }

    /**
     * Layers are converted against mm, the top-level material manager, so any generated material
     * is added there.
     */
    private SurfComposition fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition compo, MaterialManager mm) {
        List<SurfComposition.SurfLayer> layers = new ArrayList<SurfComposition.SurfLayer>();
        for (eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer l : compo.d_layers) {
            layers.add(fromLegacy(l, mm));
        }

        return new SurfComposition(ConvertUtil.c(compo.d_initInnerTemp), fromLegacy(compo.d_tempRamp), fromLegacy(compo.d_backing), compo.d_layerDivide, layers);
    }

    /**
     * Exposed and insulated map to constants, air gap keeps its temperature; anything else yields
     * null.
     */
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

    /**
     * Each component's material is read from the delay-load map at once, so materials must be
     * converted first.
     */
    private SurfComposition.SurfLayer fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer layer, MaterialManager mm) {
        List<SurfComposition.SurfLayer.SurfComponent> comps = new ArrayList<SurfComposition.SurfLayer.SurfComponent>();
        for (eltabex.legacy_2012_1.domain.boundcond.surf.SurfComposition.SurfLayer.SurfComponent c : layer.getComponents()) {
            if (d_delayLoadMap.get(c.d_material) == null) {
                // unknown material: generate a new one with a unique name
                NameGenerator names = new NameGenerator(Intl.__("Materials"));
                // The generator is seeded with every material name in the manager, so the
                // generated name does not clash with an existing one.
                for (eltabex.domain.boundcond.mat.Material m : mm.flatten()) {names.registerName(m.getName());}
                String mat = names.generateValidName(c.d_material.getName());
                // Converting the material also registers it for the legacy material, so a later
                // component using the same material finds this copy instead of generating another.
                eltabex.domain.boundcond.mat.Material newMat = fromLegacy(c.d_material);
                newMat.setName(mat);
                mm.add(newMat);
                comps.add(new SurfComposition.SurfLayer.SurfComponent(c.d_massFraction, newMat));
                d_warnings.addWarning(
                        new Warning(
                                String.format(Intl.__("The material %s could not be found."), c.d_material.getName()),
                                String.format(Intl.__("Generated a new material called %s."), mat)));
            }
            else {
                comps.add(new SurfComposition.SurfLayer.SurfComponent(c.d_massFraction, (eltabex.domain.boundcond.mat.Material) d_delayLoadMap.get(c.d_material).get()));
            }
        }

        return new SurfComposition.SurfLayer(ConvertUtil.c(layer.d_thickness), comps);
    }

    /**
     * Null stays null; value and time function are converted.
     */
    private TimeBasedValue<melvotra.units.UnitDouble> fromLegacy(eltabex.legacy_2012_1.domain.TimeBasedValue<UnitDouble> tbv) {
        return tbv == null ? null : new TimeBasedValue<melvotra.units.UnitDouble>(ConvertUtil.c(tbv.val), fromLegacy(tbv.func));
    }

    /**
     * Nested reaction lists are rebuilt recursively.
     */
    private ReactionList fromLegacy(eltabex.legacy_2012_1.domain.reaction.ReactionList legacyList, ReactionList reactionList, SimParams params, ExSpecList exSpecs) {
        for (IPyroObject o : legacyList.getMembers()) {
            if (o instanceof Composite) {
                eltabex.legacy_2012_1.domain.reaction.ReactionList sub = (eltabex.legacy_2012_1.domain.reaction.ReactionList)o;
                reactionList.add(fromLegacy(sub, new ReactionList(sub.getName()), params, exSpecs));
            }
            else {
                reactionList.add(fromLegacy((Reaction)o, params, exSpecs));
            }
        }

        // When nothing was added, a propane reaction with fixed soot and CO yields is created,
        // adding a PROPANE species if the list lacks one.
        if (reactionList.isEmpty()) {
            // add a default propane reaction
            eltabex.domain.reaction.Reaction r = new eltabex.domain.reaction.Reaction(PredefReac.PROPANE.name() + "_REAC", true);
            r.setFYI(Intl.__("SFPE Handbook"));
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

    /**
     * The fuel is chosen by ExSpecList.getDefaultFuel from the species already converted, with a
     * name generator seeded from their names.
     */
    private eltabex.domain.reaction.Reaction fromLegacy(Reaction r, SimParams params, ExSpecList exSpecs) {
        eltabex.domain.reaction.Reaction newReaction = new eltabex.domain.reaction.Reaction(r.getName());
        newReaction.setFYI(r.getFYI());
        newReaction.setActive(r.isActive());
        NameGenerator gen = new NameGenerator(Intl.__("Species"));
        for (eltabex.domain.ExSpec s : exSpecs.flatten()) {
            gen.registerName(s.getName());
        }
        newReaction.setFuel(ExSpecList.getDefaultFuel(exSpecs, gen, true));
        // Only active reactions write ambient oxygen and visibility into the environment; a later
        // active reaction overwrites values set by an earlier one.
        if (newReaction.isActive()) {
            SimParams.Environment env = params.getEnvironment();
            env.setAmbMFO2(SIUS.newud(r.getFuel().d_ambMassFracO2, 18));
            env.setMaxVisibility(ConvertUtil.c(r.getByproducts().d_soot.d_maxVisibility));
            env.setVisibilityFactor(r.getByproducts().d_soot.d_visFactor);
        }
        newReaction.setFuelComp(r.getFuel().d_hydrogen, r.getFuel().d_carbon, r.getFuel().d_oxygen, r.getFuel().d_nitrogen);
        // Suppression values are copied only when present; suppression is turned on when the
        // limiting oxygen index is above zero.
        if (r.getSuppression() != null) {
            newReaction.setCritFlameTemp(ConvertUtil.c(r.getSuppression().d_criticalFlameTemp));
            newReaction.setSuppression(r.getSuppression().d_limitingOxygenIndex > 0);
        }
        newReaction.setHrrpuaSheet(ConvertUtil.c(r.getHRR().hrrpuaUpperLimit));
        newReaction.setHrrpuvAvg(ConvertUtil.c(r.getHRR().hrrpuvUpperLimit));
        eltabex.legacy_2012_1.domain.reaction.Byproducts.Energy be = r.getByproducts().d_energy;
        newReaction.setIdeal(r.getByproducts().d_energy.d_ideal);
        // Fuel energy gives heat of combustion; any other energy type is treated as energy per
        // unit mass of oxygen.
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
        // Maps the legacy mixture-fraction species at index i to a new predefined species; the new
        // species is cached and registered but not added to any list here.
        eltabex.legacy_2012_1.domain.ExSpec legacyObj = eltabex.legacy_2012_1.domain.ExSpecList.MIXFRAC_EXSPECS[i];
        eltabex.domain.ExSpec newObj = new eltabex.domain.ExSpec(ExSpecList.getPredefinedSpecies(uniqueName));
        newObj.setType(1);
        d_mixFracMap.put(legacyObj, newObj);
        makeAvailableForDelayLoad(newObj, legacyObj);
    }

    private ExSpecList fromLegacy(eltabex.legacy_2012_1.domain.ExSpecList legacyList, ExSpecList newList, boolean topLevel) {
        // Top-level only: mixture-fraction species 1 to 7 and every legacy predefined species are
        // registered so references resolve even though they are not in the new list yet.
        if (topLevel) {
            // fill in the mixture fractions
            addMixFracDelayLoad(1, "OXYGEN");
            addMixFracDelayLoad(2, "NITROGEN");
            addMixFracDelayLoad(3, "WATER VAPOR");
            addMixFracDelayLoad(4, "CARBON DIOXIDE");
            addMixFracDelayLoad(5, "CARBON MONOXIDE");
            addMixFracDelayLoad(6, "HYDROGEN");
            addMixFracDelayLoad(7, "SOOT");

            // Each legacy predefined species maps to a fresh predefined species; quantities that
            // use one add it to d_specList later.
            for (ExSpec e : eltabex.legacy_2012_1.domain.ExSpecList.PREDEFINED.values()) {
                eltabex.domain.ExSpec newspec = ExSpecList.getPredefinedSpecies(e.getName());
                newspec.setType(1);
                makeAvailableForDelayLoad(newspec, e);
            }
        }

        // Nested lists recurse without the top-level registration.
        for (IPyroObject o : legacyList.getMembers()) {
            if (o instanceof Composite) {
                eltabex.legacy_2012_1.domain.ExSpecList sub = (eltabex.legacy_2012_1.domain.ExSpecList)o;
                newList.add(fromLegacy(sub, new ExSpecList(sub.getName()), false));
            }
            else {
                newList.add(fromLegacy((ExSpec)o));
            }
        }

        return newList;
    }

    /**
     * Predefined names start from the current predefined species; any other name becomes a custom
     * species of type 1.
     */
    private eltabex.domain.ExSpec fromLegacy(final ExSpec exSpec)
    {
        if (exSpec == null)
            return null;

        eltabex.domain.ExSpec newExSpec = null;

        // Predefined species are taken from the current predefined species list.
        if (eltabex.legacy_2012_1.domain.ExSpecList.isPredefinedSpecies(exSpec.getName()))
        {
            newExSpec = new eltabex.domain.ExSpec(eltabex.domain.ExSpecList.getPredefinedSpecies(exSpec.getName()));
            newExSpec.setType(1);
        }
        else // Custom species
            newExSpec = new eltabex.domain.ExSpec(exSpec.getName(), 1);

        // FYI, initial mass fraction and molecular weight are copied for both kinds.
        newExSpec.setFYI(exSpec.getFYI());
        newExSpec.setMassFrac0(exSpec.getMassFrac0());
        newExSpec.setMolecularWeight(ConvertUtil.c(exSpec.getMolWt()));

        // Custom absorbing species get a METHANE radiation surrogate with a warning.
        if (exSpec.getAbsorb() && !eltabex.domain.ExSpecList.isPredefinedSpecies(exSpec.getName()))
        {
            d_warnings.addWarning(new Warning(Intl.__("FDS5 parameter ABSORBING removed."),
                String.format(Intl.__("Default RADCAL_ID, METHANE, added to species %s"), newExSpec.getName())));

            // The removed absorb parameter is replaced by a default radcal surrogate.
            newExSpec.getPrimParams().setRadCalSurrogate("METHANE");
        }

        // DNS type 1 copies Lennard-Jones parameters; type 2 copies diffusivity and viscosity and
        // drops conductivity with a warning.
        if (exSpec.getDNSType() == 1)
        {
            newExSpec.getPrimParams().setSigmaLJ(exSpec.getSigma().getValueNoUnit(), true);
            newExSpec.getPrimParams().setEpsilonKLJ(exSpec.getEpsilonK().getValueNoUnit(), true);
        }
        else if (exSpec.getDNSType() == 2)
        {
            newExSpec.getPrimParams().setDiffusivity(Variant.constant(ConvertUtil.c(exSpec.getDiffusivity())));
            newExSpec.getPrimParams().setViscosity(Variant.constant(ConvertUtil.c(exSpec.getViscosity())));

            d_warnings.addWarning(new Warning(Intl.__("Meaning of FDS5 parameter CONDUCTIVITY has changed."),
                String.format(Intl.__("Conductivity dropped from species %s"), newExSpec.getName())));
        }

        FDSRecordSpec specRecordSpec
            = FDS6Const.getRecordSpecs().get("SPEC");

        // A non-default extinction coefficient is moved into the species' custom properties,
        // replacing any custom properties set earlier.
        if (exSpec.getMassExtinctionCoeff() != null && !specRecordSpec.isDefault("MASS_EXTINCTION_COEFFICIENT",
            exSpec.getMassExtinctionCoeff()))
        {
            // Removed mass extinction coefficient property. Move it to custom FDS props.
            Map<String, String> customFDSProps = new HashMap<String, String>();
            customFDSProps.put("MASS_EXTINCTION_COEFFICIENT",
                Double.toString(exSpec.getMassExtinctionCoeff().getValueNoUnit()));
            newExSpec.setCustomFDSProps(new CustomFDSProps(customFDSProps));

            d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports Mass Extinction Coefficient."),
                String.format(Intl.__("%s moved to %s Advanced Parameters."), "MASS_EXTINCTION_COEFFICIENT", newExSpec.getName())));
        }

        // Registered last so later references to the legacy species get the fully configured
        // object.
        makeAvailableForDelayLoad(newExSpec, exSpec);

        return newExSpec;
    }

    /**
     * Legacy HVAC objects are never converted; any present produce one warning and the preset list
     * is returned unchanged.
     */
    private HvacList fromLegacy(final eltabex.legacy_2012_1.domain.hvac.HvacList hvacList, final HvacList presetHVACList)
    {
        if (!hvacList.flatten().isEmpty())
        {
            // This is not supported
            String msg1 = Intl.__("HVAC objects from EltaBex 2012 are not supported.");
            String msg2 = Intl.__("Skipping all EltaBex 2012 HVAC objects.");
            d_warnings.addWarning(new Warning(msg1, msg2));
        }
        return presetHVACList;
    }

    /**
     * Each evac list creates bare objects by name and records them in d_evacMap; properties are
     * set later by setEvacProps.
     */
    private PersList fromLegacy(final eltabex.legacy_2012_1.domain.evac.PersList persList, final PersList presetPersList)
    {
        for (final IPyroObject obj : persList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.PersList list = (eltabex.legacy_2012_1.domain.evac.PersList) obj;
                presetPersList.add(fromLegacy(list, new PersList(list.getName())));
            }
            else
            {
                final Pers pers = (Pers) obj;
                final eltabex.domain.evac.Pers newPers = new eltabex.domain.evac.Pers(pers.getName());

                presetPersList.add(newPers);
                d_evacMap.put(pers, newPers);
            }
        }

        return presetPersList;
    }

    /**
     * Same pattern as the person list: bare exits now, properties later.
     */
    private ExitList fromLegacy(final eltabex.legacy_2012_1.domain.evac.ExitList exitList, final ExitList presetExitList)
    {
        for (final IPyroObject obj : exitList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.ExitList list = (eltabex.legacy_2012_1.domain.evac.ExitList) obj;
                presetExitList.add(fromLegacy(list, new ExitList(list.getName())));
            }
            else
            {
                final Exit exit = (Exit) obj;
                final eltabex.domain.evac.Exit newExit = new eltabex.domain.evac.Exit(exit.getName());

                presetExitList.add(newExit);
                d_evacMap.put(exit, newExit);
            }
        }

        return presetExitList;
    }

    /**
     * Evac objects start without their second constructor value; their properties are set later.
     */
    private EvacList fromLegacy(final eltabex.legacy_2012_1.domain.evac.EvacList evacList, final EvacList presetEvacList)
    {
        for (final IPyroObject obj : evacList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.EvacList list = (eltabex.legacy_2012_1.domain.evac.EvacList) obj;
                presetEvacList.add(fromLegacy(list, new EvacList(list.getName())));
            }
            else
            {
                final Evac evac = (Evac) obj;
                final eltabex.domain.evac.Evac newEvac = new eltabex.domain.evac.Evac(evac.getName(), null);

                presetEvacList.add(newEvac);
                d_evacMap.put(evac, newEvac);
            }
        }

        return presetEvacList;
    }

    /**
     * Entries are created by name only and recorded for property conversion.
     */
    private EntrList fromLegacy(final eltabex.legacy_2012_1.domain.evac.EntrList entrList, final EntrList presetEntrList)
    {
        for (final IPyroObject obj : entrList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.EntrList list = (eltabex.legacy_2012_1.domain.evac.EntrList) obj;
                presetEntrList.add(fromLegacy(list, new EntrList(list.getName())));
            }
            else
            {
                final Entr entr = (Entr) obj;
                final eltabex.domain.evac.Entr newEntr = new eltabex.domain.evac.Entr(entr.getName());

                presetEntrList.add(newEntr);
                d_evacMap.put(entr, newEntr);
            }
        }

        return presetEntrList;
    }

    /**
     * Same bare-object pattern as the other evac lists.
     */
    private EvhoList fromLegacy(final eltabex.legacy_2012_1.domain.evac.EvhoList evhoList, final EvhoList presetEvhoList)
    {
        for (final IPyroObject obj : evhoList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.EvhoList list = (eltabex.legacy_2012_1.domain.evac.EvhoList) obj;
                presetEvhoList.add(fromLegacy(list, new EvhoList(list.getName())));
            }
            else
            {
                final Evho evho = (Evho) obj;
                final eltabex.domain.evac.Evho newEvho = new eltabex.domain.evac.Evho(evho.getName());

                presetEvhoList.add(newEvho);
                d_evacMap.put(evho, newEvho);
            }
        }

        return presetEvhoList;
    }

    /**
     * Corridors are created by name and recorded for later property setting.
     */
    private CorrList fromLegacy(final eltabex.legacy_2012_1.domain.evac.CorrList corrList, final CorrList presetCorrList)
    {
        for (final IPyroObject obj : corrList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.CorrList corr = (eltabex.legacy_2012_1.domain.evac.CorrList) obj;
                presetCorrList.add(fromLegacy(corr, new CorrList(corr.getName())));
            }
            else
            {
                final Corr corr = (Corr) obj;
                final eltabex.domain.evac.Corr newCorr = new eltabex.domain.evac.Corr(corr.getName());

                presetCorrList.add(newCorr);
                d_evacMap.put(corr, newCorr);
            }
        }

        return presetCorrList;
    }

    /**
     * Same bare-object pattern for these evac objects.
     */
    private EvssList fromLegacy(final eltabex.legacy_2012_1.domain.evac.EvssList evssList, final EvssList presetEvssList)
    {
        for (final IPyroObject obj : evssList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.EvssList evss = (eltabex.legacy_2012_1.domain.evac.EvssList) obj;
                presetEvssList.add(fromLegacy(evss, new EvssList(evss.getName())));
            }
            else
            {
                final Evss evss = (Evss) obj;
                final eltabex.domain.evac.Evss newEvss = new eltabex.domain.evac.Evss(evss.getName());

                presetEvssList.add(newEvss);
                d_evacMap.put(evss, newEvss);
            }
        }

        return presetEvssList;
    }

    /**
     * Doors are created by name only; their properties are set later.
     */
    private DoorList fromLegacy(final eltabex.legacy_2012_1.domain.evac.DoorList doorList, final DoorList presetDoorList)
    {
        for (final IPyroObject obj : doorList.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.evac.DoorList list = (eltabex.legacy_2012_1.domain.evac.DoorList) obj;
                presetDoorList.add(fromLegacy(list, new DoorList(list.getName())));
            }
            else
            {
                final Door door = (Door) obj;
                final eltabex.domain.evac.Door newDoor = new eltabex.domain.evac.Door(door.getName());
                presetDoorList.add(newDoor);
                d_evacMap.put(door, newDoor);
            }
        }

        return presetDoorList;
    }

    /**
     * Non-composite members are expected to be ControlBridges; the cast fails otherwise.
     */
    private ControlMgr fromLegacy(final eltabex.legacy_2012_1.domain.controls.ControlMgr ctrlMgr, final ControlMgr presetCtrlMgr)
    {
        for (final IPyroObject obj : ctrlMgr.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.controls.ControlMgr mgr = (eltabex.legacy_2012_1.domain.controls.ControlMgr) obj;
                presetCtrlMgr.add(fromLegacy(mgr, new ControlMgr(mgr.getName())));
            }
            else
                presetCtrlMgr.add(fromLegacy((ControlBridge) obj));
        }

        return presetCtrlMgr;
    }

    /**
     * Registering the bridge converts any controls feeding it and records it for wiring.
     */
    private eltabex.domain.controls.ControlBridge fromLegacy(final ControlBridge bridge)
    {
        final eltabex.domain.controls.ControlBridge newBridge = new eltabex.domain.controls.ControlBridge(bridge.getName());
        addToConnectionsMap(newBridge, bridge);

        return newBridge;
    }

    /**
     * Converted heat link models are registered so heat detectors can resolve their delayed link
     * references.
     */
    private HeatLinkModelMgr fromLegacy(final eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModelMgr heatLinkMgr, final HeatLinkModelMgr presetHeatLinkMgr)
    {
        for (final IPyroObject obj : heatLinkMgr.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModelMgr mgr = (eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModelMgr) obj;
                presetHeatLinkMgr.add(fromLegacy(mgr, new HeatLinkModelMgr(mgr.getName())));
            }
            else
            {
                final HeatLinkModel heatLink = (HeatLinkModel) obj;
                // The constructor receives RTI, initial and activation temperatures converted
                // through ConvertUtil.c.
                final eltabex.domain.devices.detectors.HeatLinkModel newLinkModel = new eltabex.domain.devices.detectors.HeatLinkModel(heatLink.getName(), ConvertUtil.c(heatLink.getRti()),
                    ConvertUtil.c(heatLink.getInitialTemp()), ConvertUtil.c(heatLink.getActivationTemp()));
                newLinkModel.setFYI(heatLink.getFYI());
                makeAvailableForDelayLoad(newLinkModel, heatLink);
                presetHeatLinkMgr.add(newLinkModel);
            }
        }

        return presetHeatLinkMgr;
    }

    /**
     * Nested managers recurse; other members convert as smoke link models.
     */
    private SmokeLinkModelMgr fromLegacy(final eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModelMgr smokeLinkMgr, final SmokeLinkModelMgr presetSmokeLinkMgr)
    {
        for (final IPyroObject obj : smokeLinkMgr.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModelMgr mgr = (eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModelMgr) obj;
                presetSmokeLinkMgr.add(fromLegacy(mgr, new SmokeLinkModelMgr(mgr.getName())));
            }
            else
                presetSmokeLinkMgr.add(fromLegacy((SmokeLinkModel) obj));
        }

        return presetSmokeLinkMgr;
    }

    /**
     * The smoke species starts null and is filled by a delayed load from the legacy species.
     */
    private eltabex.domain.devices.detectors.SmokeLinkModel fromLegacy(final SmokeLinkModel smokeLink)
    {
        final eltabex.domain.devices.detectors.SmokeLinkModel newLinkModel = new eltabex.domain.devices.detectors.SmokeLinkModel(smokeLink.getName(),
            ConvertUtil.c(smokeLink.getActivationObscuration()), null, fromLegacy(smokeLink.getSpec()));

        try
        { registerForDelayLoad(newLinkModel, eltabex.domain.devices.detectors.SmokeLinkModel.class.getDeclaredField("d_smokeSpecies"), smokeLink.getSmokeSpecies()); }
        catch (final Throwable e)
        { throw new RuntimeException(e); }

        newLinkModel.setFYI(smokeLink.getFYI());
        makeAvailableForDelayLoad(newLinkModel, smokeLink);

        return newLinkModel;
    }

    /**
     * Cleary and Heskestad parameters are carried over; an unknown spec yields null.
     */
    private eltabex.domain.devices.detectors.SmokeLinkModel.ISpec fromLegacy(final SmokeLinkModel.ISpec spec)
    {
        if (spec instanceof SmokeLinkModel.Cleary)
        {
            final SmokeLinkModel.Cleary cleary = (SmokeLinkModel.Cleary) spec;

            return new eltabex.domain.devices.detectors.SmokeLinkModel.Cleary(cleary.d_cAlpha, cleary.d_cBeta, cleary.d_eAlpha, cleary.d_eBeta);
        }
        else if (spec instanceof SmokeLinkModel.Heskestad)
        {
            final SmokeLinkModel.Heskestad heskestad = (SmokeLinkModel.Heskestad) spec;

            return new eltabex.domain.devices.detectors.SmokeLinkModel.Heskestad(ConvertUtil.c(heskestad.d_length));
        }

        return null;
    }

    /**
     * Each converted link model is registered so sprinklers' delayed references find it.
     */
    private SprinklerLinkModelMgr fromLegacy(final eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModelMgr sprinklerLinkMgr, final SprinklerLinkModelMgr presetSprinklerLinkMgr)
    {
        for (final IPyroObject obj : sprinklerLinkMgr.getMembers())
        {
            if (obj instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModelMgr mgr = (eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModelMgr) obj;
                presetSprinklerLinkMgr.add(fromLegacy(mgr, new SprinklerLinkModelMgr(mgr.getName())));
            }
            else
            {
                final SprinklerLinkModel sprinklerLink = (SprinklerLinkModel) obj;

                // A legacy Water Spray model replaces the one already present.
                if (sprinklerLink.getName() == "Water Spray") //Object pointer intended
                    for (final eltabex.domain.devices.detectors.SprinklerLinkModel newLinkMod : presetSprinklerLinkMgr.flatten())
                        if (newLinkMod.getName().equals("Water Spray"))
                        {
                            // Remove the one loaded already.
                            presetSprinklerLinkMgr.remove(newLinkMod); 
                            break;
                        }

                // Built with RTI, initial and activation temperatures and C factor, all
                // unit-converted.
                final eltabex.domain.devices.detectors.SprinklerLinkModel newLinkModel = new eltabex.domain.devices.detectors.SprinklerLinkModel(sprinklerLink.getName(),
                    ConvertUtil.c(sprinklerLink.getRti()), ConvertUtil.c(sprinklerLink.getInitialTemp()), ConvertUtil.c(sprinklerLink.getActivationTemp()), ConvertUtil.c(sprinklerLink.getCFactor()));

                newLinkModel.setFYI(sprinklerLink.getFYI());
                makeAvailableForDelayLoad(newLinkModel, sprinklerLink);

                presetSprinklerLinkMgr.add(newLinkModel);
            }
        }

        return presetSprinklerLinkMgr;
    }

    /**
     * Models are taken from a flattened view, so nested legacy groupings are not kept; every model
     * lands in the top manager.
     */
    private SprayModelMgr fromLegacy(final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModelMgr sprayMgr, final SprayModelMgr presetSprayMgr)
    {
        for (final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel model : sprayMgr.flatten())
        {
            final List<eltabex.domain.devices.sprayers.SprayModel.Jet> jetArray =
                new ArrayList<eltabex.domain.devices.sprayers.SprayModel.Jet>();

            for (final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.Jet jet : model.getJets())
                jetArray.add(new SprayModel.Jet(ConvertUtil.c(jet.d_velocity), ConvertUtil.c(jet.d_orificeDiam), jet.d_flowFrac, ConvertUtil.c(jet.d_long1),
                    ConvertUtil.c(jet.d_long2), ConvertUtil.c(jet.d_lat1), ConvertUtil.c(jet.d_lat2)));

            // A legacy model built with null arguments supplies the default insertion interval for
            // the comparison below.
            final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel sprayModel =
                new eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel(null, null);

            // The warning is raised when the legacy model's interval differs from that default;
            // the interval itself is never carried into the new SprayModel.
            if (sprayModel.getDtInsert() != model.getDtInsert())
            {
                d_warnings.addWarning(new Warning(Intl.__(
                    "EltaBex no longer supports Insertion Interval for Spray Models."),
                        String.format(Intl.__("Insertion Interval removed from Spray Model, %s."), model.getName())));
            }

            // The particle starts null and is filled by a delayed load.
            final eltabex.domain.devices.sprayers.SprayModel newSprayModel =
                new eltabex.domain.devices.sprayers.SprayModel(model.getName(),
                    null, ConvertUtil.c(model.getSprayOffset()), fromLegacy(model.getFlowRate()), 
                    model.getDropsPerSecond(), jetArray);

            try
            { registerForDelayLoad(newSprayModel, eltabex.domain.devices.sprayers.SprayModel.class.getDeclaredField("d_particle"), model.getParticle()); }
            catch (final Throwable e)
            { throw new RuntimeException(e); }

            newSprayModel.setFYI(model.getFYI());
            makeAvailableForDelayLoad(newSprayModel, model);

            presetSprayMgr.add( newSprayModel);
        }

        return presetSprayMgr;
    }

    /**
     * Attempt to convert the given flow rate if possible, returns <code>null</code> if not possible.
     * 
     * @param rate The flow rate to convert
     * 
     * @return The converted flow rate or <code>null</code> if not convertible
     */
    private SprayModel.FlowRate fromLegacy(final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.FlowRate rate) {
        // Explicit and pressurised rates convert directly; an unknown rate yields null.
        if (rate instanceof eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.ExplicitFlowRate) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.ExplicitFlowRate flow = (eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.ExplicitFlowRate) rate;
            return new SprayModel.ExplicitFlowRate(ConvertUtil.c(flow.d_rate), fromLegacy(flow.d_ramp));
        } else if (rate instanceof eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.PressurizedFlowRate) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.PressurizedFlowRate flow = (eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.PressurizedFlowRate) rate;
            return new SprayModel.PressurizedFlowRate(ConvertUtil.c(flow.d_opPressure), ConvertUtil.c(flow.d_kFactor), fromLegacy(flow.d_ramp));
        } else if (rate instanceof eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.VaryingFlowRate) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.VaryingFlowRate flow = (eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.VaryingFlowRate) rate;
            final IRampInput defaultInput;
            final IRampInput input;
            // An input matching the legacy default maps to the new default constant; any other
            // input goes through the general ramp input mapping.
            if (flow.d_pressureRamp.getDefaultInput().equals(eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.VaryingFlowRate.DEF_RAMP_INPUT)) {
                defaultInput = SprayModel.VaryingFlowRate.DEF_RAMP_INPUT;
            } else {
                defaultInput = fromLegacy(flow.d_pressureRamp.getDefaultInput());
            }
            if (flow.d_pressureRamp.getInput().equals(eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.VaryingFlowRate.DEF_RAMP_INPUT)) {
                input = SprayModel.VaryingFlowRate.DEF_RAMP_INPUT;
            } else {
                input = fromLegacy(flow.d_pressureRamp.getInput());
            }
            final List<Ramp.Entry> entries = new ArrayList<Ramp.Entry>();
            for(eltabex.legacy_2012_1.domain.ramp.Ramp.Entry entry : flow.d_pressureRamp.getRecords()) {
                entries.add(new Ramp.Entry(ConvertUtil.c(entry.t), ConvertUtil.c(entry.f)));
            }
            // The pressure ramp is rebuilt with converted entries, then combined with pressure, K
            // factor, rate and flow ramp.
            return new SprayModel.VaryingFlowRate(new Ramp(entries, defaultInput, input, flow.d_pressureRamp.getFUnitType()), ConvertUtil.c(flow.d_opPressure), ConvertUtil.c(flow.d_kFactor), ConvertUtil.c(flow.d_rate), fromLegacy(flow.d_ramp));
        }
        return null;
    }

    /**
     * Nested managers recurse; devices that do not convert are left out of the target.
     */
    private eltabex.domain.devices.DeviceManager fromLegacy(final eltabex.legacy_2012_1.domain.devices.DeviceManager manager, final eltabex.domain.devices.DeviceManager target) {
        for(IPyroObject object : manager.getMembers()) {
            if (object instanceof Composite) {
                final eltabex.legacy_2012_1.domain.devices.DeviceManager composite = (eltabex.legacy_2012_1.domain.devices.DeviceManager) object; 
                target.add(fromLegacy(composite, new DeviceManager(composite.getName())));
            } else {
                final IDevice converted = fromLegacy((eltabex.legacy_2012_1.domain.devices.IDevice) object);
                if (converted != null) {
                    target.add(converted);
                }
            }
        }
        return target;
    }

    /**
     * Attempt to convert the given device if possible, returns <code>null</code> if not possible.
     * 
     * @param device The device to convert
     * 
     * @return The converted device or <code>null</code> if not convertible
     */
    private IDevice fromLegacy(final eltabex.legacy_2012_1.domain.devices.IDevice device) {
        // Builds the current device for each legacy type. Referenced link models, spray models and
        // dry pipes are queued as delayed loads, and devices whose quantity does not convert stay
        // null.
        ADevice result = null;
        if (device instanceof eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator) {
            final eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator aspr = (eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator) device;
            // Each legacy sampler line is converted and added to the aspirator.
            result = new eltabex.domain.devices.aspiration.Aspirator(aspr.getName(), ConvertUtil.c(aspr.getBypassFlowrate()), fromLegacy(aspr.getLocation()));
            for(eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator.SamplerLine line : aspr.getSamplerLines()) {
                ((eltabex.domain.devices.aspiration.Aspirator) result).setSamplerLine(fromLegacy(line));
            }
        } else if (device instanceof AspiratorSampler) {
            result = new eltabex.domain.devices.aspiration.AspiratorSampler(device.getName(), fromLegacy(((AspiratorSampler) device).getLocation()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.detectors.CableFailDetector) {
            final eltabex.legacy_2012_1.domain.devices.detectors.CableFailDetector cable = (eltabex.legacy_2012_1.domain.devices.detectors.CableFailDetector) device;
            result = new eltabex.domain.devices.detectors.CableFailDetector(device.getName(), fromLegacy(cable.getLocation()),
                    new eltabex.domain.devices.detectors.CableFailDetector.CableInfo(ConvertUtil.c(cable.getCableInfo().massPerLength),
                            ConvertUtil.c(cable.getCableInfo().failureTemp),
                            ConvertUtil.c(cable.getCableInfo().diameter),
                            ConvertUtil.c(cable.getCableInfo().jacketThickness)));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.detectors.HeatDetector) {
            final eltabex.legacy_2012_1.domain.devices.detectors.HeatDetector heat = (eltabex.legacy_2012_1.domain.devices.detectors.HeatDetector) device;
            // The link field is filled by a delayed load once heat link models are converted.
            result = new eltabex.domain.devices.detectors.HeatDetector(heat.getName(), null, fromLegacy(heat.getLocation()));
            // the referenced field is filled in later, once the legacy object it points to has been converted
            try {
                registerForDelayLoad(result, eltabex.domain.devices.detectors.HeatDetector.class.getDeclaredField("d_link"), heat.getModel());
            } catch(Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof SmokeDetector) {
            final eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector smoke = (eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector) device;
            result = new eltabex.domain.devices.detectors.SmokeDetector(smoke.getName(), null, fromLegacy(smoke.getLocation()));
            try { 
                registerForDelayLoad(result, eltabex.domain.devices.detectors.SmokeDetector.class.getDeclaredField("d_model"), smoke.getModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink) {
            final eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink link = (eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink) device;
            result = new eltabex.domain.devices.detectors.SprinklerLink(link.getName(), null, fromLegacy(link.getLocation()));
            try {
                registerForDelayLoad(result, eltabex.domain.devices.detectors.SprinklerLink.class.getDeclaredField("d_linkDesc"), link.getModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof Timer) {
            final eltabex.legacy_2012_1.domain.devices.detectors.Timer timer = (eltabex.legacy_2012_1.domain.devices.detectors.Timer) device;
            // Setpoint and initial trip state come from the legacy alarm info.
            result = new eltabex.domain.devices.detectors.Timer(timer.getName(), ConvertUtil.c(timer.getAlarmInfo().setpoint),
                    TripFlags.initiallyOn(timer.getAlarmInfo().tripFlags));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice) {
            final eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice hvac = (eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice) device;
            // Duct and node devices need a convertible quantity; otherwise the result stays null.
            if (device instanceof HvacDevice.DuctDevice) {
                final IQuantity quantity = fromLegacy(hvac.getQuantity());
                if (quantity != null) {
                    result = new eltabex.domain.devices.hvac.HvacDevice.DuctDevice(hvac.getName(), quantity);
                }
            } else if (device instanceof HvacDevice.NodeDevice) {
                final IQuantity quantity = fromLegacy(hvac.getQuantity());
                if (quantity != null) {
                    result = new eltabex.domain.devices.hvac.HvacDevice.NodeDevice(hvac.getName(), quantity);
                }
            }
        } else if (device instanceof AABoxMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.AABoxMeasurer box = ((eltabex.legacy_2012_1.domain.devices.measurers.AABoxMeasurer) device);
            final IQuantity quantity = fromLegacy(box.getQuantity());
            if (quantity != null) {
                result = new eltabex.domain.devices.measurers.AABoxMeasurer(box.getName(), quantity, ConvertUtil.c(box.getBox())); 
            }
        } else if (device instanceof FlowMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.FlowMeasurer measurer = ((eltabex.legacy_2012_1.domain.devices.measurers.FlowMeasurer) device);
            final IQuantity quantity = fromLegacy(measurer.getQuantity());
            if (quantity != null) {
                result = new eltabex.domain.devices.measurers.FlowMeasurer(measurer.getName(), quantity, (AARectangle) fromLegacy(measurer.getRect()), measurer.getFlowDir());
            }
        } else if (device instanceof GaugeHeatFluxMeasurer) {
            final GaugeHeatFluxMeasurer flux = (GaugeHeatFluxMeasurer) device;
            result = new eltabex.domain.devices.measurers.GaugeHeatFluxMeasurer(flux.getName(), ConvertUtil.c(flux.getGaugeTemperature()), fromLegacy(flux.getAttachedLocation()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.InnerTempMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.InnerTempMeasurer measurer = (eltabex.legacy_2012_1.domain.devices.measurers.InnerTempMeasurer) device;
            result = new eltabex.domain.devices.measurers.InnerTempMeasurer(measurer.getName(), ConvertUtil.c(measurer.getDepth()), fromLegacy(measurer.getAttachedLocation()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.LayerMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.LayerMeasurer layer = (eltabex.legacy_2012_1.domain.devices.measurers.LayerMeasurer) device;
            // Each enabled measurement flag is copied, then alarm info is set per measurement
            // index.
            result = new eltabex.domain.devices.measurers.LayerMeasurer(layer.getName(), layer.getHeightInfo().isEnabled(), layer.getUpperTempInfo().isEnabled(), layer.getLowerTempInfo().isEnabled(), ConvertUtil.c(layer.getBeam()));
            for(int index = 0; index < layer.getNumMeasurements(); ++index) {
                final AlarmInfo alarmInfo = layer.getMsrInfo(index).getAlarmInfo();
                if (alarmInfo != null) {
                    ((eltabex.domain.devices.measurers.LayerMeasurer) result).getMsrInfo(index).setAlarmInfo(fromLegacy(alarmInfo));
                }
            }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.PathObscurationMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.PathObscurationMeasurer obsc = (eltabex.legacy_2012_1.domain.devices.measurers.PathObscurationMeasurer) device;
            result = new eltabex.domain.devices.measurers.PathObscurationMeasurer(obsc.getName(), ConvertUtil.c(obsc.getBeam()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.PressureCoeffMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.PressureCoeffMeasurer pres = (eltabex.legacy_2012_1.domain.devices.measurers.PressureCoeffMeasurer) device;
            result = new eltabex.domain.devices.measurers.PressureCoeffMeasurer(pres.getName(), ConvertUtil.c(pres.getCharacteristicVel()), fromLegacy(pres.getAttachedLocation()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.SolidDensityMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.SolidDensityMeasurer solid = (eltabex.legacy_2012_1.domain.devices.measurers.SolidDensityMeasurer) device;
            final IQuantity quantity = fromLegacy(solid.getQuantity());
            if (quantity != null) {
                // The converted quantity is expected to be an object quantity; the cast fails
                // otherwise.
                result = new eltabex.domain.devices.measurers.SolidDensityMeasurer(solid.getName(), (ObjectQuantity) quantity, fromLegacy(solid.getAttachedLocation()));
            }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.SolidPointMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.SolidPointMeasurer solid = (eltabex.legacy_2012_1.domain.devices.measurers.SolidPointMeasurer) device;
            final IQuantity quantity = fromLegacy(solid.getQuantity());
            if (quantity != null) {
                result = new eltabex.domain.devices.measurers.SolidPointMeasurer(solid.getName(), quantity, fromLegacy(solid.getAttachedLocation()));
            }
        } else if (device instanceof Thermocouple) {
            final Thermocouple couple = (Thermocouple) device;
            result = new eltabex.domain.devices.measurers.Thermocouple(couple.getName(), ConvertUtil.c(couple.getBeadDiameter()), couple.getEmissivity(), ConvertUtil.c(couple.getBeadDensity()), ConvertUtil.c(couple.getBeadSpecHeat()), fromLegacy(couple.getLocation()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.Clock) {
            // All clocks resolve to the shared Clock instance.
            result = eltabex.domain.devices.measurers.Clock.INSTANCE;
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.measurers.GasPointMeasurer) {
            final eltabex.legacy_2012_1.domain.devices.measurers.GasPointMeasurer gas = (eltabex.legacy_2012_1.domain.devices.measurers.GasPointMeasurer) device;
            final IQuantity quantity = fromLegacy(gas.getQuantity());
            if (quantity != null) {
                result = new eltabex.domain.devices.measurers.GasPointMeasurer(gas.getName(), quantity, fromLegacy(gas.getLocation()));
            }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.simctrl.KillDevice) {
            result = new eltabex.domain.devices.simctrl.KillDevice(device.getName());
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.simctrl.RestartFileDevc) {
            result = new eltabex.domain.devices.simctrl.RestartFileDevc(device.getName());
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.sprayers.DryPipe) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.DryPipe pipe = (eltabex.legacy_2012_1.domain.devices.sprayers.DryPipe) device;
            result = new eltabex.domain.devices.sprayers.DryPipe(pipe.getName(), ConvertUtil.c(pipe.getDelay()));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.sprayers.Nozzle) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.Nozzle nozzle = (eltabex.legacy_2012_1.domain.devices.sprayers.Nozzle) device;
            result = new eltabex.domain.devices.sprayers.Nozzle(nozzle.getName(), null, fromLegacy(nozzle.getLocation()));
            try {
                // The spray description field is declared in the nozzle's superclass, so
                // reflection must look there.
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Nozzle.class.getSuperclass().getDeclaredField("d_sprayDescription"), nozzle.getSprayModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler sprinkler = (eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler) device;
            // The dry pipe and spray description are filled by delayed loads.
            result = new eltabex.domain.devices.sprayers.Sprinkler(sprinkler.getName(), null, fromLegacy(sprinkler.getLinkModel()), fromLegacy(sprinkler.getLocation()));
            try {
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.class.getDeclaredField("d_dryPipe"), sprinkler.getDryPipe());
            } catch (Throwable t) { throw new RuntimeException(t); }
            try {
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.class.getSuperclass().getDeclaredField("d_sprayDescription"), sprinkler.getSprayModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        }
        // For measuring devices the legacy device is cast to the legacy measuring type to copy its
        // alarm info.
        if (result instanceof AMeasuringDevc) {
            final AlarmInfo alarmInfo = ((eltabex.legacy_2012_1.domain.devices.measurers.AMeasuringDevc) device).getMsrInfo().getAlarmInfo();
            if (alarmInfo != null) {
                ((AMeasuringDevc) result).getMsrInfo().setAlarmInfo(fromLegacy(alarmInfo));
            }
        }
        // Point detectors copy the legacy trip flags.
        if (result instanceof APointDetector) {
            ((APointDetector) result).setTripFlags(((eltabex.legacy_2012_1.domain.devices.detectors.APointDetector) device).getTripFlags());
        }
        // Every device passes through the wiring and delay-load registration, so references to it
        // resolve.
        addToConnectionsMap(result, device);
        makeAvailableForDelayLoad(result, device);
        return result;
    }

    /**
     * A placeholder sampler is replaced when the delayed load fills the sampler field.
     */
    private Aspirator.SamplerLine fromLegacy(eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator.SamplerLine line) {
        final Aspirator.SamplerLine result = new Aspirator.SamplerLine(new eltabex.domain.devices.aspiration.AspiratorSampler(null, null), ConvertUtil.c(line.d_flowrate), ConvertUtil.c(line.d_delay));
        try {
            registerForDelayLoad(result, eltabex.domain.devices.aspiration.Aspirator.SamplerLine.class.getDeclaredField("d_sampler"), line.d_sampler);
        } catch(Throwable t) { throw new RuntimeException(t); }
        return result;
    }

    /**
     * Setpoint is unit-converted; trip flags copied as is.
     */
    private eltabex.domain.devices.AlarmInfo fromLegacy(final AlarmInfo info) {
        return new eltabex.domain.devices.AlarmInfo(ConvertUtil.c(info.setpoint), info.tripFlags);
    }

    /**
     * Traditional models queue their link for a delayed load; quantity models need a convertible
     * quantity; otherwise null.
     */
    private eltabex.domain.devices.sprayers.Sprinkler.LinkModel fromLegacy(Sprinkler.LinkModel model) {
        if (model instanceof Sprinkler.TraditionalModel) {
            final Sprinkler.TraditionalModel trad = (Sprinkler.TraditionalModel) model;
            final eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel result = new eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel(null, trad.d_initState, trad.d_latch);
            try {
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel.class.getDeclaredField("d_link"), trad.d_link);
            } catch (Throwable t) { throw new RuntimeException(t); }
            return result;
        } else if (model instanceof Sprinkler.QuantityModel) {
            final Sprinkler.QuantityModel quant = (Sprinkler.QuantityModel) model;
            if (fromLegacy(quant.d_quantity) != null) {
                return new eltabex.domain.devices.sprayers.Sprinkler.QuantityModel(fromLegacy(quant.d_quantity), ConvertUtil.c(quant.d_setPoint), quant.d_initState, quant.d_latch);
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Point locations convert themselves through the dictionary.
     */
    private AttachedPointLoc fromLegacy(eltabex.legacy_2012_1.domain.geom.AttachedPointLoc loc) {
    	return loc.fromLegacy(d_dictionary);
    }

    private FreePointLoc fromLegacy(eltabex.legacy_2012_1.domain.geom.FreePointLoc loc) {
        return loc.fromLegacy(d_dictionary);
    }

    /**
     * Quantities that do not convert are dropped; gauge temperature, pressure coefficient velocity
     * and velocity sign are copied.
     */
    private Boundaries fromLegacy(eltabex.legacy_2012_1.domain.output.Boundaries boundaries, eltabex.domain.output.Boundaries domain) {
        final List<IQuantity> quantities = new ArrayList<IQuantity>();
        for(eltabex.legacy_2012_1.domain.quantity.IQuantity quantity : boundaries.getQuantities()) {
            if (fromLegacy(quantity) != null) {
                quantities.add(fromLegacy(quantity));                
            }
        }
        final Boundaries result = new Boundaries(quantities.toArray(new IQuantity[quantities.size()]));
        result.setGaugeTemperature(ConvertUtil.c(boundaries.getGaugeTemperature()));
        result.setPressCoeffCharVel(ConvertUtil.c(boundaries.getPressCoeffCharVel()));
        result.setVelocitySign(fromLegacy(boundaries.getVelocitySign()));
        makeAvailableForDelayLoad(result, boundaries);
        return result;
    }

    /**
     * Isosurfaces whose quantity does not convert are left out.
     */
    private IsosurfaceMgr fromLegacy(eltabex.legacy_2012_1.domain.output.IsosurfaceMgr legacy, IsosurfaceMgr converted) {
        for (IPyroObject legacyIso : legacy.getMembers()) {
            if (legacyIso instanceof Composite) {
                eltabex.legacy_2012_1.domain.output.IsosurfaceMgr isoMgr = (eltabex.legacy_2012_1.domain.output.IsosurfaceMgr) legacyIso;
                converted.add(fromLegacy(isoMgr, new IsosurfaceMgr(isoMgr.getName())));
            } else {
                if (fromLegacy((Isosurface) legacyIso) != null) {
                    converted.add(fromLegacy((Isosurface) legacyIso));
                }
            }
        }
        return converted;
    }

    /**
     * Returns null when the quantity cannot be converted.
     */
    private eltabex.domain.output.Isosurface fromLegacy(Isosurface legacy) {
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
     * Adds a species to the top-level list only if it is not already there.
     */
    private void addPredefSpecToDomain(eltabex.domain.ExSpec v) {
        if (!d_specList.contains(v)) {
            d_specList.add(v);
        }
    }

    /**
     * Only static quantities convert. Object quantities list their objects, mapped through the
     * delay-load map; a quantity with no required types is created without objects.
     */
    private IQuantity fromLegacy(eltabex.legacy_2012_1.domain.quantity.IQuantity legacy) {
        if (legacy instanceof StaticQuantity) {
            // The base lookup returns null for a legacy quantity with no counterpart, and so does
            // this conversion.
            Quantity q = fromLegacy(legacy.get());
            if (q == null) return null;
            List<eltabex.domain.IPyroObject> objs = new ArrayList<eltabex.domain.IPyroObject>();
            if (legacy instanceof eltabex.legacy_2012_1.domain.quantity.ObjectQuantity) {
                for (IPyroObject v : ((eltabex.legacy_2012_1.domain.quantity.ObjectQuantity) legacy).objects) {
                    // Mixture-fraction species other than FUEL and OTHER are added to d_specList
                    // before use.
                    if (v instanceof ExSpec && v.isMixFracOnly()) {
                        if (v.equals(eltabex.legacy_2012_1.domain.ExSpecList.MixFrac.FUEL.spec)
                                || v.equals(eltabex.legacy_2012_1.domain.ExSpecList.MixFrac.OTHER.spec)) {
                            continue;
                        }

                        addPredefSpecToDomain((eltabex.domain.ExSpec) d_delayLoadMap.get(v).get());
                    }
                    // Objects registered in the delay-load map are used directly.
                    if (d_delayLoadMap.get(v) != null) {
                        objs.add((eltabex.domain.IPyroObject) d_delayLoadMap.get(v).get());
                    } else {
                        // Predefined species not registered are found by name in d_specList.
                        if (v instanceof ExSpec) {
                            ExSpec vv = (ExSpec) v;
                            if (vv.isPredefined() && d_specList.get(vv.getName()) != null) {
                                objs.add(d_specList.get(vv.getName()));
                            }
                        }
                    }
                }
                // If no object converted, the quantity falls back to the no-argument form when
                // allowed.
                if (!objs.isEmpty())
                    return q.create(objs);
            }
            if (q.requiredTypes.length == 0) {
                return q.create();
            }
        }
        // Any other case yields null.
        return null;
    }

    /**
     * Maps each legacy quantity to its current constant by equals; a quantity not listed yields
     * null.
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
        return null;
    }

    /**
     * Each legacy velocity sign maps to its current value; any other, including null, yields null.
     */
    private VelocitySign fromLegacy(
        final eltabex.legacy_2012_1.domain.quantity.VelocitySign velSign)
    {
        final VelocitySign returnValue;

        if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            ALWAYS_POSITIVE)
        {
            returnValue = VelocitySign.ALWAYS_POSITIVE;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_U)
        {
            returnValue = VelocitySign.MATCH_U;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_V)
        {
            returnValue = VelocitySign.MATCH_V;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_W)
        {
            returnValue = VelocitySign.MATCH_W;
        }
        else
            returnValue = null;

        return returnValue;
    }

    /**
     * Unconvertible quantities are dropped; the existing plot object is updated in place.
     */
    private Plot3d fromLegacy(
        final eltabex.legacy_2012_1.domain.output.Plot3d plot3d,
        final Plot3d plot3dNew)
    {
        final List<IQuantity> quantities;

        quantities = new ArrayList<IQuantity>();
        for (final eltabex.legacy_2012_1.domain.quantity.IQuantity q :
            plot3d.getQuantities())
        {
            final IQuantity qrc = fromLegacy(q);
            if (qrc != null)
                quantities.add(qrc);
        }
        plot3dNew.setQuantities(quantities);

        plot3dNew.setVelocitySign(
            fromLegacy(
                plot3d.getVelocitySign()));
        return plot3dNew;
    }

    /**
     * Nested slice lists recurse; planar, grid-boundary and volume slices each need a convertible
     * quantity.
     */
    private SliceList fromLegacy(
        final eltabex.legacy_2012_1.domain.output.SliceList list,
        final SliceList listNew)
    {
        for (final IPyroObject o : list.getMembers())
        {
            Slice sliceNew;

            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.SliceList
                    listInner;

                listInner =
                    (eltabex.legacy_2012_1.domain.output.SliceList)
                    o;

                listNew.add(
                    fromLegacy(
                        listInner,
                        new SliceList(
                            listInner.getName())));
            }
            else
            {
                sliceNew = null;
                // Planar slices keep the plane, converted location and flow-vector flag.
                if (o instanceof PlanarSlice)
                {
                    final PlanarSlice plane;
                    final IQuantity qnew;

                    plane = (PlanarSlice) o;
                    qnew = fromLegacy(plane.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new eltabex.domain.output.PlanarSlice(
                                plane.getPlane(),
                                ConvertUtil.c(
                                    plane.getLocation()),
                                qnew,
                                plane.includeFlowVector());
                    }
                }
                else if (o instanceof GridBoundarySlice)
                {
                    // Grid-boundary slices convert their grid and keep face and flow-vector flag.
                    final GridBoundarySlice boundary;
                    final IQuantity qnew;

                    boundary = (GridBoundarySlice) o;

                    qnew = fromLegacy(boundary.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new eltabex.domain.output.GridBoundarySlice(
                                fromLegacy(boundary.getGrid()),
                                boundary.getGridFace(),
                                qnew,
                                boundary.includeFlowVector());
                    }
                }

                else
                {
                    // Any other slice is treated as a volume slice.
                    final eltabex.legacy_2012_1.domain.output.Slice volume;
                    final IQuantity qnew;

                    volume =
                        (eltabex.legacy_2012_1.domain.output.Slice)
                        o;
                    qnew = fromLegacy(volume.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new Slice(
                                qnew,
                                volume.includeFlowVector());
                    }
                }
                listNew.add(sliceNew);
            }
        }

        return listNew;
    }

    /**
     * Nested profile lists recurse; other members convert as profile records.
     */
    private ProfList fromLegacy(
        final eltabex.legacy_2012_1.domain.output.ProfList list,
        final ProfList listNew)
    {
        for (final IPyroObject o : list.getMembers())
        {
            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.ProfList
                    listInner;

                listInner =
                    (eltabex.legacy_2012_1.domain.output.ProfList)
                    o;

                listNew.add(
                    fromLegacy(
                        listInner,
                        new ProfList(
                            listInner.getName())));
            }
            else
            {
                listNew.add(
                    fromLegacy(
                        (ProfRec) o));
            }
        }

        return listNew;
    }

    /**
     * Returns null when the quantity cannot be converted; otherwise keeps name, orientation and
     * converted point.
     */
    private eltabex.domain.output.ProfRec fromLegacy(
        final eltabex.legacy_2012_1.domain.output.ProfRec rec)
    {
        final eltabex.domain.output.ProfRec returnValue;

        if (fromLegacy(rec.getQuantity()) != null)
        {
            returnValue = new eltabex.domain.output.ProfRec(
                rec.getName(),
                rec.getIOR(),
                fromLegacy(rec.getQuantity()),
                ConvertUtil.c(rec.getPoint()));
        }
        else
            returnValue = null;

        return returnValue;
    }

    /**
     * Nested statistic managers recurse; other members convert as measurement statistics.
     */
    private StatisticMgr fromLegacy(
        final eltabex.legacy_2012_1.domain.output.StatisticMgr mgr,
        final StatisticMgr mgrNew)
    {
        for (final IPyroObject o : mgr.getMembers())
        {
            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.StatisticMgr
                    innerMgr;

                innerMgr =
                    (eltabex.legacy_2012_1.domain.output.StatisticMgr)
                    o;

                mgrNew.add(
                    fromLegacy(
                        innerMgr,
                        new StatisticMgr(
                            innerMgr.getName())));
            }
            else
            {
                mgrNew.add(
                    fromLegacy(
                        (IMeasurementStat) o));
            }
        }

        return mgrNew;
    }

    /**
     * Gas and solid statistics need a convertible quantity; any other type yields null.
     */
    private eltabex.domain.output.IMeasurementStat fromLegacy(
        final IMeasurementStat msrStat)
    {
        AMsrStat newMsrStat;

        newMsrStat = null;
        if (msrStat instanceof GasMsrStat)
        {
            final GasMsrStat gasMsrStat;
            final IQuantity quantity;

            gasMsrStat = (GasMsrStat) msrStat;
            quantity = fromLegacy(gasMsrStat.getQuantity());
            if (quantity != null)
            {
                newMsrStat = new eltabex.domain.output.GasMsrStat(
                    gasMsrStat.getName(),
                    quantity,
                    fromLegacy(gasMsrStat.getGeom()),
                    gasMsrStat.getStats());
            }
        }
        else if (msrStat instanceof SolidMsrStat)
        {
            final SolidMsrStat solidMsrStat;
            final List<
                eltabex.domain.boundcond.surf.Surface> surfaces;
            final IQuantity quantity;

            solidMsrStat = (SolidMsrStat) msrStat;
            surfaces =
                new ArrayList
                <eltabex.domain.boundcond.surf.Surface>();
            // Surfaces are read from the delay-load map at once, so they must already be
            // converted.
            for (final Surface source :
                solidMsrStat.getSurfaces())
            {
                surfaces.add((eltabex.domain.boundcond.surf.Surface)
                    d_delayLoadMap.get(source).get());
            }

            quantity = fromLegacy(solidMsrStat.getQuantity());
            if (quantity != null)
            {
                newMsrStat = new eltabex.domain.output.SolidMsrStat(
                    solidMsrStat.getName(),
                    quantity,
                    fromLegacy(solidMsrStat.getGeom()),
                    surfaces,
                    solidMsrStat.getStats());
            }
        }

        return newMsrStat;
    }

    /**
     * Grid geometry queues its grid for a delayed load; any other geometry comes from the
     * dictionary.
     */
    private IGeom fromLegacy(
        final eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom old)
    {
        final IGeom returnValue;

        if (old instanceof StatGeom.GridGeom)
        {
        	final StatGeom.GridGeom grid_old;
        	final eltabex.domain.output.StatGeom.GridGeom grid;

        	grid_old = (StatGeom.GridGeom) old;
        	grid = new eltabex.domain.output.StatGeom.GridGeom(null);
        	try
            {
                final Field field;

                // The grid field is filled in later, once the referenced grid is converted.
                field = eltabex.domain.output.StatGeom.GridGeom.class.
                    getDeclaredField("grid");
                registerForDelayLoad(
                    grid,
                    field,
                    grid_old.grid);
            }
            catch (final Throwable e)
            {
                throw new RuntimeException(e);
            }
            returnValue = grid;
        }
        else
        {
            // Non-grid geometry is looked up in the dictionary and cast to IGeom.
            returnValue = (IGeom) d_dictionary.get(old);
        }

        return returnValue;
    }

    /**
     * These lookups cast the dictionary result to the expected current type.
     */
    private IPropsSrc fromLegacy(
        final eltabex.legacy_2012_1.melvotra.scene3d.geom.IPropsSrc old)
    {
        return (IPropsSrc) d_dictionary.get(old);
    }

    private IUVObj fromLegacy(
        final ITexCoordGenerator old)
    {
        return (IUVObj) d_dictionary.get(old);
    }

    private Image fromLegacy(
        final eltabex.legacy_2012_1.melvotra.image.Image image)
    {
        return (Image) d_dictionary.get(image);
    }

    /**
     * Builds new options from the legacy option fields.
     */
    private RasterizationOptions fromLegacy(
        final eltabex.legacy_2012_1.domain.rasterization.RasterizationOptions
            options,
        final RasterizationOptions optionsNew)
    {
        return new RasterizationOptions(
            options.immersedBoundary,
            options.largeBlocks,
            options.mergeIdentical,
            options.separateDisconnected,
            options.ignoreMergeNames,
            options.forceThicken,
            options.geomGroups,
            options.rasterizeAligned);
    }

    /**
     * Copies appearance materials collected in the cache during surface conversion into the
     * destination database.
     */
    private MaterialDB fromLegacy(
        final TextureDB old,
        final MaterialDB copy)
    {
        for (final eltabex.domain.appearance.Material mat :
            d_appearanceCache.getAddedMaterials())
        {
            copy.add(mat);
        }
        return copy;
    }

    /**
     * Converts the texture's image through the dictionary, then builds the material.
     */
    private eltabex.domain.appearance.Material toMaterial(
        final Color color,
        final Texture texture,
        final TextureInfo info)
    {
        return toMaterial(
            color,
            fromLegacy(
                texture.getImage()),
            info);
    }

    /**
     * Builds a repeated texture from the image with the given tint, sized by the texture info, and
     * returns what the cache's add returns.
     */
    private eltabex.domain.appearance.Material toMaterial(
        final Color color,
        final Image image,
        final TextureInfo info)
    {
        final melvotra.scene3d.geom.Texture textureNew;
        final MatAttrs attrs;
        final eltabex.domain.appearance.Material newMat;

        textureNew =
            melvotra.scene3d.geom.Texture.repeated(
                image);
        attrs =
            new MatAttrs(
                color,
                textureNew,
                1.);

        newMat =
            new eltabex.domain.appearance.Material(
                info.getTexID(),
                attrs,
                ConvertUtil.c(info.getWidth()),
                ConvertUtil.c(info.getHeight()));

        return d_appearanceCache.add(newMat);
    }

    /**
     * Each run mode maps to its current counterpart with the same file path; any other mode yields
     * null.
     */
    private FDSRun fromLegacy(final eltabex.legacy_2012_1.domain.FDSRun run,
            final FDSRun runNew) {
        FDSRun returnValue = null;
        if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.SINGLE) {
            returnValue = new eltabex.domain.FDSRun(eltabex.domain.FDSRun.Mode.SINGLE,
                    run.fdsFilepath);
        } else if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.PARALLEL) {
            returnValue = new eltabex.domain.FDSRun(
                    eltabex.domain.FDSRun.Mode.PARALLEL, run.fdsFilepath);
        } else if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.CLUSTER) {
            returnValue = new eltabex.domain.FDSRun(
                    eltabex.domain.FDSRun.Mode.CLUSTER, run.fdsFilepath);
        }
        return returnValue;
    }

    /**
     * Null stays null; otherwise location and hosts are copied.
     */
    private FDSClusterOptions fromLegacy(
        final eltabex.legacy_2012_1.domain.FDSClusterOptions options,
        final FDSClusterOptions optionsNew)
    {
        final FDSClusterOptions returnValue;
        if (options == null)
            returnValue = null;
        else {
            returnValue = new FDSClusterOptions(
                    options.lastFDSLocation,
                    options.hosts);
        }
        return returnValue;
    }

    /**
     * Each archive record keeps its name and creation date; an unknown method becomes null but the
     * record is still added.
     */
    private ResultsArchive fromLegacy(
        final eltabex.legacy_2012_1.domain.ResultsArchive archive,
        final ResultsArchive archiveNew)
    {
        ResultsArchive.IMethod newMethod;

        for (final eltabex.legacy_2012_1.domain.ResultsArchive.Record record :
            archive.getAllRecords())
        {
            newMethod = null;
            if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Directory)
            {
                newMethod = ResultsArchive.DIRECTORY;
            }
            else if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Uncompressed)
            {
                newMethod = ResultsArchive.UNCOMPRESSED;
            }
            else if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Compressed)
            {
                newMethod = ResultsArchive.COMPRESSED;
            }

            archiveNew.addArchive(
                new ResultsArchive.Record(
                    record.name,
                    newMethod,
                    record.dateCreated));
        }

        return archiveNew;
    }

    // Sorts the members of every manager holding named objects, except geometry and grid managers.
    private void sortManagers(final Serialized model)
    {
        Class type;

        // The composite list is copied before reordering so that reordering members does not
        // disturb the iteration.
        for (final eltabex.domain.Composite composite :
            new ArrayList<eltabex.domain.Composite>(
                eltabex.domain.Hierarchy.flatten(
                    eltabex.PyroMod.getMembers(model, true),
                    eltabex.domain.Composite.class)))
        {
            type = composite.getType();
            // isAssignableFrom is checked from the composite's type, so composites whose type is
            // FDSObject, Grid or any supertype of them are skipped.
            if (!type.isAssignableFrom(eltabex.domain.geom.FDSObject.class) &&
                !type.isAssignableFrom(eltabex.domain.Grid.class) &&
                INamed.class.isAssignableFrom(type))
            {
                composite.reorder(
                    Util.sort(
                        composite.getMembers()));
            }
        }
    }
}
