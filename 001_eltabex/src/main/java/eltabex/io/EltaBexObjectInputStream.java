/*
 * Reads saved models. The constructor reads a header made of a format code, a Teci version and a
 * revision string. The file's version then steers class resolution, so older formats load into
 * legacy classes. readModel reads a current Serialized model, and readLegacyModel reads a
 * 2012.1-format model and converts it. Both end by reconciling surface references with the surface
 * manager. Problems found along the way go into one warning report, which callers fetch with
 * getWarnings.
 */
package eltabex.io;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

import javax.vecmath.Point3d;

import org.jscience.physics.units.NonSI;
import org.jscience.physics.units.SI;
import org.jscience.physics.units.Unit;

import eltabex.Intl;
import eltabex.PyroMod;
import eltabex.domain.Composite;
import eltabex.domain.Grid;
import eltabex.domain.Hierarchy;
import eltabex.domain.INamed;
import eltabex.domain.IPyroObject;
import eltabex.domain.Serialized;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.DepSnapshot;
import eltabex.domain.dependencies.Dependency;
import eltabex.domain.geom.FDSObject;
import eltabex.domain.geom.IObstruction;
import eltabex.domain.geom.Vent;
import eltabex.domain.signals.IInPin;
import eltabex.domain.signals.IOutPin;
import eltabex.domain.signals.ISignalSink;
import eltabex.io.eltabexV5V6.Convert;
import eltabex.legacy.v49.domain.Variant;
import eltabex.util.Util;

import melvotra.TeciIO;
import melvotra.units.UnitPoint3D;
import melvotra.util.LinkedIdentityHashSet;
import melvotra.util.Pair;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

/**
 * This InputStream class handles reading serialized EltaBex models.
 * <p>
 * Modifications to the model may be made while loading to ensure that the
 * model is consistent. Any warnings generated during de-serialization may be
 * retrieved using {@link eltabex.io.EltaBexObjectInputStream#getWarnings()}.
 * </p>
 */
public class EltaBexObjectInputStream extends ObjectInputStream
{
	/**
	 * Version encoded into FORMAT_CODE; files whose version is above it are reported as newer by
	 * isNewer.
	 */
	public final static int CURR_VERSION = 51;
	public final static int TECI_VERSION = 11;
	public final static byte[] FORMAT_CODE;
	
	static {
		// With version 51 this gives "PSM0051": three letters and four digits, seven bytes that
		// the constructor reads back and parses from index 3.
		String format = String.format("PSM%04d", CURR_VERSION);
		assert(format.length() <= 7);
		FORMAT_CODE = format.getBytes();
	}
	
	public EltaBexObjectInputStream(InputStream in) throws IOException
	{
		super(in);
		
		// super(in) has already consumed the serialization stream header, which matches the output
		// stream writing its own header before these bytes. Example: "PSM0051".substring(3) is
		// "0051", which parses as 51.
		byte format[] = new byte[FORMAT_CODE.length];
		this.read(format);
		d_version = Integer.parseInt(new String(format).substring(3));
		// Files before version 30 carry no Teci version or revision, so version 1 and an empty
		// revision are assumed. Later files must have an int and then a String right after the
		// format code, in that order.
		if(d_version < 30) {
			d_teciVersion = 1;
			d_revision = "";
		}
		else {
			d_teciVersion = readInt();
			try {
				d_revision = (String)readObject();
			}
			catch(ClassNotFoundException e) {
				assert(false);
				d_revision = "";
			}
		}
		
		// Built for the file's Teci version; resolveClass consults it for classes the legacy
		// lookups do not handle.
		d_teciio = new TeciIO(d_teciVersion);
		
		// Without this call, ObjectInputStream never calls resolveObject.
		enableResolveObject(true);
		
		// Must exist before initLegClasses fills it. resolveClass consults only the entries whose
		// key is above the file's version.
		d_classLookup = new TreeMap<Integer, Map<String,Class>>();
		initLegClasses();
	}
	
