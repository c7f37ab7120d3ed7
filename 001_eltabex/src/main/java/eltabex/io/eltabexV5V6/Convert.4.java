package eltabex.io.eltabexV5V6;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eltabex.Intl;
import eltabex.domain.CustomFDSProps;
import eltabex.domain.IHeatBasedValue;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.boundcond.mat.IPyrolysis;
import eltabex.domain.boundcond.mat.MaterialManager;
import eltabex.domain.boundcond.mat.ReacByproducts;
import eltabex.domain.boundcond.surf.ISurfDesc;
import eltabex.domain.boundcond.surf.InFlowSurfDesc;
import eltabex.domain.boundcond.surf.PredefSurf;
import eltabex.domain.boundcond.surf.SurfaceManager;
import eltabex.domain.particle.ConstColoring;
import eltabex.domain.particle.DropletColoring;
import eltabex.domain.particle.IColoring;
import eltabex.domain.ramp.IRampInput;
import eltabex.domain.ramp.Ramp;
import eltabex.io.fds.FDSRecordSpec;
import eltabex.io.fds.FDSRenderProps;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.mat.LiquidPyrolysis;
import eltabex.legacy_2012_1.domain.boundcond.mat.LiquidReaction;
import eltabex.legacy_2012_1.domain.boundcond.mat.Material;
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
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.particle.FuelPartDesc;
import eltabex.legacy_2012_1.domain.particle.GenericPartDesc;
import eltabex.legacy_2012_1.domain.particle.IParticleDesc;
import eltabex.legacy_2012_1.domain.particle.TracerPartDesc;
import eltabex.legacy_2012_1.domain.particle.WaterPartDesc;
import eltabex.legacy_2012_1.domain.ramp.RampInputs;
import eltabex.legacy_2012_1.domain.texture.Texture;
import eltabex.legacy_2012_1.domain.texture.TextureDB;
import eltabex.legacy_2012_1.domain.texture.TextureInfo;
import melvotra.scene3d.geom.MatChannel;
import melvotra.util.Pair;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

public class Convert {

	private WarningReport<Warning> d_warnings;

	// Maps (byproducts, species) pairs to (SPEC_ID, NU_SPEC) entries.
	private Map<Pair<ReacByproducts, NamedPyroObject>, Pair<String, Double>> d_matResMap;

	/**
	 * Each known particle type gets a default constant colour when it has no legacy colouring:
	 * yellow for fuel and generic, blue for water. Tracers always use their fixed colour. Any
	 * other type throws.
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
			// Throws for an unknown type; a null description would fail here with a
			// NullPointerException from getClass.
			throw new RuntimeException("Unknown particle description class: " + particleDesc.getClass().getName());
		}
	}

	/**
	 * A property is added only when the spec does not call its value the default; the key and
	 * value come from the rendered field, so a second field that renders to the same key replaces
	 * the first.
	 */
	private void addPropIfNotDefault(Map<String, String> propMap, FDSRenderProps renderProps, FDSRecordSpec spec,
			String name, Object value) {
		if (!spec.isDefault(name, value)) {
			Pair<String, String> entry = spec.renderField(renderProps, name, value);
			propMap.put(entry.v1, entry.v2);
		}
	}

	private CustomFDSProps fromLegacy(eltabex.legacy_2012_1.domain.CustomFDSProps from) {
		return new CustomFDSProps(from.getProps());
	}

