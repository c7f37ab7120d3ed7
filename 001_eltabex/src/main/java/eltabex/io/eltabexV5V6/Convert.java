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

public class Convert
{
    private WarningReport<Warning> d_warnings;
    private final File d_dbDir;
    private Map<Object, DelayedRef> d_delayLoadMap;
    private Collection<DelayedLoader> d_delayLoaders;
    private Map<ISignalSource, eltabex.domain.signals.ISignalSource> d_signalSources;
    private Map<ISignalSink, eltabex.domain.signals.ISignalSink> d_signalSinks;
    private Map<NamedPyroObject, eltabex.domain.NamedPyroObject> d_evacMap;
    private Map<Particle, eltabex.domain.particle.Particle> d_convertedParticles;
    private Map<Pair<ReacByproducts, NamedPyroObject>, Pair<String, Double>> d_matResMap;
    private Map<ExSpec, eltabex.domain.ExSpec> d_mixFracMap;

    private final LegacyDictionary_2012_1 d_dictionary;
    private final MaterialCache d_appearanceCache;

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
        d_signalSources = new LinkedHashMap<ISignalSource,eltabex.domain.signals.ISignalSource>();
        d_signalSinks = new LinkedHashMap<ISignalSink,eltabex.domain.signals.ISignalSink>();
        d_evacMap = new HashMap<NamedPyroObject, eltabex.domain.NamedPyroObject>();
        d_convertedParticles = new HashMap<Particle, eltabex.domain.particle.Particle>();
        d_matResMap = new HashMap<Pair<ReacByproducts,NamedPyroObject>, Pair<String,Double>>();
        d_mixFracMap = new HashMap<ExSpec, eltabex.domain.ExSpec>();
        d_dictionary = new LegacyDictionary_2012_1();

        d_appearanceCache = new MaterialCache(Collections.EMPTY_LIST);
        d_specList = null;

        // Maps the legacy null to a new null, so a delayed load of a field that was null in the
        // legacy model resolves to null as well.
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
        // All requests for one legacy object share a single DelayedRef, so one later call to
        // makeAvailableForDelayLoad resolves every field that waits on it, whether that call comes
        // before or after the request.
        if(!d_delayLoadMap.containsKey(legacyObj)) {
            DelayedRef ref = new DelayedRef();
            d_delayLoadMap.put(legacyObj, ref);
            d_delayLoaders.add(new DelayedObjectLoader(newObj, field, ref));
        }
        else {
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
        // The refs are collected in legacy order, so slot i of newObjs receives the counterpart of
        // legacyObjs[i]. Owner, method and index are not used here.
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
        d_delayLoaders.add(new DelayedArrayLoader(newObjs, refs));
    }


    /**
     * Records newObj as the converted counterpart of legacyObj.
     */
    private void makeAvailableForDelayLoad(Object newObj, Object legacyObj)
    {
        // Both orders work: if a request made the ref first, this fills in that same ref. A second
        // call for the same legacy object overwrites the earlier counterpart.
        if(!d_delayLoadMap.containsKey(legacyObj))
            d_delayLoadMap.put(legacyObj, new DelayedRef());
        d_delayLoadMap.get(legacyObj).set(newObj);
    }


