/*
 * The FDS 6 export job from the program's start: one record for each object, HEAD first and
 * TAIL last, and the .ge1 and .ini files beside it; a drawn shape is written as its cells.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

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
import melvotra.geometry.objs.ExtrudedPoly;
import melvotra.geometry.objs.PolyUtil;
import melvotra.geometry.objs.AABoxGeom;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

public class ExportJobTest
{
	/**
	 * Each test gets a fresh folder that JUnit deletes afterwards, so exports from different tests
	 * never meet.
	 */
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();
	
	/**
	 * Exports to the named file and returns its text. The chid is the file name without .fds and
	 * with spaces as underscores, e.g. My Fire.fds gives My_Fire, and the .ge1 and .ini files must
	 * exist under that chid in the same folder.
	 */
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
		// A 1 m cube split 10 ways on each axis, so each cell is 0.1 m.
		ser.grids.add(new Grid("MESH", new UnitPoint3D(0, 0, 0, SI.METER), new UnitPoint3D(1, 1, 1, SI.METER), 10, 10, 10));
		Surface burner = new Surface("BURNER", Color.RED);
		ser.surfmgr.add(burner);
		// The corners 0.12 and 0.31 fall between cell faces and are expected as 0.1 and 0.3 in the
		// output, while 0.2 and 0.5 already lie on faces.
		ser.obstructions.add(new Obstruction("BOX", new UnitAABox(0.12, 0.2, 0, 0.5, 0.5, 0.31, SI.METER),
			new Surface[] {burner}));
		ExSpec propane = new ExSpec("PROPANE", "C3H8", 44.0956);
		ser.exSpecs.add(propane);
		// A tracer particle with output 5 is expected as a massless particle with sampling factor
		// 5.
		Particle drop = new Particle("DROP", Particle.Type.TRACER, new Output(5), null);
		ser.particles.add(drop);
		AABox box = new AABox();
		box.add(new javax.vecmath.Point3d[] {new javax.vecmath.Point3d(0, 0, 0), new javax.vecmath.Point3d(1, 1, 0.5)});
		// The cloud fills the box from (0,0,0) to (1,1,0.5) and inserts its particles once, with
		// 0.5 kg.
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
		// The cloud is written as an INIT record with its box, and its name follows the closing
		// slash.
		assertTrue(fds, fds.contains("&INIT PART_ID='DROP', MASS_PER_VOLUME=0.5, XB=0,1,0,1,0,0.5 / CLOUD"));
		// The reaction is written one parameter to a line, and its formula comes from the fuel
		// species.
		assertTrue(fds, fds.contains("&REAC\n      ID='REAC01',\n      FUEL='PROPANE',"));
		assertTrue(fds, fds.contains("      FORMULA='C3H8',"));
		// Record kinds must appear in this order: meshes, species, particles, inits, reactions,
		// surfaces, obstructions. The contains checks above ensure that no indexOf here returns
		// -1.
		assertTrue(fds, fds.indexOf("&MESH") < fds.indexOf("&SPEC") && fds.indexOf("&SPEC") < fds.indexOf("&PART")
			&& fds.indexOf("&PART") < fds.indexOf("&INIT") && fds.indexOf("&INIT") < fds.indexOf("&REAC")
			&& fds.indexOf("&REAC") < fds.indexOf("&SURF") && fds.indexOf("&SURF") < fds.indexOf("&OBST"));
		assertTrue(fds, fds.trim().endsWith("&TAIL /"));
	}
	
	@Test
	public void emptyModelStillWritesHeadAndTail() throws Exception
	{
		// A model with nothing added still gets a HEAD named after the file and a closing TAIL.
		String fds = export(new EltaBex(), "empty.fds");
		assertTrue(fds, fds.contains("&HEAD CHID='empty' /"));
		assertTrue(fds, fds.trim().endsWith("&TAIL /"));
		assertFalse(fds, fds.contains("&MESH") || fds.contains("&SURF") || fds.contains("&REAC"));
	}
	
	@Test
	public void drawnTriangleIsWrittenAsTheCellsInsideIt() throws Exception
	{
		EltaBex app = new EltaBex();
		Serialized ser = app.getMediator().getSerialized();
		// An 8 by 8 by 2 m mesh with 16, 16 and 4 cells, so every cell is 0.5 m on each side.
		ser.grids.add(new Grid("MESH", new UnitPoint3D(0, 0, 0, SI.METER), new UnitPoint3D(8, 8, 2, SI.METER), 16, 16, 4));
		// A right triangle with 4.2 m legs, extruded 1 m up, covers two layers of cells; FAR lies
		// wholly outside the mesh.
		ser.obstructions.add(new Obstruction("TRI", new ExtrudedPoly(PolyUtil.newPoly(new Point3d[] {
			new Point3d(0, 0, 0), new Point3d(4.2, 0, 0), new Point3d(0, 4.2, 0)}), new Vector3d(0, 0, 1))));
		ser.obstructions.add(new Obstruction("FAR", new ExtrudedPoly(PolyUtil.newPoly(new Point3d[] {
			new Point3d(20, 0, 0), new Point3d(22, 0, 0), new Point3d(20, 2, 0)}), new Vector3d(0, 0, 1))));
		String fds = export(app, "tri.fds");
		
		// the cells the TRI records cover, by their centres
		Set<String> covered = new HashSet<String>();
		// Captures the six comma-separated numbers of each TRI record's XB.
		Matcher m = Pattern.compile("&OBST ID='TRI', XB=([-\\d.]+(,[-\\d.]+){5})").matcher(fds);
		while(m.find()) {
			String[] xb = m.group(1).split(",");
			// Walks the centres of the cells one record covers, 0.25 in from its lower bounds in
			// steps of 0.5; adding a centre already seen fails the test, so no two records may
			// overlap.
			for(double x = Double.parseDouble(xb[0]) + 0.25; x < Double.parseDouble(xb[1]); x += 0.5) {
				for(double y = Double.parseDouble(xb[2]) + 0.25; y < Double.parseDouble(xb[3]); y += 0.5) {
					for(double z = Double.parseDouble(xb[4]) + 0.25; z < Double.parseDouble(xb[5]); z += 0.5) {
						assertTrue("cell covered twice", covered.add(x + " " + y + " " + z));
					}
				}
			}
		}
		Set<String> inside = new HashSet<String>();
		// The expected set is every cell centre below z = 1 with x + y under 4.2; for example,
		// centre (3.75, 0.25) sums to 4.0 and is inside, while (3.75, 0.75) sums to 4.5 and is
		// not. Sums of 0.25 and 0.5 steps are exact in binary, so these string keys match the ones
		// built above.
		for(double x = 0.25; x < 8; x += 0.5) {
			for(double y = 0.25; y < 8; y += 0.5) {
				for(double z = 0.25; z < 1; z += 0.5) {
					if(x + y < 4.2) {
						inside.add(x + " " + y + " " + z);
					}
				}
			}
		}
		// Equal sets mean every inside cell is covered and nothing else is. In the bottom row, y 0
		// to 0.5, the inside centres run from x 0.25 to 3.75, which gives the single record from 0
		// to 4.
		assertEquals(inside, covered);
		// a run of cells along x is one record
		assertTrue(fds, fds.contains("&OBST ID='TRI', XB=0,4,0,0.5,0,0.5"));
		// outside every mesh the bounding box is written
		assertTrue(fds, fds.contains("&OBST ID='FAR', XB=20,22,0,2,0,1"));
	}
}
