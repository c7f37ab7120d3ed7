package eltabex.io.eltabexV5V6;
import static eltabex.Intl.__;
import static eltabex.io.eltabexV5V6.ConvertUtil.c;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import eltabex.EltaBex;
import eltabex.domain.CustomFDSProps;
import eltabex.domain.ExSpecList;
import eltabex.domain.SimParams;
import eltabex.domain.controls.AControl;
import eltabex.domain.geom.ModelComposite;
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.FDSRenderProps;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.controls.AndOp;
import eltabex.legacy_2012_1.domain.controls.CustomCtrl;
import eltabex.legacy_2012_1.domain.controls.DblGreaterThanOp;
import eltabex.legacy_2012_1.domain.controls.DblLessThanOp;
import eltabex.legacy_2012_1.domain.controls.DeadbandCtrl;
import eltabex.legacy_2012_1.domain.controls.IControl;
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
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

// Converts legacy EltaBex domain objects into current ones, recording warnings
// for settings that are dropped or moved during conversion.
public class Convert {

    private WarningReport<Warning> d_warnings;
    private Map<Object, DelayedRef> d_delayLoadMap;

    private eltabex.domain.controls.IControl fromLegacy(IControl ctrl) {
        // A control type not listed here yields null, so callers must handle a null result.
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
            // Only CustomCtrl carries the enabled flag across; the other controls are built
            // without it.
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
            // The manual control keeps its FDS text and name verbatim.
            res = new eltabex.domain.controls.ManualCtrl(ctrl2.getFDSText(), ctrl2.getName());
        } else if (ctrl instanceof TimeDelayCtrl) {
            res = new eltabex.domain.controls.TimeDelayCtrl(c(((TimeDelayCtrl)ctrl).getTimeDelay()));
        }

