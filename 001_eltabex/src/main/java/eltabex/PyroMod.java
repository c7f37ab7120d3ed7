/*
 * Holds one model: the Serialized data that is written to and read from files, plus a task
 * manager, an event hub and a selection set that are not written. Building a PyroMod from a
 * Serialized hands each top-level list to this model through setDomain, so those lists report
 * added and removed members to d_events. rename, setVisible and setSelected change an object and
 * then fire the matching tag. getMembers gives the list set that the constructor, getNames and
 * getAllObjects walk. save writes only d_ser, and open reads it back and wraps it in a new
 * PyroMod.
 */
package eltabex;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import eltabex.domain.Composite;
import eltabex.domain.ExSpecList;
import eltabex.domain.INamed;
import eltabex.domain.IPyroObject;
import eltabex.domain.NameGenerator;
import eltabex.domain.Serialized;
import eltabex.domain.SimParams;
import eltabex.domain.appearance.Material;
import eltabex.domain.geom.FDSObject;
import eltabex.domain.rasterization.RasterizationOptions;
import eltabex.domain.reaction.ReactionList;
import eltabex.io.EltaBexObjectInputStream;
import eltabex.io.EltaBexObjectOutputStream;

import melvotra.util.Events;
import melvotra.util.IdentityHashSet;
import melvotra.util.TaskManager;
import melvotra.util.Warning;
import melvotra.util.WarningReport;

/**
 * The model the program works on, with the lists that hold its objects.
 */
public class PyroMod
{
	/** Event tags of changes to objects. */
	public static final Object EVT_RENAMED = "PyroMod.EVT_RENAMED";
	/**
	 * Listeners receive the tag passed to changed, which tells them the kind of change.
	 */
	public static final Object EVT_VISIBILITY_CHANGED = "PyroMod.EVT_VISIBILITY_CHANGED";
	public static final Object EVT_SEL = "PyroMod.EVT_SEL";
	
	public PyroMod()
	{
		this(new Serialized());
	}
	
	public PyroMod(final Serialized ser)
	{
		d_ser = ser;
		// all is true so that geometry lists learn the model too. Nested lists find it through
		// their parents in Composite.getDomain, so only the top-level lists need it set.
		for(Composite com: getMembers(ser, true)) {
			com.setDomain(this);
		}
	}
	
	/**
	 * Returns the model's top-level lists; the geometry and the meshes only
	 * when all is set.
	 */
	public static Collection<Composite> getMembers(final Serialized ser, final boolean all)
	{
		List<Composite> members = new ArrayList<Composite>();
		// The order here is the order in which getNames and getAllObjects walk the lists.
		// all=false leaves out bridges, floors, zones, grids and obstructions.
		members.add(ser.surfmgr);
		members.add(ser.exSpecs);
		members.add(ser.particles);
		members.add(ser.reactions);
		members.add(ser.matmgr);
		members.add(ser.controls);
		members.add(ser.devices);
		members.add(ser.hvacSystem);
		members.add(ser.isosurfaces);
		members.add(ser.slices);
		members.add(ser.profs);
		members.add(ser.msrStats);
		members.add(ser.perss);
		members.add(ser.appearances);
		members.add(ser.heatLinkModels);
		members.add(ser.smokeLinkModels);
		members.add(ser.sprkLinkModels);
		members.add(ser.sprayModels);
		members.add(ser.exits);
		members.add(ser.evacs);
		members.add(ser.entrs);
		members.add(ser.evhos);
		members.add(ser.corrs);
		members.add(ser.evsss);
		members.add(ser.doors);
		if(all) {
			members.add(ser.bridges);
			members.add(ser.floors);
			members.add(ser.zones);
			members.add(ser.grids);
			members.add(ser.obstructions);
		}
		return(members);
	}
	
	public Serialized getSerialized()
	{
		return(d_ser);
	}
	
	/**
	 * Returns a name generator that knows the names of the model's objects of
	 * the given type.
	 */
	public NameGenerator getNames(final Class<?> type)
	{
		// The prefix is the type's simple name in upper case; for example, Reaction gives
		// "REACTION". Each named object of that type in any list is registered, so a generated
		// name avoids all of them.
		NameGenerator names = new NameGenerator(type.getSimpleName().toUpperCase());
		for(Composite com: getMembers(d_ser, true)) {
			for(Object obj: com.flatten(type)) {
				if(obj instanceof INamed) {
					names.registerName(((INamed)obj).getName());
				}
			}
		}
		return(names);
	}
	
