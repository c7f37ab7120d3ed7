/*
 * Gathers everything saved in a model file into one Serializable object. It holds the mesh,
 * surface, species, particle, reaction, geometry, zone, floor, material, control, device, HVAC,
 * output, evacuation and appearance collections, along with simulation parameters, unparsed input
 * text, the last run, cluster options, the results archive and protection state. A newly built
 * instance has each container ready; their display names come from Intl.__. Java deserialization
 * does not run field initializers, so a field missing from a stream comes back null, and
 * initDefaults fills two such fields afterwards.
 */
package eltabex.domain;

import java.io.Serializable;

import eltabex.Intl;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.boundcond.mat.MaterialManager;
import eltabex.domain.boundcond.surf.SurfaceManager;
import eltabex.domain.bridge.BridgeList;
import eltabex.domain.controls.ControlMgr;
import eltabex.domain.devices.DeviceManager;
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
import eltabex.domain.geom.ModelComposite;
import eltabex.domain.hvac.HvacList;
import eltabex.domain.output.Boundaries;
import eltabex.domain.output.IsosurfaceMgr;
import eltabex.domain.output.Plot3d;
import eltabex.domain.output.ProfList;
import eltabex.domain.output.SliceList;
import eltabex.domain.output.StatisticMgr;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.rasterization.RasterizationOptions;
import eltabex.domain.reaction.ReactionList;
import eltabex.domain.zones.ZoneMgr;

/**
 * The part of the model that is written to a model file.
 */
public class Serialized implements Serializable
{
	public GridList grids = new GridList(Intl.__("Meshes"));
	public SurfaceManager surfmgr = new SurfaceManager();
	public ExSpecList exSpecs = new ExSpecList();
	public ParticleList particles = new ParticleList();
	public ReactionList reactions = new ReactionList();
	public ModelComposite obstructions = new ModelComposite(Intl.__("Model"));
	public ZoneMgr zones = new ZoneMgr(Intl.__("Zones"));
	public BridgeList bridges = new BridgeList(Intl.__("Leaks"));
	public FloorManager floors = new FloorManager(Intl.__("Floors"));
	public MaterialManager matmgr = new MaterialManager(Intl.__("Materials"));
	public ControlMgr controls = new ControlMgr(Intl.__("Controls"));
	public HeatLinkModelMgr heatLinkModels = new HeatLinkModelMgr(Intl.__("Heat Links"));
	public SmokeLinkModelMgr smokeLinkModels = new SmokeLinkModelMgr(Intl.__("Smoke Links"));
	public SprinklerLinkModelMgr sprkLinkModels = new SprinklerLinkModelMgr(Intl.__("Sprinkler Links"));
	public SprayModelMgr sprayModels = new SprayModelMgr(Intl.__("Spray Models"));
	public DeviceManager devices = new DeviceManager();
	public HvacList hvacSystem = new HvacList(Intl.__("HVAC"));
	public IsosurfaceMgr isosurfaces = new IsosurfaceMgr(Intl.__("Isosurfaces"));
	public SliceList slices = new SliceList(Intl.__("Slices"));
	public ProfList profs = new ProfList(Intl.__("Profiles"));
	public StatisticMgr msrStats = new StatisticMgr(Intl.__("Statistics"));
	/**
	 * Defaults to false; the evacuation lists below are built either way.
	 */
	public boolean enableFdsEvac;
	public PersList perss = new PersList(Intl.__("Person Types"));
	public ExitList exits = new ExitList(Intl.__("Exits"));
	public EvacList evacs = new EvacList(Intl.__("Evacs"));
	public EntrList entrs = new EntrList(Intl.__("Entrances"));
	public EvhoList evhos = new EvhoList(Intl.__("Evac Holes"));
	public CorrList corrs = new CorrList(Intl.__("Corridors"));
	public EvssList evsss = new EvssList(Intl.__("Evac Inclines"));
	public DoorList doors = new DoorList(Intl.__("Doors"));
	public MaterialDB appearances = new MaterialDB(Intl.__("Appearances"));
	public SimParams simParams = new SimParams();
	public Plot3d plot3d = new Plot3d();
	public Boundaries boundaryOutput = new Boundaries();
	public RasterizationOptions rastProps = new RasterizationOptions();
	/**
	 * Starts empty rather than null in a new model.
	 */
	public String unprocessedRecords = "";
	/**
	 * Null in a new model until a run is stored, or until initDefaults(true) supplies a default
	 * one.
	 */
	public FDSRun lastFDSRun;
	/**
	 * Null in a new model; initDefaults leaves it untouched.
	 */
	public FDSClusterOptions clusterOptions;
	public ResultsArchive resultsArchive = new ResultsArchive();
	/**
	 * Protection is off by default, and the hash below starts null.
	 */
	public boolean d_protect;
	public String d_protectPassHash;
	
	/**
	 * Fills in what a model read from a file may lack; with all set, also the
	 * record of the last run.
	 */
	public void initDefaults(final boolean all)
	{
		// Checked whatever the value of all. A stream lacking this field leaves it null, because
		// field initializers do not run on deserialization.
		if(resultsArchive == null) {
			resultsArchive = new ResultsArchive();
		}
		// Runs only when all is set and only if the field is absent, so an existing run record is
		// kept. The default is a single-mode run built with a null second argument.
		if(all && lastFDSRun == null) {
			lastFDSRun = new FDSRun(FDSRun.Mode.SINGLE, null);
		}
	}
}
