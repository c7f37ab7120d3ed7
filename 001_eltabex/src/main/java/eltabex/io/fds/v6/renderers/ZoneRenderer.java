/*
 * Writes one ZONE record per pressure zone. The record holds the zone's name as ID and its box as
 * XB, and SURF and other records can refer to the zone by that ID.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.zones.Zone;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

/**
 * Writes a ZONE record per pressure zone.
 */
public class ZoneRenderer extends AFDS6Renderer {
	public ZoneRenderer() {
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Zone.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Zone o = (Zone) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("ZONE");
		rec.setValue("ID", o.getName());
		// The geometry is written unchecked, so every zone must have one.
		renderAABox(rec, "XB", o.getGeom());
		renderer.render(rec, obj);
		return true;
	}
}
