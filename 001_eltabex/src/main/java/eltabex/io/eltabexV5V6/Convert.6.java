package eltabex.io.eltabexV5V6;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import eltabex.Intl;
import eltabex.domain.CustomFDSProps;
import eltabex.domain.ExSpecList;
import eltabex.domain.controls.ControlMgr;
import eltabex.domain.devices.detectors.HeatLinkModelMgr;
import eltabex.domain.devices.detectors.SmokeLinkModelMgr;
import eltabex.domain.devices.detectors.SprinklerLinkModelMgr;
import eltabex.domain.devices.sprayers.SprayModel;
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
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.controls.ControlBridge;
import eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModel;
import eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModel;
import eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModel;
import eltabex.legacy_2012_1.domain.evac.Corr;
import eltabex.legacy_2012_1.domain.evac.Door;
import eltabex.legacy_2012_1.domain.evac.Entr;
import eltabex.legacy_2012_1.domain.evac.Evac;
import eltabex.legacy_2012_1.domain.evac.Evho;
import eltabex.legacy_2012_1.domain.evac.Evss;
import eltabex.legacy_2012_1.domain.evac.Exit;
import eltabex.legacy_2012_1.domain.evac.Pers;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

public class Convert
{
	private eltabex.domain.ExSpec fromLegacy(final ExSpec exSpec)
	{
		// A null legacy species converts to null so callers can pass optional references through
		// unchanged.
		if (exSpec == null)
			return null;

		eltabex.domain.ExSpec newExSpec = null;

		// Predefined species are taken from the current predefined species list.
		if (eltabex.legacy_2012_1.domain.ExSpecList.isPredefinedSpecies(exSpec.getName()))
		{
			// The predefined species is copied into a new ExSpec so the shared predefined entry is
			// not modified by the settings below.
			newExSpec = new eltabex.domain.ExSpec(eltabex.domain.ExSpecList.getPredefinedSpecies(exSpec.getName()));
			// Type is forced to 1 for both predefined and custom species.
			newExSpec.setType(1);
		}								
		else // Custom species
			newExSpec = new eltabex.domain.ExSpec(exSpec.getName(), 1);
		
		newExSpec.setFYI(exSpec.getFYI());
		newExSpec.setMassFrac0(exSpec.getMassFrac0());
		newExSpec.setMolecularWeight(ConvertUtil.c(exSpec.getMolWt()));

		// Predefined species are skipped here because they keep the radiation data of the current
		// predefined list.
		if (exSpec.getAbsorb() && !eltabex.domain.ExSpecList.isPredefinedSpecies(exSpec.getName()))
		{
			d_warnings.addWarning(new Warning(Intl.__("FDS5 parameter ABSORBING removed."),
				String.format(Intl.__("Default RADCAL_ID, METHANE, added to species %s"), newExSpec.getName())));

			// The removed absorb parameter is replaced by a default radcal surrogate.
			newExSpec.getPrimParams().setRadCalSurrogate("METHANE");
		}

		// DNS type 1 carries Lennard-Jones parameters and type 2 carries explicit transport
		// values; any other type carries neither.
		if (exSpec.getDNSType() == 1)
		{
			newExSpec.getPrimParams().setSigmaLJ(exSpec.getSigma().getValueNoUnit(), true);
			newExSpec.getPrimParams().setEpsilonKLJ(exSpec.getEpsilonK().getValueNoUnit(), true);
		}
		else if (exSpec.getDNSType() == 2)
		{
			newExSpec.getPrimParams().setDiffusivity(Variant.constant(ConvertUtil.c(exSpec.getDiffusivity())));
			newExSpec.getPrimParams().setViscosity(Variant.constant(ConvertUtil.c(exSpec.getViscosity())));
			
			// Only diffusivity and viscosity are kept for type 2; the legacy conductivity is not
			// converted.
			d_warnings.addWarning(new Warning(Intl.__("Meaning of FDS5 parameter CONDUCTIVITY has changed."),
				String.format(Intl.__("Conductivity dropped from species %s"), newExSpec.getName())));
		}

		// The FDS6 SPEC record spec decides whether the legacy mass extinction coefficient differs
		// from the default.
		FDSRecordSpec specRecordSpec
			= (FDSRecordSpec) FDS6Const.getRecordSpecs().get("SPEC");

		// A default-valued coefficient is dropped silently; only a non-default value is kept as a
		// custom FDS property and warned about.
		if (exSpec.getMassExtinctionCoeff() != null && !specRecordSpec.isDefault("MASS_EXTINCTION_COEFFICIENT",
			exSpec.getMassExtinctionCoeff()))
		{
			// Removed mass extinction coefficient property. Move it to custom FDS props.
			Map<String, String> customFDSProps = new HashMap<String, String>();
			customFDSProps.put("MASS_EXTINCTION_COEFFICIENT",
				Double.toString(exSpec.getMassExtinctionCoeff().getValueNoUnit()));
			// This replaces any custom FDS properties on the new species with a map holding only
			// this one entry.
			newExSpec.setCustomFDSProps(new CustomFDSProps(customFDSProps));

			d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports Mass Extinction Coefficient."),
				String.format(Intl.__("%s moved to %s Advanced Parameters."), "MASS_EXTINCTION_COEFFICIENT", newExSpec.getName())));
		}

		// Registered last so the delayed load sees the fully populated species.
		makeAvailableForDelayLoad(newExSpec, exSpec);
		
		return newExSpec;
	}

	private HvacList fromLegacy(final eltabex.legacy_2012_1.domain.hvac.HvacList hvacList, final HvacList presetHVACList)
	{
		// Legacy HVAC content is never converted; the preset list is returned unchanged and a
		// warning is raised only if the legacy list held any objects.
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
	 * Nested legacy lists become nested new lists of the same name by recursion; leaf members are
	 * created with only their name, and d_evacMap records legacy to new so later references can be
	 * remapped.
	 */
	private PersList fromLegacy(final eltabex.legacy_2012_1.domain.evac.PersList persList, final PersList presetPersList)
	{
		for (final IPyroObject obj : persList.getMembers())
		{
			// A Composite member is assumed to be a PersList; any other Composite type fails the
			// cast.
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
				// The second constructor argument is left null; only the name is converted here.
				final eltabex.domain.evac.Evac newEvac = new eltabex.domain.evac.Evac(evac.getName(), null);
				
				presetEvacList.add(newEvac);
				d_evacMap.put(evac, newEvac);
			}
		}
		
		return presetEvacList;
	}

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
	 * Nested managers recurse into fresh managers of the same name; leaf bridges are converted one
	 * by one.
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
	
	private eltabex.domain.controls.ControlBridge fromLegacy(final ControlBridge bridge)
	{
		final eltabex.domain.controls.ControlBridge newBridge = new eltabex.domain.controls.ControlBridge(bridge.getName());
		// Only the name is copied here; connections are recorded in the connections map to be
		// restored later.
		addToConnectionsMap(newBridge, bridge);
		
		return newBridge;
	}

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
				// through ConvertUtil.c; the FYI text is not copied for heat links.
				final eltabex.domain.devices.detectors.HeatLinkModel newLinkModel = new eltabex.domain.devices.detectors.HeatLinkModel(heatLink.getName(), ConvertUtil.c(heatLink.getRti()),
					ConvertUtil.c(heatLink.getInitialTemp()), ConvertUtil.c(heatLink.getActivationTemp()));
				makeAvailableForDelayLoad(newLinkModel, heatLink);
				presetHeatLinkMgr.add(newLinkModel);
			}
		}
		
		return presetHeatLinkMgr;
	}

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

	private eltabex.domain.devices.detectors.SmokeLinkModel fromLegacy(final SmokeLinkModel smokeLink)
	{
		// The second model argument is passed as null; the species is filled in by the delayed
		// load registered below.
		final eltabex.domain.devices.detectors.SmokeLinkModel newLinkModel = new eltabex.domain.devices.detectors.SmokeLinkModel(smokeLink.getName(),
			ConvertUtil.c(smokeLink.getActivationObscuration()), null, fromLegacy(smokeLink.getSpec()));

		// The smoke species is resolved later by reflection on the field d_smokeSpecies; renaming
		// that field turns this into a RuntimeException at load time.
		try
		{ registerForDelayLoad(newLinkModel, eltabex.domain.devices.detectors.SmokeLinkModel.class.getDeclaredField("d_smokeSpecies"), smokeLink.getSmokeSpecies()); }
		catch (final Throwable e)
		{ throw new RuntimeException(e); }
		
		newLinkModel.setFYI(smokeLink.getFYI());
		makeAvailableForDelayLoad(newLinkModel, smokeLink);
		
		return newLinkModel;
	}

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

		// Any spec that is neither Cleary nor Heskestad, including null, yields a null spec.
		return null;
	}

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
							// Stop after the first match: removing while iterating further over
							// the flattened list is not needed, and only one preset Water Spray is
							// replaced.
							break;
						}

				// The new model is added after any Water Spray removal, so the preset manager ends
				// up with the legacy version.
				final eltabex.domain.devices.detectors.SprinklerLinkModel newLinkModel = new eltabex.domain.devices.detectors.SprinklerLinkModel(sprinklerLink.getName(),
					ConvertUtil.c(sprinklerLink.getRti()), ConvertUtil.c(sprinklerLink.getInitialTemp()), ConvertUtil.c(sprinklerLink.getActivationTemp()), ConvertUtil.c(sprinklerLink.getCFactor()));
				
				newLinkModel.setFYI(sprinklerLink.getFYI());
				makeAvailableForDelayLoad(newLinkModel, sprinklerLink);
				
				presetSprinklerLinkMgr.add(newLinkModel);
			}
		}
		
		return presetSprinklerLinkMgr;
	}

	private SprayModelMgr fromLegacy(final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModelMgr sprayMgr, final SprayModelMgr presetSprayMgr)
	{
		// Nesting is flattened: every legacy spray model is added directly to the preset manager,
		// and legacy sub-managers are not recreated.
		for (final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel model : sprayMgr.flatten())
		{
			final List<eltabex.domain.devices.sprayers.SprayModel.Jet> jetArray =
				new ArrayList<eltabex.domain.devices.sprayers.SprayModel.Jet>();
			
			for (final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel.Jet jet : model.getJets())
				jetArray.add(new SprayModel.Jet(ConvertUtil.c(jet.d_velocity), ConvertUtil.c(jet.d_orificeDiam), jet.d_flowFrac, ConvertUtil.c(jet.d_long1),
					ConvertUtil.c(jet.d_long2), ConvertUtil.c(jet.d_lat1), ConvertUtil.c(jet.d_lat2)));

			// A legacy SprayModel built with null arguments supplies the default Insertion
			// Interval to compare against.
			final eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel sprayModel =
				new eltabex.legacy_2012_1.domain.devices.sprayers.SprayModel(null, null);
			
			// The warning is raised when the legacy model's interval equals that default; the
			// interval itself is never carried into the new SprayModel.
			if (sprayModel.getDtInsert() == model.getDtInsert())
			{
				d_warnings.addWarning(new Warning(Intl.__(
					"EltaBex no longer supports Insertion Interval for Spray Models."),
						String.format(Intl.__("Insertion Interval removed from Spray Model, %s."), model.getName())));
			}

			// The second argument is left null; the particle is filled in by the delayed load
			// registered below.
			final eltabex.domain.devices.sprayers.SprayModel newSprayModel =
				new eltabex.domain.devices.sprayers.SprayModel(model.getName(),
					null, ConvertUtil.c(model.getSprayOffset()), fromLegacy(model.getFlowRate()), 
					model.getDropsPerSecond(), jetArray);

			// The particle is resolved later by reflection on the field d_particle; renaming that
			// field turns this into a RuntimeException at load time.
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

	private WarningReport<Warning> d_warnings;
	/**
	 * Maps each legacy evacuation object to its new counterpart; filled by the evacuation list
	 * conversions.
	 */
	private Map<NamedPyroObject, eltabex.domain.NamedPyroObject> d_evacMap;
}
