package eltabex.io.eltabexV5V6;
import java.util.ArrayList;
import java.util.List;
import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.DeviceManager;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.TripFlags;
import eltabex.domain.devices.aspiration.Aspirator;
import eltabex.domain.devices.detectors.APointDetector;
import eltabex.domain.devices.measurers.AMeasuringDevc;
import eltabex.domain.devices.sprayers.SprayModel;
import eltabex.domain.geom.AttachedPointLoc;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.output.Boundaries;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.ObjectQuantity;
import eltabex.domain.ramp.IRampInput;
import eltabex.domain.ramp.Ramp;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.devices.AlarmInfo;
import eltabex.legacy_2012_1.domain.devices.aspiration.AspiratorSampler;
import eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector;
import eltabex.legacy_2012_1.domain.devices.detectors.Timer;
import eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice;
import eltabex.legacy_2012_1.domain.devices.measurers.AABoxMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.FlowMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.GaugeHeatFluxMeasurer;
import eltabex.legacy_2012_1.domain.devices.measurers.Thermocouple;
import eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler;
import melvotra.geometry.objs.AARectangle;

/**
 * Converts objects from legacy namespaces to their domain equivalents.
 */
public class Convert {
    
    private final LegacyDictionary_2012_1 d_dictionary;
    