	public ReactionList getReactions()
	{
		return(d_ser.reactions);
	}
	
	public ExSpecList getExSpecList()
	{
		return(d_ser.exSpecs);
	}
	
	public TaskManager getTaskManager()
	{
		return(d_taskMgr);
	}
	
	/**
	 * The model's changes: objects added to and removed from its lists, and
	 * objects renamed, hidden or shown, and selected or deselected.
	 */
	public Events getEvents()
	{
		return(d_events);
	}
	
	public void rename(final INamed obj, final String name)
	{
		// The name is set before the event fires, so listeners read the new name. Calling setName
		// directly fires nothing.
		obj.setName(name);
		d_events.changed(obj, EVT_RENAMED);
	}
	
	public void setVisible(final FDSObject obj, final boolean visible)
	{
		obj.setVisible(visible);
		d_events.changed(obj, EVT_VISIBILITY_CHANGED);
	}
	
	public boolean isSelected(final Object obj)
	{
		return(d_selection.contains(obj));
	}
	
	public void setSelected(final IPyroObject obj, final boolean selected)
	{
		// add and remove report whether the set changed, so selecting an object twice fires
		// EVT_SEL only once.
		if(selected ? d_selection.add(obj) : d_selection.remove(obj)) {
			d_events.changed(obj, EVT_SEL);
		}
	}
	
	public Composite getDevices()
	{
		return(d_ser.devices);
	}
	
	public Composite getHvacList()
	{
		return(d_ser.hvacSystem);
	}
	
	public SimParams getSimParams()
	{
		return(d_ser.simParams);
	}
	
	public RasterizationOptions getRastOptions()
	{
		return(d_ser.rastProps);
	}
	
	public Collection<Material> getAppearances()
	{
		return(d_ser.appearances.flatten(Material.class));
	}
	
	/**
	 * Returns every object of the model that is not a list: the members of
	 * all lists, the simulation parameters and the output settings.
	 */
	public List<IPyroObject> getAllObjects()
	{
		List<IPyroObject> objs = new ArrayList<IPyroObject>();
		// Nested lists are flattened, and the lists themselves are skipped, so only leaf objects
		// are collected. The three settings objects are appended at the end.
		for(Composite<?> com: getMembers(d_ser, true)) {
			for(IPyroObject obj: com.flatten()) {
				if(!(obj instanceof Composite)) {
					objs.add(obj);
				}
			}
		}
		objs.add(d_ser.simParams);
		objs.add(d_ser.plot3d);
		objs.add(d_ser.boundaryOutput);
		return(objs);
	}
	
	public String getUnprocessedRecords()
	{
		return(d_ser.unprocessedRecords);
	}
	
	public void save(final File file) throws IOException
	{
		// The object stream is flushed before try-with-resources closes the file stream, so its
		// buffered data reaches the file first.
		try(OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
			ObjectOutputStream oout = new EltaBexObjectOutputStream(out);
			oout.writeObject(d_ser);
			oout.flush();
		}
	}
	
	/**
	 * Reads the model in the file; the warnings of the reading are added to
	 * the report.
	 */
	public static PyroMod open(final File file, final WarningReport<Warning> warnings)
		throws IOException, ClassNotFoundException
	{
		try(InputStream in = new BufferedInputStream(new FileInputStream(file))) {
			EltaBexObjectInputStream oin = new EltaBexObjectInputStream(in);
			// The stream decides between the current and the legacy reader through isSupported.
			PyroMod mod = new PyroMod(oin.isSupported() ? oin.readModel() : oin.readLegacyModel());
			// The reader's warnings are copied into the caller's report only after a successful
			// read; on an exception the stream is closed and nothing is copied.
			for(Warning w: oin.getWarnings().getWarnings()) {
				warnings.addWarning(w);
			}
			return(mod);
		}
	}
	
	// fields
	
	private final Serialized d_ser;
	/**
	 * The task manager, the events and the selection live outside d_ser, so save does not write
	 * them and each open starts them empty.
	 */
	private final TaskManager d_taskMgr = new TaskManager();
	private final Events d_events = new Events();
	private final Set<IPyroObject> d_selection = new IdentityHashSet<IPyroObject>();
}