	/**
	 * Streams of any other type report Integer.MAX_VALUE, so a check such as version < 50 treats
	 * them as the newest format.
	 */
	public static int getVersion(ObjectInputStream in)
	{
		if(in instanceof EltaBexObjectInputStream) {
			return(((EltaBexObjectInputStream)in).getVersion());
		}
		else {
			return(Integer.MAX_VALUE);
		}
	}
	
	/**
	 * Returns true if the file was saved with format version 49 or later.
	 */
	public boolean canOpenVersion()
	{
		return(d_version >= 49);
	}
	
	/**
	 * Indicates that the model is somehow newer than this version of
	 * EltaBex.
	 */
	public boolean isNewer()
	{
		return(d_version > CURR_VERSION);
	}
	
	/**
	 * Only version 51 and later are accepted. Version 50 and below is the 2012.1 range that
	 * readLegacyModel reads.
	 */
	public boolean isSupported()
	{
		if(d_version <= 50) {
			return(false);
		}
		else if(d_version == 51) {
			return(true);
		}
		else {
			return(true); // newer versions are assumed to be supported
		}
	}
	
	public String getRevision()
	{
		return(d_revision);
	}
	
	/**
	 * Returns the version number of the file being loaded.
	 */
	public int getVersion()
	{
		return(d_version);
	}
	
	/**
	 * Reads a model of the 2012.1 format (version 50 and lower) and converts
	 * it; the conversion's warnings are added to this stream's.
	 */
	public Serialized readLegacyModel() throws IOException, ClassNotFoundException
	{
		eltabex.legacy_2012_1.domain.Serialized legacy = (eltabex.legacy_2012_1.domain.Serialized)readObject();
		// The converter is given the .eltabex folder under user.home, the shared warning report,
		// and a fresh appearance database named with the translated "Appearances".
		Serialized ser = new Convert(new File(System.getProperty("user.home"), ".eltabex"), d_warnings)
			.fromLegacy(new Serialized(), legacy, new MaterialDB(Intl.__("Appearances")));
		fixSurfRefs(ser);
		return(ser);
	}
	
	public Serialized readModel() throws IOException, ClassNotFoundException
	{
		System.out.printf("loading model (EltaBex Version: %d; Teci Version: %d)%n",
			d_version, d_teciVersion);
		
		// The whole model graph arrives in this one call, with class names mapped by resolveClass.
		// The steps after it patch that graph in place.
		Serialized ser = (Serialized)readObject();
		
		initSerFields(ser);
		updateData(ser);
		fixSurfRefs(ser);
		
		return(ser);
	}
	
	/**
	 * Maps each object in the obstruction tree to its parent groups in visit order, then keeps the
	 * object only in the first group. Example: an object found in group A and then group B is
	 * removed from B, and B counts once in the printed total.
	 */
	private void removeObjsFromInvalidGroups(Serialized ser)
	{
		Map<IPyroObject, List<Composite>> parents = new HashMap<IPyroObject, List<Composite>>();
		mapParents(ser.obstructions, parents);
		
		// fix groups member containing multiple parent relationships
		// remove all child references/relationships from groups other than the first encountered
		Set<Composite> invalidGroups = new HashSet<Composite>();
		for(Map.Entry<IPyroObject, List<Composite>> entry: parents.entrySet()) {
			if(entry.getValue().size() > 1) {
				for(int i=1; i < entry.getValue().size(); i++) {
					Composite group = entry.getValue().get(i);
					group.remove(entry.getKey());
					invalidGroups.add(group);
				}
			}
		}
		
		System.out.printf("Removed duplicate objects from %d groups.%n", invalidGroups.size());
	}
	
	/**
	 * Walks the tree depth first. It appends the parent to each member's list unless it is already
	 * there, so a member listed twice by one group still maps to that group once.
	 */
	private static void mapParents(final Composite<?> parent,
		final Map<IPyroObject, List<Composite>> map)
	{
		// note: recursive
		
		for(IPyroObject obj: parent.getMembers(IPyroObject.class)) {
			List<Composite> parents = map.get(obj);
			if(parents == null) {
				parents = new ArrayList<Composite>(2);
				map.put(obj, parents);
			}
			if(!parents.contains(parent)) {
				parents.add(parent);
			}
			
			if(obj instanceof Composite) {
				mapParents((Composite)obj, map);
			}
		}
	}
	
