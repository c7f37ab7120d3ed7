/*
 * Turns a set of model objects into an FDS 6 input file. renderFileForVersion derives the CHID
 * from the file name, copies images and writes the .ge1 and .ini side files. It then writes a
 * header, any user section, all records and a closing TAIL record. renderObjects builds a new
 * renderer list and lets each renderer mark which depended-on objects join the output. It then
 * fills the shared singleton records, writes the non-empty ones, and has each renderer write its
 * own records in list order. A renderer only receives objects of the types it declares.
 */
package eltabex.io.fds.v6.renderers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eltabex.Intl;
import eltabex.PyroMod;
import eltabex.domain.ExSpec;
import eltabex.domain.Grid;
import eltabex.domain.IPyroObject;
import eltabex.domain.SimParams;
import eltabex.domain.dependencies.DepSnapshot;
import eltabex.domain.geom.Hole;
import eltabex.domain.rasterization.FDSRasterization;
import eltabex.io.fds.EnabledFilter;
import eltabex.io.fds.FDSPrintRenderer;
import eltabex.io.fds.FDSRenderProps;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.FDSRenderer;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;
import eltabex.io.fds.v6.QuantityMap;

import melvotra.image.Image;
import melvotra.util.IdentityHashSet;
import melvotra.util.LinkedIdentityHashSet;
import melvotra.util.TypeFilter;
import melvotra.util.theUtil;

public class FDS6Renderer extends FDSRenderer {

	public FDS6Renderer(PyroMod model) {
		super(model);
	}
	
	/**
	 * Builds a new set of renderers for each call, so any state a renderer gathers lasts for one
	 * export only. The name map, quantity map and pin connection renderer are shared so that names
	 * and quantities agree across records. The list order is the order in which renderObjects
	 * fills singletons and writes records.
	 */
	public static List<? extends IFDS6Renderer> createRenderers(
			PyroMod model, 
			Collection<? extends IPyroObject> collection,
			Map<Image, String> images
	) {
		QuantityMap quantMap = new QuantityMap();
		FDSNameMap nameMap = new FDSNameMap();
		PinConnectionRenderer pinConRend = new PinConnectionRenderer(nameMap);
		
		// These four are kept in variables because later renderers take them as constructor
		// arguments, e.g. InitRenderer gets exSpecRend and SurfaceRenderer gets zoneRend.
		ExSpecRenderer exSpecRend = new ExSpecRenderer(nameMap, pinConRend);
		MaterialRenderer matRend = new MaterialRenderer(nameMap, pinConRend);
		ControlRenderer controlRend = new ControlRenderer(nameMap, pinConRend);
		ZoneRenderer zoneRend = new ZoneRenderer();
		
		List<IFDS6Renderer> rends = new ArrayList<IFDS6Renderer>();
		
		rends.add(new SimParamsRenderer(quantMap, nameMap));
		rends.add(new Plot3dRenderer(quantMap));
		rends.add(new GridRenderer());
		rends.add(zoneRend);
		rends.add(exSpecRend);
		rends.add(new ParticleRenderer(nameMap, pinConRend));
		rends.add(new InitRenderer(exSpecRend));
		rends.add(new PartCloudRenderer(nameMap));
		rends.add(new ReactionRenderer());
		rends.add(controlRend);
		rends.add(new DeviceRenderer(nameMap, pinConRend, quantMap, controlRend));
		rends.add(pinConRend);
		rends.add(matRend);
		rends.add(new SurfaceRenderer(nameMap, exSpecRend, zoneRend, pinConRend, images));
		
		// Without immersed boundaries, obstructions and holes share one rasterization of the
		// collection. With them, geometry goes to GeomRenderer2 and the rasterization is built
		// only from the Hole objects.
		if(model.getRastOptions().immersedBoundary == false) {
			FDSRasterization rast = createRasterization(model, collection);
			rends.add(new ObstructionRenderer(rast, pinConRend));
			rends.add(new HoleRenderer(rast, pinConRend));
		}else {
			rends.add(new GeomRenderer2(pinConRend));
			
			FDSRasterization rast = createRasterization(model, theUtil.filter(collection, Hole.class));
			rends.add(new HoleRenderer(rast, pinConRend));
		}
		
		
		// shared between the vent and HVAC renderers
		IdentityHashMap map = new IdentityHashMap<>();
		rends.add(new VentRenderer(pinConRend, nameMap, exSpecRend, map));
		rends.add(new HvacRenderer(nameMap, pinConRend, map));
		
		rends.add(new BoundariesRenderer(quantMap, nameMap));
		rends.add(new IsofRenderer(quantMap));
		rends.add(new ProfRenderer(quantMap, matRend));
		rends.add(new SliceRenderer(quantMap));
		rends.add(new StatisticsRenderer(quantMap, nameMap));
		
		rends.add(new PersRenderer());
		rends.add(new ExitRenderer());
		rends.add(new EntrRenderer());
		rends.add(new DoorRenderer());
		rends.add(new CorrRenderer());
		rends.add(new EvssRenderer());
		rends.add(new EvacRenderer());
		rends.add(new EvhoRenderer());
		
		return rends;
	}
	/**
	 * Closes the file with an empty TAIL record; no object is passed because the record belongs to
	 * none.
	 */
	private static void printFileTail(IFDSRecordRenderer r) {
		FDSRenderRecord rec = FDS6Const.newRenderRecord("TAIL");
		r.render(rec, null);
	}
	