    /**
     * The order of steps matters. Materials come before surfaces, and both come before species and
     * residues. The species list is kept for the simulation parameters. Evacuation objects are
     * converted before setEvacProps, which looks them up in d_evacMap. Controls are converted
     * before devices. Signal pins are connected only after all delayed loads have run.
     */
    public Serialized fromLegacy(Serialized dst,
                                 eltabex.legacy_2012_1.domain.Serialized src,
                                 MaterialDB db)
    {
        fromLegacy(src.grids, dst.grids);
        fromLegacy(src.zones, dst.zones);
        fromLegacy(src.zoneLeaks, dst.bridges);
        fromLegacy(src.floors, dst.floors);
        fromLegacy(src.particles, dst.particles, dst.exSpecs);

        fromLegacy(src.matmgr, dst.matmgr);
        fromLegacy(src.surfmgr, dst.surfmgr, true, src.textures, dst.matmgr, db);
        d_specList = fromLegacy(src.exSpecs, dst.exSpecs, true);
        // This has to follow the material and species conversion, because it looks up residue
        // targets by name in dst.matmgr and dst.exSpecs.
        addResidues(dst);
        fromLegacy(src.reactions, dst.reactions, dst.simParams, dst.exSpecs);

        fromLegacy(src.hvacSystem, dst.hvacSystem);
        fromLegacy(src.obstructions, dst.obstructions);
        fromLegacy(src.simParams, dst.simParams, d_specList);
        dst.enableFdsEvac = src.enableFdsEvac;
        fromLegacy(src.perss, dst.perss);
        fromLegacy(src.exits, dst.exits);
        fromLegacy(src.evacs, dst.evacs);
        fromLegacy(src.entrs, dst.entrs);
        fromLegacy(src.evhos, dst.evhos);
        fromLegacy(src.corrs, dst.corrs);
        fromLegacy(src.evsss, dst.evsss);
        fromLegacy(src.doors, dst.doors);
        // Property values may point to other evacuation objects or to grids, so this runs only
        // after all of them have been converted and recorded.
        setEvacProps(src, dst);


        fromLegacy(src.controls, dst.controls);
        fromLegacy(src.heatLinkModels, dst.heatLinkModels);
        fromLegacy(src.smokeLinkModels, dst.smokeLinkModels);
        fromLegacy(src.sprkLinkModels, dst.sprkLinkModels);
        fromLegacy(src.sprayModels, dst.sprayModels);
        fromLegacy(src.devices, dst.devices);

        dst.boundaryOutput = fromLegacy(src.boundaryOutput, dst.boundaryOutput);
        fromLegacy(src.isosurfaces, dst.isosurfaces);

        fromLegacy(src.plot3d, dst.plot3d);
        fromLegacy(src.slices, dst.slices);
        fromLegacy(src.profs, dst.profs);
        fromLegacy(src.msrStats, dst.msrStats);

        fromLegacy(src.textures, dst.appearances);

        fromLegacy(src.rastProps, dst.rastProps);
        dst.unprocessedRecords = src.unprocessedRecords;

        fromLegacy(src.lastFDSRun, dst.lastFDSRun);
        fromLegacy(src.clusterOptions, dst.clusterOptions);
        fromLegacy(src.resultsArchive, dst.resultsArchive);
        dst.d_protect = src.d_protect;
        dst.d_protectPassHash = src.d_protectPassHash;

        // run delayed loads before initializing defaults
        for(DelayedLoader loader : d_delayLoaders)
            loader.run();

        // Defaults are filled in only after the delayed references have been set, so any default
        // that looks at a link sees the converted object rather than null.
        dst.initDefaults(true);

        linkAspiratorLines(dst.devices);

        connectPins();

        updateEnabled(src);

        return dst;
    }