	/**
	 * Initialize fields that are serialized. Currently does nothing.
	 */
	private void initSerFields(Serialized ser)
	{
	}
	
	/**
	 * Update the format of the model to the latest version. Currently does
	 * nothing.
	 */
	private void updateData(Serialized ser)
	{
	}
	
	public WarningReport<Warning> getWarnings()
	{
		return(d_warnings);
	}
	
	private void sortManagers(Serialized ser)
	{
		Collection<Composite> coms = PyroMod.getMembers(ser, true);
		List<Composite> rec = new ArrayList<Composite>(
			Hierarchy.flatten(coms, Composite.class));
		// Members are re-sorted only in composites whose member type derives from INamed and is
		// not FDSObject, Grid, or a supertype of either. isAssignableFrom is called on the member
		// type, which is why supertypes are excluded.
		for(Composite com: rec) {
			Class type = com.getType();
			if(!type.isAssignableFrom(FDSObject.class)
				&& !type.isAssignableFrom(Grid.class)
				&& INamed.class.isAssignableFrom(type))
			{
				com.reorder(Util.sort(com.getMembers()));
			}
		}
	}
	
	/**
	 * For each sink, the method records its input pin under every output pin it was connected to,
	 * then cuts all of its connections. The map therefore keeps what is needed to rebuild those
	 * links.
	 */
	private static void disconnectControls(Collection<? extends ISignalSink> sinks,
		Map<IOutPin, List<IInPin>> map)
	{
		for(ISignalSink sink: sinks) {
			for(IOutPin pin: sink.getInputPin().getConnections()) {
				List<IInPin> sinkList = map.get(pin);
				if(sinkList == null) {
					sinkList = new ArrayList<IInPin>(1);
					map.put(pin, sinkList);
				}
				sinkList.add(sink.getInputPin());
			}
			sink.getInputPin().disconnectAll();
		}
	}
	
	/**
	 * Makes surface references of obstructions and vents consistent with the
	 * surface manager.
	 * <p>
	 * References to a surface whose name is known to the surface manager are
	 * replaced by the known surface. Surfaces unknown to the surface manager
	 * are added to it, and a warning lists them.
	 * </p>
	 */
	private void fixSurfRefs(Serialized ser)
	{
		List<Surface> added = new ArrayList<Surface>();
		int fixed = 0;
		for(FDSObject obj: ser.obstructions.flatten(FDSObject.class)) {
			if(obj instanceof IObstruction) {
				int fixedObs = 0;
				IObstruction obs = (IObstruction)obj;
				Surface[] surfs = obs.getSurfaces();
				// Entries are replaced in the array that getSurfaces returned. setSurfaces is
				// called only when at least one entry changed, so unchanged obstructions are left
				// alone.
				for(int a=0; a < surfs.length; a++) {
					Surface surf = surfs[a];
					Surface knownSurf = ser.surfmgr.get(surf.getName());
					if(knownSurf == null) {
						ser.surfmgr.add(surf);
						added.add(surf);
					}
					else if(surf != knownSurf) {
						surfs[a] = knownSurf;
						fixedObs++;
					}
				}
				if(fixedObs > 0) {
					obs.setSurfaces(surfs);
				}
				fixed += fixedObs;
			}
			else if(obj instanceof Vent) {
				Vent vent = (Vent)obj;
				Surface surf = vent.getSurface();
				Surface knownSurf = ser.surfmgr.get(surf.getName());
				if(knownSurf == null) {
					ser.surfmgr.add(surf);
					added.add(surf);
				}
				else if(surf != knownSurf) {
					vent.setSurface(knownSurf);
					fixed++;
				}
			}
		}
		// The replacement count goes only to standard error, whereas added surfaces become a
		// warning in the report.
		if(fixed > 0) {
			System.err.println("Fixed "+fixed+
				" invalid surface references.");
		}
		
		if(!added.isEmpty()) {
			// Names are joined with ", ", so added surfaces A and B give "A, B" in the warning
			// text.
			String surfNames = "";
			for(int a=0; a < added.size(); a++) {
				if(a > 0) {
					surfNames += ", ";
				}
				surfNames += added.get(a).getName();
			}
			String errMsg = String.format(Intl.__("Found %d surface(s) missing from the model: %s"),
				added.size(), surfNames);
			String msg = Intl.__("Added extra surfaces to the model.");
			d_warnings.addWarning(new Warning(errMsg, msg));
		}
	}
	
