/*
 * Writes one PART record per Particle class. It sets MASSLESS for tracers, an optional SPEC_ID,
 * the diameter and the output sampling factor, and adds a color only when the coloring is
 * constant.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.particle.ConstColoring;
import eltabex.domain.particle.Particle;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a PART record per particle class.
 */
public class ParticleRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final PinConnectionRenderer d_pins;
	
	public ParticleRenderer(FDSNameMap nameMap, PinConnectionRenderer pins) {
		d_nameMap = nameMap;
		d_pins = pins;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Particle.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Particle o = (Particle) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("PART");
		rec.setValue("ID", o.getName());
		// Only the TRACER type adds MASSLESS=true; every other type leaves the key out.
		if(o.getType() == Particle.Type.TRACER) {
			rec.setValue("MASSLESS", true);
		}
		// SPEC_ID refers to the species by name and is left out when no species is set.
		if(o.getSpecies() != null) {
			rec.setValue("SPEC_ID", o.getSpecies().getName());
		}
		rec.setValue("DIAMETER", o.getDiameter());
		// getOutput is read without a null check, so every particle must have an output setting
		// here.
		rec.setValue("SAMPLING_FACTOR", o.getOutput().getSamplingFactor());
		// Only a ConstColoring yields a fixed color. Any other coloring writes no color key at
		// all.
		if(o.getColoring() instanceof ConstColoring) {
			renderColor(rec, true, ((ConstColoring) o.getColoring()).getColor(), "RGB", "COLOR", null);
		}
		renderer.render(rec, obj);
		return true;
	}
}