    private void updateEnabled(eltabex.legacy_2012_1.domain.Serialized src)
    {
        // The filter passes an object when it is enabled. The loop below expects only disabled
        // objects to come out of flatten, as the assert states.
        IObjectFilter<IPyroObject> filter = new IObjectFilter<IPyroObject>() {
                public boolean shouldFilter(IPyroObject object) {
                    return object.isEnabled();
                }
            };

        for(IPyroObject object : Hierarchy.flatten(PyroMod.getMembers(src, true), IPyroObject.class, filter)) {
            assert !object.isEnabled();
            if(!object.isEnabled()) {
                if(d_delayLoadMap.containsKey(object)) {
                    DelayedRef ref = d_delayLoadMap.get(object);
                    // The cast assumes every recorded counterpart of a disabled legacy object is
                    // an APyroObject.
                    APyroObject newObj = (APyroObject)ref.get();
                    newObj.setEnabled(false);
                }
                else {
                    String msg;
                    String objName;
                    // Objects without a name are identified in the warning by their hash code, so
                    // the text is not stable from one run to the next.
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
        // The key holds the reaction and the legacy owner of the residue, and its type decides
        // whether the residue is a material or a species. The value holds the byproduct name and
        // its mass.
        for(Map.Entry<Pair<ReacByproducts,NamedPyroObject>,Pair<String,Double>> e : d_matResMap.entrySet()) {
            ReacByproducts reaction = e.getKey().v1;
            String byProd = e.getValue().v1;
            double mass = e.getValue().v2;

            if(e.getKey().v2 instanceof Material) {
                eltabex.domain.boundcond.mat.Material mat = dst.matmgr.get(byProd);
                // Residues whose name does not resolve in the new model are dropped without a
                // warning.
                if(mat != null)
                    reaction.addResidue(mat, mass);
            }
            else if(e.getKey().v2 instanceof ExSpec) {
                // a predefined species residue while water vapor is missing
                if(eltabex.legacy_2012_1.domain.ExSpecList.isPredefinedSpecies(byProd) &&
                   dst.exSpecs.get("WATER VAPOR") == null)
                {
                    eltabex.domain.ExSpec predefined =
                        new eltabex.domain.ExSpec(ExSpecList.getPredefinedSpecies("WATER VAPOR"));
                    predefined.setType(1);
                }
                eltabex.domain.ExSpec spec = dst.exSpecs.get(byProd);
                if(spec != null)
                    reaction.addResidue(spec, mass);
            }
        }
    }


    private void linkAspiratorLines(DeviceManager mgr)
    {
        for(IDevice device : mgr.flatten())
            if(device instanceof Aspirator) {
                Aspirator aspirator = (Aspirator)device;
                // The sampler lines are copied into a fresh list and set back on the aspirator, so
                // it ends up holding its own list instead of the one it was given.
                List aspLines = new ArrayList();
                aspLines.addAll(aspirator.getSamplerLines());
                aspirator.setSamplerLines(aspLines);
            }
    }


    /**
     * A particle is removed together with its species only when that species equals a default one.
     * If a quantity references the particle, it is kept. If a particle injection references it, or
     * nothing does, it is removed. If a default spray model references it, the spray model goes as
     * well, unless something else still references that spray model.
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


    /**
     * Returns the first referrer found, or null if there is none. A slice quantity that references
     * obj wins over a delayed-load owner. The cast assumes every queued loader is a
     * DelayedObjectLoader.
     */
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
     * Matching is by identity. Only ObjectQuantity instances can reference an object.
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
     * Converts values recursively. Grids resolve through the delayed-load map. Other named objects
     * resolve through the evacuation map, which gives null if the object is not there. Objects
     * found in the dictionary are mapped through it, and unit arrays are converted. Maps are
     * rebuilt with their keys and values converted. Any other value is passed through unchanged.
     */
    private Object fromLegacyEvacProp(Object value)
    {
        if(value == null)
            return null;
        if(value instanceof NamedPyroObject) {
            if(value instanceof Grid)
                return d_delayLoadMap.get(value).get();
            return d_evacMap.get(value);
        }
        if(value instanceof ILegacy_2012_1)
            return d_dictionary.get((ILegacy_2012_1)value);
        if(value instanceof UnitDouble[])
            return ConvertUtil.c((UnitDouble[])value);
        if(value instanceof Map) {
            Map srcMap = (Map)value;
            // The rebuilt map keeps insertion order and compares keys by identity, so two
            // converted keys that are equal but not the same object stay as separate entries.
            Map dstMap = new LinkedIdentityHashMap(srcMap.size());
            for(Map.Entry entry : (Set<Map.Entry>)srcMap.entrySet())
                dstMap.put(fromLegacyEvacProp(entry.getKey()), fromLegacyEvacProp(entry.getValue()));
            return dstMap;
        }
        return value;
    }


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
        // Every legacy clock is mapped to the single shared clock instance, whatever newObj was
        // passed in.
        if(legacyObj instanceof Clock)
            newObj = eltabex.domain.devices.measurers.Clock.INSTANCE;
        // The first counterpart recorded for a source is kept. Later calls do not replace it.
        if(legacyObj instanceof ISignalSource && !d_signalSources.containsKey(legacyObj))
            d_signalSources.put((ISignalSource)legacyObj, (eltabex.domain.signals.ISignalSource)newObj);
        if(legacyObj instanceof ISignalSink) {
            Set connectedSources = ((ISignalSink)legacyObj).getInputPin().getConnectedSources();
            // A sink with no connected sources returns early and is never placed in d_signalSinks.
            if(connectedSources.isEmpty())
                return;
            for(ISignalSource source : (Set<ISignalSource>)connectedSources) {
                Object converted = null;
                if(source instanceof IControl && !(source instanceof ControlBridge)) {
                    // A control that has already been registered for delayed loading is skipped,
                    // which avoids converting it a second time.
                    if(d_delayLoadMap.containsKey(source))
                        continue;
                    converted = fromLegacy((IControl)source);
                }
                else if(source instanceof Clock) {
                    // Clocks are converted every time they are seen. Line 455 maps them all to the
                    // same instance anyway.
                    converted = fromLegacy((eltabex.legacy_2012_1.domain.devices.IDevice)source);
                }
                else if(source instanceof Timer && !d_delayLoadMap.containsKey(source)) {
                    converted = fromLegacy((Timer)source);
                }
                if(converted != null)
                    addToConnectionsMap(converted, source);
            }
            if(!d_signalSinks.containsKey(legacyObj))
                d_signalSinks.put((ISignalSink)legacyObj, (eltabex.domain.signals.ISignalSink)newObj);
        }
    }


    private void connectPins()
    {
        // d_signalSinks is a LinkedHashMap, so pins are connected in the order the sinks were
        // registered.
        for(Map.Entry<ISignalSink, eltabex.domain.signals.ISignalSink> entry : d_signalSinks.entrySet()) {
            for(ISignalSource source : (Set<ISignalSource>)entry.getKey().getInputPin().getConnectedSources()) {
                // The lookup assumes every connected source was recorded by addToConnectionsMap. A
                // source that is missing gives null here, and the next line then fails.
                eltabex.domain.signals.ISignalSource newSource = d_signalSources.get(source);
                eltabex.domain.signals.ISignalSink newSink = entry.getValue();
                // Only the first compatible output pin is connected for each source.
                for(IOutPin pin : newSource.getOutputPins()) {
                    if(newSink.getInputPin().isCompatible(pin)) {
                        newSink.getInputPin().connect(pin);
                        break;
                    }
                }
            }
        }
    }
}
