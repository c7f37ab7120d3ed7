/*
 * Contract between each renderer and the export driver: declare the handled types, fill the shared
 * singleton records, write its own records, and decide whether a dependency it handles joins the
 * output.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Collection;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.dependencies.DepSnapshot;
import eltabex.io.fds.IFDSRecordRenderer;

public interface IFDS6Renderer {
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet);
	
	public void fillSingletonRecords(SingletonRecords singRecs, Collection<? extends IPyroObject> objs);
	
	public boolean render(
			IFDSRecordRenderer rend, 
			Collection<? extends IPyroObject> objects);
	
	public boolean markDependency(DepSnapshot depSnapshot, IPyroObject obj, boolean isImplicit);
}