	/**
	 * A null legacy colouring becomes constant yellow. Any non-constant colouring is cast to
	 * DropletColoring, so another subtype would throw a ClassCastException.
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
	 * Walks the legacy tree recursively: Composite members become nested managers filled by the
	 * same method, and all other members must be Materials. Returns the same "to" it was given.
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

	private eltabex.domain.boundcond.mat.Material fromLegacy(Material fromData) {
		eltabex.domain.boundcond.mat.Material toData = new eltabex.domain.boundcond.mat.Material(fromData.getName(),
				fromLegacy(fromData.getPyrolysis()), fromLegacy(fromData.getThermalProps()));
		toData.setFYI(fromData.getFYI());

		// The new material is linked to its legacy source for delay load before the custom FDS
		// props are set.
		makeAvailableForDelayLoad(toData, fromData);

		toData.setCustomFDSProps(fromLegacy(fromData.getCustomFDSProps()));

		return toData;
	}

	/**
	 * Any pyrolysis that is not LiquidPyrolysis is cast to SolidPyrolysis, and any rate spec that
	 * is not AESpec is cast to RefSpec.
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
			for (SolidReaction s : solidPyro.getReactions()) {
				SolidReaction son = (SolidReaction) s;
				if (son.d_rate.d_spec instanceof AESpec) {
					AESpec rspec = (AESpec) son.d_rate.d_spec;
					reactions.add(new eltabex.domain.boundcond.mat.SolidReaction(
							new eltabex.domain.boundcond.mat.SolidReaction.Rate(son.d_rate.d_massFracExponent,
									son.d_rate.d_tempExponent, ConvertUtil.c(son.d_rate.d_thresholdTemp),
									new eltabex.domain.boundcond.mat.SolidReaction.Rate.AESpec(ConvertUtil.c(rspec.d_a),
											ConvertUtil.c(rspec.d_e))),
							fromLegacy(son.d_byproducts)));
				} else {
					RefSpec rspec = (RefSpec) son.d_rate.d_spec;
					reactions.add(new eltabex.domain.boundcond.mat.SolidReaction(
							new eltabex.domain.boundcond.mat.SolidReaction.Rate(son.d_rate.d_massFracExponent,
									son.d_rate.d_tempExponent, ConvertUtil.c(son.d_rate.d_thresholdTemp),
									new eltabex.domain.boundcond.mat.SolidReaction.Rate.RefSpec(ConvertUtil.c(rspec.d_refTemp),
											ConvertUtil.c(rspec.d_pyrolysisRange), ConvertUtil.c(rspec.d_heatingRate))),
							fromLegacy(son.d_byproducts)));
				}
			}
			return new eltabex.domain.boundcond.mat.SolidPyrolysis(ConvertUtil.c(solidPyro.d_heatOfCombustion), reactions);
		}
	}

	private ReacByproducts fromLegacy(eltabex.legacy_2012_1.domain.boundcond.mat.ReacByproducts from) {

		// A null legacy byproducts object gives null, and no entries are made in d_matResMap.
		if (from == null) {
			return null;
		}

		// This object stays empty here; the returned object is the key that ties it to its species
		// pairs in d_matResMap.
		ReacByproducts toMaterialByproducts = new ReacByproducts();

		// A water yield is recorded only when it is above zero, keyed by the new byproducts
		// object, so a zero or negative NU stays out of d_matResMap.
		if (from.d_nuWater > 0.0) {
			d_matResMap.put(
					new Pair<ReacByproducts, NamedPyroObject>(toMaterialByproducts,
							eltabex.legacy_2012_1.domain.ExSpecList.getPredefinedSpecies("WATER VAPOR")),
					new Pair<String, Double>("WATER VAPOR", from.d_nuWater));
		}

		// The residue yield is keyed by the same byproducts object as the water entry, so one
		// ReacByproducts can own several species entries in d_matResMap.
		if (from.d_nuResidue > 0.0) {
			d_matResMap.put(new Pair<ReacByproducts, NamedPyroObject>(toMaterialByproducts, from.getResidue()),
					new Pair<String, Double>(from.getResidue().getName(), from.d_nuResidue));
		}

		// A fuel yield is never copied; it only produces a warning, so a legacy reaction that only
		// made fuel converts with an empty byproducts object.
		if (from.d_nuFuel > 0.0) {
			d_warnings.addWarning(
					new Warning(Intl.__("MATL: NU_FUEL now requires a paired SPEC_ID. "), Intl.__("Value removed")));
		}

		return toMaterialByproducts;
	}

	private eltabex.domain.boundcond.mat.ThermalProps fromLegacy(
			eltabex.legacy_2012_1.domain.boundcond.mat.ThermalProps fromOne) {
		return new eltabex.domain.boundcond.mat.ThermalProps(fromLegacy(fromOne.d_conductivity),
				ConvertUtil.c(fromOne.d_density), fromLegacy(fromOne.d_specificHeat), fromOne.d_emissivity,
				ConvertUtil.c(fromOne.d_absorptionCoeff));
	}

	/**
	 * Types other than Constant and Custom, including null, give null.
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

	private Ramp fromLegacy(eltabex.legacy_2012_1.domain.ramp.Ramp from) {
		IRampInput defaultInput = fromLegacy(from.getDefaultInput());
		IRampInput input = fromLegacy(from.getInput());
		List<Ramp.Entry> records = new ArrayList<Ramp.Entry>();

		for (eltabex.legacy_2012_1.domain.ramp.Ramp.Entry e : from.getRecords()) {
			records.add(new Ramp.Entry(ConvertUtil.c(e.t), ConvertUtil.c(e.f)));
		}
		// Ramp entries keep the legacy order, and the unit type is passed through unchanged.
		Ramp toRamp = new Ramp(records, defaultInput, input, from.getFUnitType());
		return toRamp;
	}

	/**
	 * Only heat, pressure, time and x-position inputs are mapped; any other input, or null, gives
	 * null.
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

	private SurfaceManager fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager from,
			SurfaceManager to, boolean isTopLevelManager, TextureDB texDB, MaterialManager topLevelMatMgr,
			MaterialDB matDB) {

		// Only the top-level manager carries the predefined surfaces, so only it gets them linked
		// for delay load; nested managers skip this step.
		if (isTopLevelManager) {
			makeAvailableForDelayLoad(to.get(PredefSurf.INERT), from.get(PredefSurf.INERT.name()));
			makeAvailableForDelayLoad(to.get(PredefSurf.OPEN), from.get(PredefSurf.OPEN.name()));
			makeAvailableForDelayLoad(to.get(PredefSurf.MIRROR), from.get(PredefSurf.MIRROR.name()));
			makeAvailableForDelayLoad(to.get(PredefSurf.HVAC), from.get(PredefSurf.HVAC.name()));

			if (to.get("ADIABATIC") != null && from.get("ADIABATIC") != null) {
				// Only link ADIABATIC when both managers hold it.
				makeAvailableForDelayLoad(to.get("ADIABATIC"), from.get("ADIABATIC"));
			}
		}

		for (IPyroObject run : from.getMembers()) {
			if (run instanceof Composite) {
				eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager mgr = (eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager) run;
				SurfaceManager s = new SurfaceManager(mgr.getName());
				to.add(fromLegacy(mgr, s, false, texDB, topLevelMatMgr, matDB));
			} else {
				Surface surf = (Surface) run;

				// ADIABATIC is matched by name before the isPredefined check, so its appearance
				// and description are carried over onto the existing target surface instead of
				// being dropped or added twice.
				if (surf.getName().equals("ADIABATIC")) {
					// The ADIABATIC surface already exists; update it in place.
					eltabex.domain.boundcond.surf.Surface ref = to.get("ADIABATIC");
					ref.setAppearance(toMaterial(matDB, texDB, surf));
					ref.setSurfDesc(fromLegacy(surf.getSurfDesc(), surf, topLevelMatMgr));
				} else {
					// Predefined surfaces other than ADIABATIC are not re-added, because the
					// target manager already holds them; only their delay-load link is set above.
					if (!surf.isPredefined()) {
						to.add(fromLegacy(matDB, texDB, (Surface) run, topLevelMatMgr));
					}
				}

			}
		}
		return to;
	}

	private eltabex.domain.boundcond.surf.Surface fromLegacy(MaterialDB matDB, TextureDB texDB, Surface from,
			MaterialManager topMgr) {

		eltabex.domain.boundcond.surf.Surface fromSurface = new eltabex.domain.boundcond.surf.Surface(from.getName(),
				from.getColor(), toMaterial(matDB, texDB, from), fromLegacy(from.getSurfDesc(), from, topMgr));

		fromSurface.setFYI(from.getFYI());

		fromSurface.setCustomFDSProps(fromLegacy(from.getCustomFDSProps()));
		makeAvailableForDelayLoad(fromSurface, from);

		return fromSurface;
	}

	private eltabex.domain.appearance.Material toMaterial(MaterialDB matDB, TextureDB texDB, Surface from) {
		// Copy all the transparency into the alpha channel.
		Color tint = from.getColor().getAlpha() == 255 ? Color.WHITE
				: new Color(255, 255, 255, from.getColor().getAlpha());

		TextureInfo texInfo = from.getTextureInfo();
		// A surface with no texture info gets no appearance material, not a default one.
		if (texInfo == null) {
			return null;
		} else {
			Texture externalTex = texDB.getTexture(texInfo.getTexID());
			// When the texture database has no entry for the ID, a material with the same name is
			// searched for its diffuse texture; the first such material with a diffuse texture
			// wins.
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
				// When neither lookup finds a texture, the texture is dropped with a warning and
				// conversion goes on.
				String warnMessage = String.format(Intl.__("Could not find texture for SURF, %1$s: %2$s"),
						from.getName(), texInfo.getTexID());
				String warnResponse = Intl.__("Removed texture from SURF.");
				d_warnings.addWarning(new Warning(warnMessage, warnResponse));
				return null;
			}
			return toMaterial(tint, externalTex, texInfo);
		}
	}

	private ISurfDesc fromLegacy(eltabex.legacy_2012_1.domain.boundcond.surf.ISurfDesc from, Surface fromSurface,
			MaterialManager topMgr) {
		if (from instanceof BlowerSurfDesc) {
			BlowerSurfDesc fromBlower = (BlowerSurfDesc) from;
			eltabex.domain.boundcond.surf.BlowerSurfDesc b = new eltabex.domain.boundcond.surf.BlowerSurfDesc(fromLegacy(fromBlower.d_tempReg), fromLegacy(fromBlower.d_airFlow, fromSurface), fromLegacy(fromBlower.d_partInj));
			return b;
		} else if (from instanceof BurnerSurfDesc) {
			BurnerSurfDesc fromBurner = (BurnerSurfDesc) from;
			return new eltabex.domain.boundcond.surf.BurnerSurfDesc(fromLegacy(fromBurner.d_temperature), fromLegacy(fromBurner.d_heatRelease), fromLegacy(fromBurner.d_partInj));
		} else if (from instanceof ConstantTempSurfDesc) {
			ConstantTempSurfDesc fromConstantTemp = (ConstantTempSurfDesc) from;
			return new eltabex.domain.boundcond.surf.ConstantTempSurfDesc(fromLegacy(fromConstantTemp.d_tempReg), fromLegacy(fromConstantTemp.d_partInj));
		} else if (from instanceof FanSurfDesc) {
			// Fan surfaces are converted to InFlowSurfDesc using the fan's air flow, with a
			// warning naming the surface.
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
			if (fromLayered.d_geom == LayeredSurfDesc.Geometry.CYLINDRICAL) {
				geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.CYLINDRICAL;
			} else if (fromLayered.d_geom == LayeredSurfDesc.Geometry.FLAT) {
				geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.FLAT;
			} else if (fromLayered.d_geom == LayeredSurfDesc.Geometry.SPHERICAL) {
				geom = eltabex.domain.boundcond.surf.LayeredSurfDesc.Geometry.SPHERICAL;
			}

			// Surface density has no target field; a non-null value is dropped with a warning.
			if (fromLayered.d_surfDensity != null) {
				d_warnings.addWarning(new Warning(Intl.__("EltaBex no longer supports Surface Density for Layered Surfaces."),
						String.format(Intl.__("Surface Density dropped from Surface %s."), fromSurface.getName())));
			}
			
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
			
			// The porous flag is dropped with a warning; only the leak data is carried over.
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
			// An unrecognised surface description type gives null instead of throwing.
			return null;
		}
	}

}
