/*
 * The 2012.1 job from the program's start: a model file of format version 50, its classes under
 * their old names, opens as a current model with the same content, and the converter's warnings
 * are shown.
 */
package eltabex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.vecmath.Point3d;

import org.jscience.physics.units.SI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eltabex.domain.Serialized;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.detectors.HeatDetector;
import eltabex.domain.devices.measurers.Thermocouple;
import eltabex.domain.evac.Exit;
import eltabex.domain.particle.Particle;
import eltabex.domain.reaction.Reaction;
import eltabex.io.eltabexV5V6.Convert;
import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.Grid;
import eltabex.legacy_2012_1.domain.boundcond.mat.Material;
import eltabex.legacy_2012_1.domain.boundcond.mat.ReacByproducts;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidPyrolysis;
import eltabex.legacy_2012_1.domain.boundcond.mat.SolidReaction;
import eltabex.legacy_2012_1.domain.boundcond.mat.ThermalProps;
import eltabex.legacy_2012_1.domain.boundcond.surf.AirFlow;
import eltabex.legacy_2012_1.domain.boundcond.surf.InFlowSurfDesc;
import eltabex.legacy_2012_1.domain.boundcond.surf.SurfDescStatic;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.devices.detectors.HeatLinkModel;
import eltabex.legacy_2012_1.domain.evac.Pers;
import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.domain.geom.Obstruction;
import eltabex.legacy_2012_1.domain.particle.WaterPartDesc;
import eltabex.legacy_2012_1.domain.reaction.Byproducts;
import eltabex.legacy_2012_1.melvotra.geometry.objs.AABoxGeom;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

public class LegacyJobTest
{
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();
	
	/**
	 * Lengths in metres, built with the legacy unit class.
	 */
	private static UnitDouble ud(final double v)
	{
		return new UnitDouble(v, SI.METER);
	}
	
	/**
	 * Renames the classes in a stream to the names the 2012.1 format saved them under: each
	 * length-prefixed name holding the legacy package loses it.
	 */
	private static byte[] underOldNames(final byte[] in)
	{
		// ISO-8859-1 maps each byte to one char and back, so the stream's bytes survive the trip
		// through a String unchanged.
		String s = new String(in, StandardCharsets.ISO_8859_1);
		StringBuilder out = new StringBuilder();
		int done = 0;
		// Each hit of the legacy package is rewritten in turn; done marks the end of the text
		// already copied, so the next search starts after the last renamed name.
		for(int m = s.indexOf("legacy_2012_1", done); m >= 0; m = s.indexOf("legacy_2012_1", done)) {
			// Steps back over the eight characters of eltabex. or eltabex/ to the start of the
			// name, then over any L or [ that opens a field type such as an object array.
			int start = m - 8;
			while(s.charAt(start - 1) == 'L' || s.charAt(start - 1) == '[') {
				start--;
			}
			// Java serialization writes each such name with a two-byte big-endian length just
			// before it, and that length is read here.
			int len = (s.charAt(start - 2) << 8) | s.charAt(start - 1);
			String name = s.substring(start, start + len);
			// Nested melvotra classes move to the top melvotra package, and every other name just
			// loses its legacy segment. For example, eltabex.legacy_2012_1.domain.Grid, 33
			// characters, becomes eltabex.domain.Grid, 19, and
			// Leltabex/legacy_2012_1/melvotra/units/UnitDouble; becomes
			// Lmelvotra/units/UnitDouble;.
			String renamed = name.replaceAll("eltabex(.)legacy_2012_1.melvotra", "melvotra").replace("legacy_2012_1.", "").replace("legacy_2012_1/", "");
			// Copies everything before the old length, then writes the new length and the new
			// name, because a length that no longer fits its name would throw reading off.
			out.append(s, done, start - 2).append((char)(renamed.length() >> 8)).append((char)(renamed.length() & 0xff)).append(renamed);
			done = start + len;
		}
		// Appends whatever follows the last renamed name.
		return(out.append(s.substring(done)).toString().getBytes(StandardCharsets.ISO_8859_1));
	}
	