	@Override
	protected void renderFileForVersion(
			File file, 
			FDSRenderProps props,
			Collection<? extends IPyroObject> objects,
			DepSnapshot depSnapshot) throws IOException {
		
		String fdsFileName = file.getName();
		File fdsDirectory = file.getParentFile();
		PyroMod model = getModel();
		// The CHID names both side files and is set on the HEAD record, so the three files stay in
		// step.
		String chid = getProperCHID(fdsFileName, 30);
		String ge1Name = chid + ".ge1";
		
		// Dependencies are added here only to decide which images to copy; the records themselves
		// come from objects and depSnapshot in renderObjects.
		Set<IPyroObject> renderingSet = new HashSet<>(objects);
		Set<IPyroObject> dependSet = depSnapshot.getAllDependedOn();
		renderingSet.addAll(dependSet);
	
		Map<Image, String> images = copyImages(model.getAppearances(), fdsDirectory, renderingSet);
		
		// Whether the geometry file was written is passed on to the .ini writer.
		boolean rendered = writeGE1(
				fdsDirectory,
				ge1Name,
				model,
				images);
		
		writeSmokeViewIni(
				fdsDirectory,
				chid + ".ini",
				rendered);
		
		// HEAD and DUMP are preset here. Renderers add their own fields to the same singleton
		// records during renderObjects, and these records are written before the per-object
		// records.
		SingletonRecords map = new SingletonRecords();
		map.headRec.setValue("CHID", chid);
		map.dumpRec.setValue("RENDER_FILE", ge1Name);
		
		// The file is written as UTF-8 whatever the platform default encoding is.
		PrintWriter pw = new PrintWriter(
				new BufferedWriter(
						new OutputStreamWriter(
								new FileOutputStream(file),"UTF-8")));
		
		IFDSRecordRenderer r = new FDSPrintRenderer(pw,props);
		pw.println(fdsFileName);
		pw.println("Generated by EltaBex - Version 2013.1.1220");
		pw.println(DateFormat.getDateTimeInstance().format(new Date()));
		pw.println();
		
		// Records the model kept unprocessed are copied as they are, between marker lines, ahead
		// of the generated records. When there are none, the markers are left out.
		final String usrSec = model.getUnprocessedRecords();
		if(usrSec.length() > 0){
			pw.println("-------------User Section (not generated by EltaBex)-------------");
			pw.println();
			if(usrSec != null) {
				pw.print(usrSec);
				pw.println();
			}
			pw.println();
			pw.println("--------------------EltaBex-generated Section--------------------");
			pw.println();
		}
		
		renderObjects(r, objects, depSnapshot, map, images);
		
		pw.println();
		// TAIL is written after renderObjects, so it comes after every generated record.
		printFileTail(r);
		pw.close();
		// The writer keeps its write errors to itself; one fails the export here.
		if(pw.checkError())
			throw new IOException(String.format(Intl.__("Could not write %s."), file.getPath()));
	}
	
	/**
	 * Entry point without a target file: it starts from empty singleton records, so no CHID or
	 * RENDER_FILE is preset.
	 */
	@Override
	public void renderObjects(
			IFDSRecordRenderer r, 
			Collection<? extends IPyroObject> objects,
			DepSnapshot depSnapshot, 
			Map<Image, String> images
	) {
		
		renderObjects(r, objects, depSnapshot, new SingletonRecords(), images);
	}

