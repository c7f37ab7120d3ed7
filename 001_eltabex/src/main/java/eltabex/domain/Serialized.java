package eltabex.domain;

import java.io.Serializable;

import eltabex.Intl;
import eltabex.domain.boundcond.mat.Material;
import eltabex.domain.boundcond.surf.SurfaceManager;
import eltabex.domain.controls.AControl;
import eltabex.domain.devices.ADevice;
import eltabex.domain.evac.Pers;
import eltabex.domain.geom.ModelComposite;
import eltabex.domain.output.AMsrStat;
import eltabex.domain.output.Boundaries;
import eltabex.domain.output.Isosurface;
import eltabex.domain.output.Plot3d;
import eltabex.domain.output.Prof;
import eltabex.domain.output.Slice;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.rasterization.RasterizationOptions;
import eltabex.domain.reaction.ReactionList;
import eltabex.domain.zones.Zone;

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
	public Composite zones = new Composite(Intl.__("Zones"), Zone.class);
	public Composite matmgr = new Composite(Intl.__("Materials"), Material.class);
	public Composite controls = new Composite(Intl.__("Controls"), AControl.class);
	public Composite devices = new Composite(Intl.__("Devices"), ADevice.class);
	public Composite hvacSystem = new Composite(Intl.__("HVAC"), IPyroObject.class);
	public Composite isosurfaces = new Composite(Intl.__("Isosurfaces"), Isosurface.class);
	public Composite slices = new Composite(Intl.__("Slices"), Slice.class);
	public Composite profs = new Composite(Intl.__("Profiles"), Prof.class);
	public Composite msrStats = new Composite(Intl.__("Statistics"), AMsrStat.class);
	public Composite perss = new Composite(Intl.__("Person Types"), Pers.class);
	public Composite appearances = new Composite(Intl.__("Appearances"), eltabex.domain.appearance.Material.class);
	public SimParams simParams = new SimParams();
	public Plot3d plot3d = new Plot3d();
	public Boundaries boundaryOutput = new Boundaries();
	public RasterizationOptions rastProps = new RasterizationOptions();
	public String unprocessedRecords = "";
}
