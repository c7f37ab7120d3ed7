/*
 * Gathers the persisted state of a model as public fields. Named composites cover meshes, zones,
 * storeys, materials, surfaces, species, reactions, geometry, evacuation items, controls, devices
 * and outputs. Further fields hold simulation parameters, run history and the results archive.
 * Most composites are created empty with a fixed display name, so a new instance is a blank model
 * with those lists already present. Standard Java serialization writes the whole graph, so every
 * non-transient field's runtime value must itself be serializable.
 */
package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.boundcond.mat.MaterialManager;
import eltabex.legacy_2012_1.domain.boundcond.surf.SurfaceManager;
import eltabex.legacy_2012_1.domain.controls.ControlMgr;
import eltabex.legacy_2012_1.domain.devices.DeviceManager;
import eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModelMgr;
import eltabex.legacy_2012_1.domain.devices.detectors.SmokeLinkModelMgr;
import eltabex.legacy_2012_1.domain.devices.detectors.SprinklerLinkModelMgr;
import eltabex.legacy_2012_1.domain.devices.sprayers.SprayModelMgr;
import eltabex.legacy_2012_1.domain.evac.CorrList;
import eltabex.legacy_2012_1.domain.evac.DoorList;
import eltabex.legacy_2012_1.domain.evac.EntrList;
import eltabex.legacy_2012_1.domain.evac.EvacList;
import eltabex.legacy_2012_1.domain.evac.EvhoList;
import eltabex.legacy_2012_1.domain.evac.EvssList;
import eltabex.legacy_2012_1.domain.evac.ExitList;
import eltabex.legacy_2012_1.domain.evac.PersList;
import eltabex.legacy_2012_1.domain.geom.ModelComposite;
import eltabex.legacy_2012_1.domain.hvac.HvacList;
import eltabex.legacy_2012_1.domain.output.Boundaries;
import eltabex.legacy_2012_1.domain.output.IsosurfaceMgr;
import eltabex.legacy_2012_1.domain.output.Plot3d;
import eltabex.legacy_2012_1.domain.output.ProfList;
import eltabex.legacy_2012_1.domain.output.SliceList;
import eltabex.legacy_2012_1.domain.output.StatisticMgr;
import eltabex.legacy_2012_1.domain.particle.ParticleList;
import eltabex.legacy_2012_1.domain.rasterization.RasterizationOptions;
import eltabex.legacy_2012_1.domain.reaction.ReactionList;
import eltabex.legacy_2012_1.domain.texture.TextureDB;
import eltabex.legacy_2012_1.domain.zones.LeakMgr;
import eltabex.legacy_2012_1.domain.zones.ZoneMgr;

/**
 * The part of a 2012.1 model that was written to its model file.
 */
public class Serialized implements Serializable
{
	/**
	 * Each string becomes that composite's name as returned by getName; every list starts with no
	 * members.
	 */
	public GridList grids = new GridList("Meshes");
	public ZoneMgr zones = new ZoneMgr("Zones");
	public LeakMgr zoneLeaks = new LeakMgr("Leaks");
	public FloorManager floors = new FloorManager("Floors");
	/**
	 * Built without a name argument, unlike the named composites around it.
	 */
	public ParticleList particles = new ParticleList();
	public MaterialManager matmgr = new MaterialManager("Materials");
	public SurfaceManager surfmgr = new SurfaceManager("Surfaces");
	public TextureDB textures = new TextureDB();
	public ExSpecList exSpecs = new ExSpecList("Species");
	public ReactionList reactions = new ReactionList("Reactions");
	public HvacList hvacSystem = new HvacList("HVAC");
	public ModelComposite obstructions = new ModelComposite("Model");
	/**
	 * SimParams fills its own sub-groups with defaults, so a new model already carries values such
	 * as a relative humidity of 40 and 1000 output frames.
	 */
	public SimParams simParams = new SimParams();
	/**
	 * Defaults to false; the evacuation lists below are created whether or not it is set.
	 */
	public boolean enableFdsEvac;
	public PersList perss = new PersList("Person Types");
	public ExitList exits = new ExitList("Exits");
	public EvacList evacs = new EvacList("Evacs");
	public EntrList entrs = new EntrList("Entrances");
	public EvhoList evhos = new EvhoList("Evac Holes");
	public CorrList corrs = new CorrList("Corridors");
	public EvssList evsss = new EvssList("Evac Inclines");
	public DoorList doors = new DoorList("Doors");
	public ControlMgr controls = new ControlMgr("Controls");
	public HeatLinkModelMgr heatLinkModels = new HeatLinkModelMgr("Heat Links");
	public SmokeLinkModelMgr smokeLinkModels = new SmokeLinkModelMgr("Smoke Links");
	public SprinklerLinkModelMgr sprkLinkModels = new SprinklerLinkModelMgr("Sprinkler Links");
	public SprayModelMgr sprayModels = new SprayModelMgr("Spray Models");
	public DeviceManager devices = new DeviceManager("Devices");
	public Boundaries boundaryOutput = new Boundaries();
	public IsosurfaceMgr isosurfaces = new IsosurfaceMgr("Isosurfaces");
	public Plot3d plot3d = new Plot3d();
	public SliceList slices = new SliceList("Slices");
	public ProfList profs = new ProfList("Profiles");
	public StatisticMgr msrStats = new StatisticMgr("Statistics");
	public RasterizationOptions rastProps = new RasterizationOptions();
	public String unprocessedRecords = "";
	/**
	 * Starts as an FDSRun whose mode and path are both null.
	 */
	public FDSRun lastFDSRun = new FDSRun();
	/**
	 * Unlike most fields here it starts null, so readers must check it before use.
	 */
	public FDSClusterOptions clusterOptions;
	public ResultsArchive resultsArchive = new ResultsArchive();
	/**
	 * Protection flag and stored password hash; they start as false and null.
	 */
	public boolean d_protect;
	public String d_protectPassHash;
}
