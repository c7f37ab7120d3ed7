/*
 * The FDS 6 export job from the program's start: one record for each object, HEAD first and
 * TAIL last, and the .ge1 and .ini files beside it.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import org.jscience.physics.units.SI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eltabex.domain.ExSpec;
import eltabex.domain.Grid;
import eltabex.domain.Serialized;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.geom.Obstruction;
import eltabex.domain.geom.PartCloud;
import eltabex.domain.particle.Output;
import eltabex.domain.particle.Particle;
import eltabex.domain.reaction.Reaction;

import melvotra.geometry.AABox;
import melvotra.geometry.objs.AABoxGeom;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

public class ExportJobTest
{
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();
	
	private String export(EltaBex app, String name) throws Exception
	{
		File f = new File(d_tmp.getRoot(), name);
		app.exportFDS(f);
		String chid = name.replace(".fds", "").replace(' ', '_');
		assertTrue(new File(d_tmp.getRoot(), chid + ".ge1").exists());
		assertTrue(new File(d_tmp.getRoot(), chid + ".ini").exists());
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
	
	@Test
	public void exportWritesOneRecordPerObject() throws Exception
	{
		EltaBex app = new EltaBex();
		Serialized ser = app.getMediator().getSerialized();
		ser.grids.add(new Grid("MESH", new UnitPoint3D(0, 0, 0, SI.METER), new UnitPoint3D(1, 1, 1, SI.METER), 10, 10, 10));
		Surface burner = new Surface("BURNER", Color.RED);
		ser.surfmgr.add(burner);
		ser.obstructions.add(new Obstruction("BOX", new UnitAABox(0.12, 0.2, 0, 0.5, 0.5, 0.31, SI.METER),
			new Surface[] {burner}));
		ExSpec propane = new ExSpec("PROPANE", "C3H8", 44.0956);
		ser.exSpecs.add(propane);
		Particle drop = new Particle("DROP", Particle.Type.TRACER, new Output(5), null);
		ser.particles.add(drop);
		AABox box = new AABox();
		box.add(new javax.vecmath.Point3d[] {new javax.vecmath.Point3d(0, 0, 0), new javax.vecmath.Point3d(1, 1, 0.5)});
		ser.obstructions.add(new PartCloud("CLOUD", new AABoxGeom(box), drop,
			new PartCloud.InsertOnce(new UnitDouble(0.5, SI.KILOGRAM))));
		Reaction reac = new Reaction("REAC01");
		reac.setFuel(propane);
		ser.reactions.add(reac);
		
		String fds = export(app, "My Fire.fds");
		assertTrue(fds, fds.contains("&HEAD CHID='My_Fire' /"));
		assertTrue(fds, fds.contains("&DUMP RENDER_FILE='My_Fire.ge1' /"));
		assertTrue(fds, fds.contains("&MESH ID='MESH', IJK=10,10,10, XB=0,1,0,1,0,1 /"));
		assertTrue(fds, fds.contains("&SURF ID='BURNER', COLOR='RED' /"));
		// the obstruction is fitted to the 0.1 cells
		assertTrue(fds, fds.contains("&OBST ID='BOX', XB=0.1,0.5,0.2,0.5,0,0.3, SURF_ID='BURNER' /"));
		// predefined species keep the simulator's own weight and formula
		assertTrue(fds, fds.contains("&SPEC ID='PROPANE' /"));
		assertTrue(fds, fds.contains("&PART ID='DROP', MASSLESS=.TRUE., SAMPLING_FACTOR=5 /"));
		assertTrue(fds, fds.contains("&INIT PART_ID='DROP', MASS_PER_VOLUME=0.5, XB=0,1,0,1,0,0.5 / CLOUD"));
		assertTrue(fds, fds.contains("&REAC\n      ID='REAC01',\n      FUEL='PROPANE',"));
		assertTrue(fds, fds.contains("      FORMULA='C3H8',"));
		assertTrue(fds, fds.indexOf("&MESH") < fds.indexOf("&SPEC") && fds.indexOf("&SPEC") < fds.indexOf("&PART")
			&& fds.indexOf("&PART") < fds.indexOf("&INIT") && fds.indexOf("&INIT") < fds.indexOf("&REAC")
			&& fds.indexOf("&REAC") < fds.indexOf("&SURF") && fds.indexOf("&SURF") < fds.indexOf("&OBST"));
		assertTrue(fds, fds.trim().endsWith("&TAIL /"));
	}
	
	@Test
	public void emptyModelStillWritesHeadAndTail() throws Exception
	{
		String fds = export(new EltaBex(), "empty.fds");
		assertTrue(fds, fds.contains("&HEAD CHID='empty' /"));
		assertTrue(fds, fds.trim().endsWith("&TAIL /"));
		assertFalse(fds, fds.contains("&MESH") || fds.contains("&SURF") || fds.contains("&REAC"));
	}
}