    /**
     * Attempt to convert the given flow rate if possible, returns <code>null</code> if not possible.
     * 
     * @param rate The flow rate to convert
     * 
     * @return The converted flow rate or <code>null</code> if not convertible
     */
    private SprayModel.FlowRate fromLegacy(final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.FlowRate rate) {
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
            // The legacy default input is compared against the legacy constant and mapped to the
            // domain constant, so the shared default object is kept rather than converted into a
            // copy.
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
            // Each ramp record maps one to one, in the same order, with t and f converted
            // separately. An empty legacy ramp gives an empty entry list.
            for(eltabex.legacy_2012_1.domain.ramp.Ramp.Entry entry : flow.d_pressureRamp.getRecords()) {
                entries.add(new Ramp.Entry(ConvertUtil.c(entry.t), ConvertUtil.c(entry.f)));
            }
            return new SprayModel.VaryingFlowRate(new Ramp(entries, defaultInput, input, flow.d_pressureRamp.getFUnitType()), ConvertUtil.c(flow.d_opPressure), ConvertUtil.c(flow.d_kFactor), ConvertUtil.c(flow.d_rate), fromLegacy(flow.d_ramp));
        }
        // Flow-rate subtypes not listed above, and a null rate, give null.
        return null;
    }

    private eltabex.domain.devices.DeviceManager fromLegacy(final eltabex.legacy_2012_1.domain.devices.DeviceManager manager, final eltabex.domain.devices.DeviceManager target) {
        for(IPyroObject object : manager.getMembers()) {
            if (object instanceof Composite) {
                // The Composite check is followed by a cast to the legacy DeviceManager, so every
                // legacy Composite member here must be a DeviceManager. Any other Composite throws
                // ClassCastException.
                final eltabex.legacy_2012_1.domain.devices.DeviceManager composite = (eltabex.legacy_2012_1.domain.devices.DeviceManager) object; 
                // Nested groups are converted recursively into a fresh DeviceManager that keeps
                // the legacy group's name, so the tree shape of the legacy manager is preserved.
                target.add(fromLegacy(composite, new DeviceManager(composite.getName())));
            } else {
                final IDevice converted = fromLegacy((eltabex.legacy_2012_1.domain.devices.IDevice) object);
                // Devices that cannot be converted come back as null. They are dropped silently,
                // so the converted tree can hold fewer devices than the legacy one.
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
        ADevice result = null;
        if (device instanceof eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator) {
            final eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator aspr = (eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator) device;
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
            result = new eltabex.domain.devices.detectors.HeatDetector(heat.getName(), null, fromLegacy(heat.getLocation()));
            // the referenced field is filled in later, once the legacy object it points to has been converted
            try {
                // The detector is built with a null reference, and "d_link" is set by reflection
                // once the legacy model object has been converted. Renaming that field breaks this
                // lookup at run time, not at compile time.
                registerForDelayLoad(result, eltabex.domain.devices.detectors.HeatDetector.class.getDeclaredField("d_link"), heat.getModel());
            } catch(Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof SmokeDetector) {
            final eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector smoke = (eltabex.legacy_2012_1.domain.devices.detectors.SmokeDetector) device;
            result = new eltabex.domain.devices.detectors.SmokeDetector(smoke.getName(), null, fromLegacy(smoke.getLocation()));
            try { 
                // The field name "d_model" must match the declared field on the domain
                // SmokeDetector exactly. A mismatch raises NoSuchFieldException, which is rethrown
                // unchecked.
                registerForDelayLoad(result, eltabex.domain.devices.detectors.SmokeDetector.class.getDeclaredField("d_model"), smoke.getModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink) {
            final eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink link = (eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLink) device;
            result = new eltabex.domain.devices.detectors.SprinklerLink(link.getName(), null, fromLegacy(link.getLocation()));
            try {
                // The field "d_linkDesc" is filled later from the converted legacy link model.
                // Until then the new SprinklerLink holds null.
                registerForDelayLoad(result, eltabex.domain.devices.detectors.SprinklerLink.class.getDeclaredField("d_linkDesc"), link.getModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof Timer) {
            final eltabex.legacy_2012_1.domain.devices.detectors.Timer timer = (eltabex.legacy_2012_1.domain.devices.detectors.Timer) device;
            result = new eltabex.domain.devices.detectors.Timer(timer.getName(), ConvertUtil.c(timer.getAlarmInfo().setpoint),
                    TripFlags.initiallyOn(timer.getAlarmInfo().tripFlags));
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice) {
            final eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice hvac = (eltabex.legacy_2012_1.domain.devices.hvac.HvacDevice) device;
            if (device instanceof HvacDevice.DuctDevice) {
                // HVAC devices of other subtypes, and devices whose quantity has no domain
                // equivalent, leave result null, so the device is dropped.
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
                // The rectangle converter returns a general type, and its result is cast to
                // AARectangle. A non-axis-aligned result would fail here.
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
            result = new eltabex.domain.devices.measurers.LayerMeasurer(layer.getName(), layer.getHeightInfo().isEnabled(), layer.getUpperTempInfo().isEnabled(), layer.getLowerTempInfo().isEnabled(), ConvertUtil.c(layer.getBeam()));
            // Entries are matched by index. This assumes the new LayerMeasurer exposes at least as
            // many measurement slots as the legacy one reports.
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
                // A quantity that converts to a type other than ObjectQuantity throws
                // ClassCastException.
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
            // Clock is a shared singleton, so every legacy clock maps to the same domain instance.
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
                // The spray description field is declared on Nozzle's direct superclass, not on
                // Nozzle, so getSuperclass() is needed. Moving the field in the class hierarchy
                // breaks this lookup.
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Nozzle.class.getSuperclass().getDeclaredField("d_sprayDescription"), nozzle.getSprayModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        } else if (device instanceof eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler) {
            final eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler sprinkler = (eltabex.legacy_2012_1.domain.devices.sprayers.Sprinkler) device;
            result = new eltabex.domain.devices.sprayers.Sprinkler(sprinkler.getName(), null, fromLegacy(sprinkler.getLinkModel()), fromLegacy(sprinkler.getLocation()));
            try {
                // The dry pipe and the spray model are two independent delayed references. Each is
                // registered against its own field on the same Sprinkler.
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.class.getDeclaredField("d_dryPipe"), sprinkler.getDryPipe());
            } catch (Throwable t) { throw new RuntimeException(t); }
            try {
                // This lookup goes one class up, as for Nozzle, because d_sprayDescription is
                // declared on the superclass shared by sprayers.
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.class.getSuperclass().getDeclaredField("d_sprayDescription"), sprinkler.getSprayModel());
            } catch (Throwable t) { throw new RuntimeException(t); }
        }
        // This runs after the type dispatch, so alarm info is copied for every measuring device
        // without repeating it in each branch. The cast assumes that a domain AMeasuringDevc
        // always comes from a legacy AMeasuringDevc.
        if (result instanceof AMeasuringDevc) {
            final AlarmInfo alarmInfo = ((eltabex.legacy_2012_1.domain.devices.measurers.AMeasuringDevc) device).getMsrInfo().getAlarmInfo();
            if (alarmInfo != null) {
                ((AMeasuringDevc) result).getMsrInfo().setAlarmInfo(fromLegacy(alarmInfo));
            }
        }
        // Trip flags are passed through without conversion. The cast relies on domain point
        // detectors being produced only from legacy point detectors.
        if (result instanceof APointDetector) {
            ((APointDetector) result).setTripFlags(((eltabex.legacy_2012_1.domain.devices.detectors.APointDetector) device).getTripFlags());
        }
        // This is reached even when result is null, that is, for an unrecognised type or an
        // unconvertible quantity. Both calls then receive a null converted object.
        addToConnectionsMap(result, device);
        // Registering the legacy-to-domain pairing lets pending delayed loads that point at this
        // legacy device resolve to the converted one. Until this is done, references to this
        // device cannot be filled.
        makeAvailableForDelayLoad(result, device);
        return result;
    }
    
    private Aspirator.SamplerLine fromLegacy(eltabex.legacy_2012_1.domain.devices.aspiration.Aspirator.SamplerLine line) {
        // A placeholder sampler with null name and location stands in for the real one. It is
        // replaced through d_sampler once the legacy sampler has been converted.
        final Aspirator.SamplerLine result = new Aspirator.SamplerLine(new eltabex.domain.devices.aspiration.AspiratorSampler(null, null), ConvertUtil.c(line.d_flowrate), ConvertUtil.c(line.d_delay));
        try {
            registerForDelayLoad(result, eltabex.domain.devices.aspiration.Aspirator.SamplerLine.class.getDeclaredField("d_sampler"), line.d_sampler);
        } catch(Throwable t) { throw new RuntimeException(t); }
        return result;
    }
    
    private eltabex.domain.devices.AlarmInfo fromLegacy(final AlarmInfo info) {
        return new eltabex.domain.devices.AlarmInfo(ConvertUtil.c(info.setpoint), info.tripFlags);
    }
    
    private eltabex.domain.devices.sprayers.Sprinkler.LinkModel fromLegacy(Sprinkler.LinkModel model) {
        if (model instanceof Sprinkler.TraditionalModel) {
            final Sprinkler.TraditionalModel trad = (Sprinkler.TraditionalModel) model;
            // The link is passed as null and filled by the delayed load below.
            final eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel result = new eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel(null, trad.d_initState, trad.d_latch);
            try {
                registerForDelayLoad(result, eltabex.domain.devices.sprayers.Sprinkler.TraditionalModel.class.getDeclaredField("d_link"), trad.d_link);
            } catch (Throwable t) { throw new RuntimeException(t); }
            return result;
        } else if (model instanceof Sprinkler.QuantityModel) {
            final Sprinkler.QuantityModel quant = (Sprinkler.QuantityModel) model;
            // The quantity is converted twice, once for the null check and once for use. An
            // unconvertible quantity makes the whole link model null.
            if (fromLegacy(quant.d_quantity) != null) {
                return new eltabex.domain.devices.sprayers.Sprinkler.QuantityModel(fromLegacy(quant.d_quantity), ConvertUtil.c(quant.d_setPoint), quant.d_initState, quant.d_latch);
            }
            return null;
        } else {
            // Unknown link model types, and a null model, produce a null link model. That null is
            // passed straight into the Sprinkler constructor.
            return null;
        }
    }
    
    private AttachedPointLoc fromLegacy(eltabex.legacy_2012_1.domain.geom.AttachedPointLoc loc) {
    	return loc.fromLegacy(d_dictionary);
    }
    
    private FreePointLoc fromLegacy(eltabex.legacy_2012_1.domain.geom.FreePointLoc loc) {
        return loc.fromLegacy(d_dictionary);
    }
    
    private Boundaries fromLegacy(eltabex.legacy_2012_1.domain.output.Boundaries boundaries, eltabex.domain.output.Boundaries domain) {
        final List<IQuantity> quantities = new ArrayList<IQuantity>();
        for(eltabex.legacy_2012_1.domain.quantity.IQuantity quantity : boundaries.getQuantities()) {
            // Quantities with no domain equivalent are skipped, so the output array may be shorter
            // than the legacy list. Order among the kept quantities is preserved.
            if (fromLegacy(quantity) != null) {
                quantities.add(fromLegacy(quantity));                
            }
        }
        final Boundaries result = new Boundaries(quantities.toArray(new IQuantity[quantities.size()]));
        result.setGaugeTemperature(ConvertUtil.c(boundaries.getGaugeTemperature()));
        result.setPressCoeffCharVel(ConvertUtil.c(boundaries.getPressCoeffCharVel()));
        result.setVelocitySign(fromLegacy(boundaries.getVelocitySign()));
        // The boundaries object is registered so that delayed references to the legacy boundaries
        // resolve to this result. The domain parameter is not used.
        makeAvailableForDelayLoad(result, boundaries);
        return result;
    }

}