	protected void renderObjects(IFDSRecordRenderer r, 
			Collection<? extends IPyroObject> objects,
			DepSnapshot depSnapshot, 
			SingletonRecords singRecs,
			Map<Image, String> images
	) {
		PyroMod model = getModel();
		List<? extends IFDS6Renderer> renderers = 
				createRenderers(model, objects, images);
		// Holds depended-on objects that are not among the requested ones and that some renderer
		// accepts. It compares by identity and keeps insertion order, so an object accepted by
		// several renderers is added once, at its first position.
		Collection<IPyroObject> withDeps = new LinkedIdentityHashSet<IPyroObject>();
		
		// Dependencies minus the requested objects, compared by identity.
		Set<IPyroObject> explicitlySet = new IdentityHashSet<IPyroObject>();
		explicitlySet.addAll(depSnapshot.getAllDependedOn());
		explicitlySet.removeAll(objects);
		
		for (IFDS6Renderer rend : renderers) {
			for (IPyroObject candidate
					: filterColl(depSnapshot.getAllDependedOn(), rend)) {
				// Every candidate comes from getAllDependedOn, so implicit is true when the
				// candidate was removed above as a requested object. markDependency is still
				// called for such candidates, but only non-implicit ones it accepts are added.
				boolean implicit = !explicitlySet.contains(candidate);
				
				if(rend.markDependency(depSnapshot,candidate, implicit) &&
						!implicit) {
					withDeps.add(candidate);
				}
			}
		}
		
		Collection<IPyroObject> rendObjs = new ArrayList<>(objects);
		rendObjs.addAll(withDeps);
		
		// Mix-fraction forcing is decided over the whole output, dependencies included, and set
		// only for this call; popProps at the end restores the previous props.
		boolean mixFracSet = shouldInvokeMixFrac(rendObjs);
		
		r.props().pushProps();
		r.props().setInvokeMixFrac(mixFracSet);
		
		// Every renderer fills its singleton fields before any singleton is written, so a later
		// renderer can still add to HEAD or DUMP.
		for (IFDS6Renderer rend : renderers) {
			fillSingletons(singRecs, rend, rendObjs);
		}
		
		// Singletons that no renderer filled stay empty and are skipped.
		for(FDSRenderRecord singRec: singRecs.allRecs) {
			if(!singRec.empty())
				r.render(singRec, null);
		}
		
		r.renderEmptyLine();
		for (IFDS6Renderer rend : renderers) {
			renderRecords(r, rend, rendObjs);
		}
		
		r.props().popProps();
	}
	
	private static void fillSingletons(
			SingletonRecords singRecs,
			IFDS6Renderer rend, 
			Collection<? extends IPyroObject> objects) {
		
		Collection<IPyroObject> filtered = filterColl(objects, rend);

		if(!filtered.isEmpty()) {
			rend.fillSingletonRecords(singRecs,filtered);
		}
	}
	
	public static void renderRecords(IFDSRecordRenderer r,
			IFDS6Renderer rend, 
			Collection<? extends IPyroObject> objects) {
		
		Collection<IPyroObject> filtered = 
				sortFilteredColl(filterColl(objects, rend), rend);

		if(!filtered.isEmpty()) {
			// The blank separator follows only when the renderer reports that it wrote something.
			if (rend.render(r, filtered)) {
				r.renderEmptyLine();
			}
		}
	}
	
	public static Collection<IPyroObject> sortFilteredColl(
			Collection<IPyroObject> coll,
			IFDS6Renderer rend) {
		
		// Only the input to ExSpecRenderer is reordered: SimParams objects go last and the rest
		// follow ExSpec.compareTo. Every other renderer keeps the collection's order.
		if (coll.isEmpty()) {
			return coll;
		}else if(rend instanceof ExSpecRenderer) {
			ArrayList<IPyroObject> al = new ArrayList<>(coll);
			
			Collections.sort(al, new Comparator<Object>() {
				@Override
				public int compare(Object o1, Object o2) {
					if(o1 instanceof SimParams) {
						return 1;
					}else if(o2 instanceof SimParams) {
						return -1;
					}else {
						return ((ExSpec)o1).compareTo((ExSpec)o2);
					}
				}
			});
			
			return al;
		}else {
			return coll;
		}
			
	}
	
	private static FDSRasterization createRasterization(
			PyroMod mod,
			Collection<? extends IPyroObject> objs) {
		
		return new FDSRasterization(mod, theUtil.filter(objs, 
				Grid.class,
				new EnabledFilter()));
	}
	
	/**
	 * Returns true only when the model's force flag is set, at least one object is
	 * mix-fraction-only, and none invokes mix fraction. For example, one mix-fraction-only object
	 * and no invoking object gives true.
	 */
	private boolean shouldInvokeMixFrac(Collection<? extends IPyroObject> coll) {
		boolean mixFracOnly = false;
		boolean invokesMixFrac = false;
		
		if(!getModel().getSimParams().getMisc().getForceMixFracFlag()) {
			return false;
		}
		
		for (IPyroObject o : coll) {
			if(o.invokesMixFrac()) {
				invokesMixFrac = true;
			}
			
			if (o.isMixFracOnly()) {
				mixFracOnly = true;
			}
			
			// Once both flags are set, the result is false whatever follows, so the scan stops.
			if (invokesMixFrac && mixFracOnly) {
				break;
			}
		}
		
		return mixFracOnly && !invokesMixFrac;
	}
	
	/**
	 * Asks the renderer for the types it declares and keeps only the objects matching them.
	 */
	private static Collection<IPyroObject> filterColl(
			Collection<? extends IPyroObject> coll,
			IFDS6Renderer rend) {
		
		Set<Class<? extends IPyroObject>> set = new HashSet<>();
		
		rend.getPyroTypes(set);
		return theUtil.filter(coll, new TypeFilter(set));
	}
	
	/**
	 * Uses the same 30 that renderFileForVersion passes, so callers get the same CHID the export
	 * writes.
	 */
	public static String getProperCHID(String fileName) {
		return getProperCHID(fileName, 30);
	}
}