	@Test
	public void legacyModelOpensAsCurrentModel() throws Exception
	{
		// The model is built from the legacy classes, with at least one object of each kind that
		// the checks below expect to be carried over.
		eltabex.legacy_2012_1.domain.Serialized src = new eltabex.legacy_2012_1.domain.Serialized();
		// The first list holds two x spacings, which the converted mesh must count as 2 x
		// divisions.
		Grid grid = new Grid("MESH", new UnitPoint3D(0, 0, 0, SI.METER), new UnitPoint3D(1, 2, 3, SI.METER),
			Arrays.asList(ud(0.5), ud(0.5)), Arrays.asList(ud(1), ud(1), ud(1)), Arrays.asList(ud(3)));
		grid.d_color = new Color(10, 20, 30, 128);
		src.grids.add(grid);
		InFlowSurfDesc inflow = new InFlowSurfDesc();
		inflow.d_airFlow = new AirFlow();
		inflow.d_airFlow.d_rate = new AirFlow.NormalVel();
		src.surfmgr.add(new Surface("SUPPLY", Color.BLUE, inflow, false));
		WaterPartDesc waterDesc = new WaterPartDesc();
		waterDesc.d_sizeDist.d_medianDiameter = ud(0.0005);
		src.particles.add(new eltabex.legacy_2012_1.domain.particle.Particle("WATER", waterDesc));
		// a material whose reaction gives off water vapour, which the model doesn't hold yet
		SolidReaction drying = new SolidReaction();
		drying.d_rate = new SolidReaction.Rate();
		drying.d_rate.d_spec = new SolidReaction.Rate.RefSpec();
		drying.d_byproducts = new ReacByproducts();
		drying.d_byproducts.d_nuWater = 0.2;
		SolidPyrolysis pyrolysis = new SolidPyrolysis();
		pyrolysis.getReactions().add(drying);
		src.matmgr.add(new Material("WOOD", pyrolysis, new ThermalProps()));
		ExSpec spec = new ExSpec("SMOKE", false, false);
		spec.d_molWt = new UnitDouble(29, SI.KILOGRAM);
		src.exSpecs.add(spec);
		Byproducts byproducts = new Byproducts();
		byproducts.d_energy = new Byproducts.FuelEnergy();
		byproducts.d_sootYield = 0.1;
		src.reactions.add(new eltabex.legacy_2012_1.domain.reaction.Reaction("FIRE", byproducts));
		HeatLinkModel link = new HeatLinkModel("LINK", ud(100), ud(20), ud(74));
		src.heatLinkModels.add(link);
		FreePointLoc loc = new FreePointLoc(new UnitPoint3D(0.5, 0.5, 2, SI.METER));
		src.devices.add(new eltabex.legacy_2012_1.domain.devices.measurers.Thermocouple("TC", loc));
		src.devices.add(new eltabex.legacy_2012_1.domain.devices.detectors.HeatDetector("HD", link, loc));
		src.perss.add(new Pers("ADULT"));
		eltabex.legacy_2012_1.domain.evac.Exit exit = new eltabex.legacy_2012_1.domain.evac.Exit("DOOR");
		exit.getProps().put("MESH_ID", grid);
		src.exits.add(exit);
		
		// Lays the file out in the legacy order: the marker string, an int and the version string,
		// then the model object.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.write("PSM0050".getBytes());
			out.writeInt(11);
			out.writeObject("2012.1");
			out.writeObject(src);
		}
		File f = d_tmp.newFile("old.psm");
		// The stream names the classes under the legacy package they have here, and the renaming
		// gives the file the names the old format used.
		Files.write(f.toPath(), underOldNames(bytes.toByteArray()));
		
		WarningReport<Warning> warnings = new WarningReport<Warning>(Warning.class,
			Warning.getWarningInfoTypes(), Warning.getWarningInfoDescriptions(), 0);
		// The model is opened by the normal open call, which must recognise the old format,
		// convert it and report into warnings.
		Serialized ser = PyroMod.open(f, warnings).getSerialized();
		