	/**
	 * Removes objs and then, in rounds, each object that strongly depends on a removed one and
	 * that Util.canDelete allows. Any other dependent has its reference to the removed object
	 * replaced with null. Example: removing X with a deletable strong dependent Y removes both,
	 * while a weak dependent Z only loses its link to X.
	 */
	private void removeObjs(final PyroMod mod, final DepSnapshot deps,
		final Collection<? extends IPyroObject> objs)
	{
		Set<IPyroObject> rm = new LinkedIdentityHashSet<IPyroObject>();
		Set<IPyroObject> subrm = new LinkedIdentityHashSet<IPyroObject>(objs);
		// rm gathers every object to remove and subrm holds the current round; the loop ends once
		// a round queues nothing new.
		while(!subrm.isEmpty()) {
			rm.addAll(subrm);
			Set<IPyroObject> nextrm = new LinkedIdentityHashSet<IPyroObject>();
			for(IPyroObject obj: subrm) {
				for(Dependency dep: deps.getDependents(obj)) {
					assert(dep.link != DLink.REQUIRED);
					// A source already in rm goes to the else branch, which also stops a cycle of
					// strong dependencies from looping forever.
					if(dep.link == DLink.STRONG && dep.source instanceof IPyroObject
						&& !rm.contains(dep.source)
						&& Util.canDelete(mod, dep.source))
					{
						nextrm.add((IPyroObject)dep.source);
					}
					else {
						dep.source.taskReplaceDep(obj, null).run();
					}
				}
			}
			subrm = nextrm;
		}
		
		// Only objects whose parent is a Composite are removed and reported; any others stay in rm
		// with no effect.
		for(IPyroObject obj: rm) {
			IPyroObject parent = obj.getParent();
			if(parent instanceof Composite) {
				String catName = Util.getCatName(obj);
				String errMsg = String.format(
					Intl.__("The %s, %s, is no longer valid."),
					catName, Util.getName(obj));
				String msg = String.format(
					Intl.__("Removed %s from the model."), catName);
				d_warnings.addWarning(new Warning(errMsg, msg));
				((Composite)parent).remove(obj);
			}
		}
	}
	
	// legacy serialization classes
	
	private void initLegClasses()
	{
		// Under key 50, these names map to the v49 Variant classes only for files below version
		// 50, because resolveClass reads keys strictly above the file's version.
		addLegClass(50, "eltabex.domain.Variant", Variant.class);
		addLegClass(50, "eltabex.domain.Variant$UnitDoubleVar", Variant.UnitDoubleVar.class);
		addLegClass(50, "eltabex.domain.Variant$RampVar", Variant.RampVar.class);
	}
	
	private void addLegClass(int maxV, String className, Class c)
	{
		// The per-key map is created on first use, so several classes can share one key. A
		// repeated name under the same key overwrites the earlier class.
		Map<String, Class> classLookup = d_classLookup.get(maxV);
		if(classLookup == null) {
			classLookup = new HashMap<String, Class>();
			d_classLookup.put(maxV, classLookup);
		}
		classLookup.put(className, c);
	}
	