        return res;
    }

    private SimParams fromLegacy(eltabex.legacy_2012_1.domain.SimParams p, SimParams sp,
            ExSpecList speciesList) {
        sp.setJobTitle(p.getJobTitle());
        fromLegacy(p.getTime(), sp.getTime());
        fromLegacy(p.getCalculations(), sp.getCalculations());
        fromLegacy(p.getEnvironment(), sp.getEnvironment());
        fromLegacy(p.getRadiTransport(), sp.getRadiTransport());
        fromLegacy(p.getFileOutput(), sp.getFileOutput());
        fromLegacy(p.getParticles(), sp.getParticles());
        // Misc also receives the species list because its background species may add or change
        // entries in that list.
        fromLegacy(p.getMisc(), sp.getMisc(), speciesList);
        // Custom FDS properties are copied per record name, and only TIME, DUMP, RADI and MISC are
        // carried over.
        sp.setCustomFDSProps("TIME", fromLegacy(p.getCustomFDSProps("TIME")));
        sp.setCustomFDSProps("DUMP", fromLegacy(p.getCustomFDSProps("DUMP")));
        sp.setCustomFDSProps("RADI", fromLegacy(p.getCustomFDSProps("RADI")));
        sp.setCustomFDSProps("MISC", fromLegacy(p.getCustomFDSProps("MISC")));
        return sp;
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Time old,
            SimParams.Time t) {
        t.setInitTimeStep(c(old.getInitTimeStep()));
        t.setWallIncrement(old.getWallIncrement());
        t.setStartTime(c(old.getStartTime()));
        t.setStopTime(c(old.getStopTime()));
        // Both time-step lock flags are passed together in one call, not set one at a time.
        t.setTimeStepLocks(old.lockTimeSteps(), old.restrictTimeSteps());

        Map<String, Object> oldEvacProps = old.getEvacProps();
        // Each time evac prop value goes through fromLegacyEvacProp before it is stored.
        for (Entry<String, Object> entry : oldEvacProps.entrySet()) {
            t.setEvacProp(entry.getKey(), fromLegacyEvacProp(entry.getValue()));
        }
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Calculations old,
            SimParams.Calculations c) {
        c.setCorrectBaroclinicTorque(old.isCorrectBaroclinicTorque());
        // The turbulence model setting has no counterpart, so it is only reported as a warning and
        // then dropped.
        if(old.getUseMLTurbulentModel()) {
            d_warnings.addWarning(new Warning(
                    __("FDS no longer supports the H_EDDY parameter in the MISC " +
                            "namelist (Moinuddin and Li Turbulent Model)."),
                    __("Moinuddin and Li Turbulent Model dropped from MISC record.")
            ));
        }
        c.setCalcDNS(old.calcDNS());
        // Both range getters are indexed at 0 and 1, so they must return arrays of at least two
        // elements.
        c.setCflRange(old.getCflRange()[0], old.getCflRange()[1]);
        c.setVnRange(old.getVnRange()[0], old.getVnRange()[1]);
        c.setCsmag(old.getCsmag());
        c.setPrandtlNum(old.getPrandtlNum());
        c.setSchmidtNum(old.getSchmidtNum());
        // A freshly built legacy Calculations supplies the legacy defaults; a warning is raised
        // only when a coefficient differs from its default, so untouched models convert silently.
        eltabex.legacy_2012_1.domain.SimParams.Calculations defC =
                new eltabex.legacy_2012_1.domain.SimParams.Calculations();
        // The comparison is exact double equality, so any value not bit-identical to the default
        // counts as user-set and produces a warning.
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
        e.setRelHumidity(old.getRelHumidity());
        e.setAmbVel(c(old.getAmbVel()));
        e.setAmbTemp(c(old.getAmbTemp()));
        e.setAmbPressure(c(old.getAmbPressure()));
        e.setAtmLapseRate(c(old.getAtmLapseRate()));
        e.setGroundLevel(c(old.getGroundLevel()));
        // Each gravity component falls back to the target's current component when the legacy
        // variant is of an unknown kind.
        e.setGravityAccel(
                fromLegacy(old.getGravityX(), e.getGravityX()),
                fromLegacy(old.getGravityY(), e.getGravityY()),
                fromLegacy(old.getGravityZ(), e.getGravityZ()));
    }

    private Variant fromLegacy(eltabex.legacy_2012_1.domain.Variant var,
            Variant def) {
        // Any legacy variant kind not matched below keeps the supplied default, so the current
        // value on the target object survives.
        Variant v = def;
        if (var instanceof eltabex.legacy_2012_1.domain.Variant.UnitDoubleVar) {
            // The cast assumes a UnitDoubleVar always holds a UnitDouble in val; anything else
            // throws ClassCastException.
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
        // Extra fuel bands cannot be carried over, so setting them produces a warning and nothing
        // is set on the new object.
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

    private void setBGSpec(ExSpecList speciesList, String newBG) {
        eltabex.domain.ExSpec s = speciesList.get(newBG);
        if (s == null) {
            // Names that are neither in the list nor predefined are skipped with no warning, and
            // the BACKGROUND setting is then lost.
            if (!ExSpecList.isPredefinedSpecies(newBG)) {
                return;
            }
            // AIR is never added to the species list, even though it is predefined, and no warning
            // is raised for it.
            if (newBG.equals(ExSpecList.Predefined.AIR.getName())) {
                return;
            }
            // The predefined species is added first and then fetched again, so the advanced
            // parameters below are attached to the instance held by the list.
            speciesList.add(ExSpecList.getPredefinedSpecies(newBG));
            s = speciesList.get(newBG);
        }

        CustomFDSProps advProps = s.getCustomFDSProps();
        Map<String, String> newProps = new HashMap<>();
        FDSRecordSpec recspec = FDS6Const.getRecordSpecs().get("SPEC");
        // Without a running application, default render properties are used, so conversion still
        // works headless.
        addPropIfNotDefault(newProps, EltaBex.getApp() != null ?
                EltaBex.getApp().getFDSRenderProps() : new FDSRenderProps(), recspec,
                "BACKGROUND", true);

        // Existing advanced parameters are merged with BACKGROUND rather than replaced.
        s.setCustomFDSProps(
                CustomFDSProps.union(advProps, new CustomFDSProps(newProps)));

        d_warnings.addWarning(new Warning(
                __("EltaBex no longer supports the BACKGROUND parameter in the SPEC namelist."),
                String.format(__("%s moved to %s Advanced Parameters."),
                        "BACKGROUND", newBG)
        ));
    }

    private void fromLegacy(eltabex.legacy_2012_1.domain.SimParams.Misc old,
            SimParams.Misc m, ExSpecList speciesList) {
        String background = old.getBackgroundSpecies();
        setBGSpec(speciesList, background);
        try {
            // The field is looked up by name, so renaming d_surfDefault in SimParams.Misc breaks
            // conversion at runtime; any reflection failure is rethrown unchecked and aborts the
            // whole conversion.
            Field target = SimParams.Misc.class.getDeclaredField("d_surfDefault");
            // The default surface is not set here; it is recorded so it can be filled in once the
            // legacy surface it points to has been converted.
            registerForDelayLoad(m, target, old.getSurfDefault());
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        m.setTextureOrigin(c(old.getTextureOrigin()));
        // CO production prediction is not converted; turning it on only adds a warning.
        if(old.predictCOProd()) {
            d_warnings.addWarning(new Warning(
                    __("CO Production now handled by finite element reactions."),
                    __("CO Production dropped from MISC record.")
            ));
        }
        m.setForceMixFracFlag(old.getForceMixFracFlag());

        // Surface-valued evac props are resolved through the delay-load map.
        Map<String, Object> oldEvacProps = old.getEvacProps();
        for (Entry<String, Object> entry : oldEvacProps.entrySet()) {
            if (entry.getValue() instanceof Surface) {
                String key = entry.getKey();
                Surface s = (Surface)entry.getValue();
                // This lookup only finds surfaces already registered in the delay-load map, so
                // surfaces must be converted and registered before Misc is converted or every
                // surface-valued evac prop falls into the warning branch.
                DelayedRef ref = d_delayLoadMap.get(s);
                // No new surface is set in this case, so the key keeps whatever value the new Misc
                // already has, which the warning reports as INERT.
                if (ref == null) {
                    d_warnings.addWarning(new Warning(
                            __("SURF: Problem converting field EVAC_DEFAULT."),
                            __("Surface INERT set as default.")
                    ));
                } else {
                    m.setEvacProp(key, (eltabex.domain.boundcond.surf.Surface)ref.get());
                }
            } else {
                // Values that are not surfaces are copied across unchanged, with no conversion or
                // type check.
                m.setEvacProp(entry.getKey(), entry.getValue());
            }
        }
    }

    private ModelComposite fromLegacy(final eltabex.legacy_2012_1.domain.geom.ModelComposite comp,
    		ModelComposite newComp) {
        newComp.setName(comp.getName());
        for (IPyroObject obj : comp.getMembers()) {
            // The type check is against Composite, but the cast is to the legacy ModelComposite,
            // so any other Composite subtype would throw ClassCastException here.
            if (obj instanceof Composite) {
                eltabex.legacy_2012_1.domain.geom.ModelComposite mc =
                        (eltabex.legacy_2012_1.domain.geom.ModelComposite)obj;
                // Nested composites are converted recursively into new composites of the same
                // name, which keeps the hierarchy depth.
                newComp.add(fromLegacy(mc, new ModelComposite(mc.getName())));
            } else {
                // Every non-composite member must be an IModelObj, or the cast throws.
                newComp.add(fromLegacy((IModelObj)obj));
            }
        }

        return newComp;
    }

}
