package eltabex.domain;

import java.io.Serializable;

import eltabex.Intl;
import eltabex.domain.boundcond.surf.SurfaceManager;
import eltabex.domain.geom.ModelComposite;
import eltabex.domain.particle.ParticleList;
import eltabex.domain.reaction.ReactionList;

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
	public String unprocessedRecords = "";
}