	@Override
	protected Class resolveClass(ObjectStreamClass desc)
		throws IOException, ClassNotFoundException
	{
		String className = desc.getName();
		// tailMap with false takes keys strictly greater than d_version, in ascending order, and
		// the first map that names the class wins. Example: a version-49 file uses key 50, but a
		// version-50 file does not.
		for(Map<String, Class> classLookup: d_classLookup.tailMap(d_version, false).values()) {
			Class c = classLookup.get(className);
			if(c != null) {
				return(c);
			}
		}
		
		// Example: "eltabex.domain.Grid" becomes "eltabex.legacy_2012_1.domain.Grid",
		// "[Leltabex.domain.Grid;" becomes "[Leltabex.legacy_2012_1.domain.Grid;", and
		// "melvotra.util.Pair" becomes "eltabex.legacy_2012_1.melvotra.util.Pair". Passing false
		// loads the class without initializing it.
		if(d_version <= 50 && className.matches("(\\[+L)?(eltabex|melvotra)\\..*")) {
			// the 2012.1 format's classes, and arrays of them, stand under eltabex.legacy_2012_1
			try {
				return(Class.forName(className.replaceFirst("^(\\[+L)?(eltabex\\.)?", "$1eltabex.legacy_2012_1."),
					false, getClass().getClassLoader()));
			}
			catch(ClassNotFoundException e) {
				// not a class of the 2012.1 format
			}
		}
		
		// Names that neither lookup handles go to TeciIO, and the default resolution is used only
		// if TeciIO returns null.
		Class c = d_teciio.resolveClass(desc);
		if(c == null) {
			c = super.resolveClass(desc);
		}
		return(c);
	}
	
	/**
	 * Returns de-serialized objects unchanged.
	 */
	@Override // ObjectInputStream
	protected Object resolveObject(Object obj)
	{
		return(obj);
	}
	
	/**
	 * On the first call, builds a set with one unit for each registered unit compatible with
	 * metres: percent divided by that length, such as percent per metre. A unit matches only if
	 * the set contains it.
	 */
	private boolean isObscurationUnit(final Unit unit)
	{
		if(d_obscurationUnits == null) {
			d_obscurationUnits = new HashSet<Unit>();
			for(Unit knownUnit: Unit.getInstances()) {
				if(knownUnit.isCompatible(SI.METER)) {
					d_obscurationUnits.add(NonSI.PERCENT.divide(knownUnit));
				}
			}
		}
		
		return(d_obscurationUnits.contains(unit));
	}
	
	/**
	 * Interns values: the first value seen is stored as its own key and returned, and any later
	 * equal value gets that first instance back. Example: two equal Colors passed in turn both
	 * yield the first object.
	 */
	private <T> T getExisting(final T val, final Map<T, T> map)
	{
		if(!map.containsKey(val)) {
			map.put(val, val);
			return(val);
		}
		else {
			return(map.get(val));
		}
	}
	
	// fields
	
	private final int d_version;
	private final int d_teciVersion;
	private String d_revision;
	
	private final TeciIO d_teciio;
	
	private final WarningReport<Warning> d_warnings = new WarningReport<Warning>(Warning.class,
		Warning.getWarningInfoTypes(), Warning.getWarningInfoDescriptions(), 0);
	
	/**
	 * One pool for getExisting per value type; each lives as long as the stream.
	 */
	private final Map<UnitPoint3D, UnitPoint3D> d_pointMap = new HashMap<UnitPoint3D, UnitPoint3D>();
	private final Map<Point3d, Point3d> d_point3dMap = new HashMap<Point3d, Point3d>();
	private final Map<Color, Color> d_colorMap = new HashMap<Color, Color>();
	private final Map<String, String> d_strMap = new HashMap<String, String>();
	
	/**
	 * A NavigableMap, so resolveClass can take the tail of keys above the file version.
	 */
	private final NavigableMap<Integer, Map<String, Class>> d_classLookup;
	
	private Set<Unit> d_obscurationUnits;
	
	// classes
	
	private static class PinReplacement extends Pair<IOutPin, IInPin>
	{
		public PinReplacement(IOutPin a, IInPin b)
		{
			super(a, b);
		}
	}
}