		eltabex.domain.Grid mesh = ser.grids.get("MESH");
		assertEquals(2, mesh.getXDivisions());
		assertEquals(3.0, mesh.getMaxPoint().z, 0.0);
		assertNotNull(ser.surfmgr.get("SUPPLY"));
		Particle water = ser.particles.get("WATER");
		// The water particle's species is made by the conversion and is the same object the
		// species list holds.
		assertSame(ser.exSpecs.get("WATER_SPEC"), water.getSpecies());
		assertEquals(0.0005, water.getDiameter().getValueNoUnit(), 0.0);
		assertNotNull(ser.exSpecs.get("WATER VAPOR"));
		assertEquals(29.0, ser.exSpecs.<eltabex.domain.ExSpec>get("SMOKE").getMolecularWeight(), 0.0);
		assertEquals(0.1, ser.reactions.<Reaction>get("FIRE").getSootYield(), 0.0);
		// Devices keep their order, and each becomes the current class of the same kind.
		assertEquals(Arrays.asList("TC", "HD"), Arrays.asList(((IDevice)ser.devices.getMembers().get(0)).getName(),
			((IDevice)ser.devices.getMembers().get(1)).getName()));
		assertTrue(ser.devices.getMembers().get(0) instanceof Thermocouple);
		assertTrue(ser.devices.getMembers().get(1) instanceof HeatDetector);
		assertNotNull(ser.heatLinkModels.get("LINK"));
		assertNotNull(ser.perss.get("ADULT"));
		// A property that pointed at the legacy grid now points at the converted mesh object
		// itself.
		assertSame(mesh, ser.exits.<Exit>get("DOOR").getProps().get("MESH_ID"));
		// At least one converter warning must mention MESH.
		assertTrue(warnings.getWarnings().stream().anyMatch(w -> w.getMessage().contains("MESH")));
	}
	
	@Test
	public void conversionMapsReferencesDropsSmoothAndAddsDefaultReaction() throws Exception
	{
		eltabex.legacy_2012_1.domain.Serialized src = new eltabex.legacy_2012_1.domain.Serialized();
		Surface wall = new Surface("WALL", Color.GRAY, new SurfDescStatic.Inert(), false);
		src.surfmgr.add(wall);
		// A box from (0,0,0) to (1,2,3) bounded by the listed wall surface.
		Obstruction box = new Obstruction("BOX", new AABoxGeom(new Point3d(0, 0, 0), new Point3d(1, 2, 3)),
			new Surface[] {wall});
		// The box carries set options that the conversion must drop, with a warning naming Smooth.
		box.d_setOptions = 7;
		src.obstructions.add(box);
		WarningReport<Warning> warnings = new WarningReport<Warning>(Warning.class,
			Warning.getWarningInfoTypes(), Warning.getWarningInfoDescriptions(), 0);
		
		// Calls the converter directly into a new current model, with the temp folder as its
		// directory and a material database named DB.
		Serialized ser = new Convert(d_tmp.getRoot(), warnings).fromLegacy(new Serialized(), src,
			new MaterialDB("DB"));
		
		eltabex.domain.geom.Obstruction converted = ser.obstructions.get("BOX");
		// The surface reference is mapped to the converted WALL in the new list, not to a separate
		// copy.
		assertSame(ser.surfmgr.get("WALL"), converted.getSurfaces()[0]);
		assertEquals(2.0, converted.getGeom().getMax().y, 0.0);
		assertTrue(warnings.getWarnings().stream().anyMatch(w -> w.getMessage().contains("Smooth")));
		// The source has no reactions, yet one named PROPANE_REAC is expected, whose fuel is the
		// PROPANE species of the converted list.
		Reaction reac = ser.reactions.get("PROPANE_REAC");
		assertSame(ser.exSpecs.get("PROPANE"), reac.getFuel());
	}
}
