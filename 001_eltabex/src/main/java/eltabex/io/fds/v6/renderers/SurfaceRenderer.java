/*
 * Writes one SURF record per Surface. It writes the ID, a color taken from resolveSurfaceColor,
 * and a TEXTURE_MAP when the appearance has a diffuse texture. The texture's image is translated
 * to a file name through the shared image map, and OBST, VENT and GEOM records refer to the
 * surface by the same ID.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Map;
import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

import melvotra.image.Image;
import melvotra.scene3d.geom.MatChannel;

/**
 * Writes a SURF record per surface.
 */
public class SurfaceRenderer extends AFDS6Renderer {
	private final FDSNameMap d_nameMap;
	private final ExSpecRenderer d_specRend;
	private final ZoneRenderer d_zoneRend;
	private final PinConnectionRenderer d_pins;
	private final Map<Image, String> d_images;
	
	public SurfaceRenderer(FDSNameMap nameMap, ExSpecRenderer specRend, ZoneRenderer zoneRend, PinConnectionRenderer pins, Map<Image, String> images) {
		d_nameMap = nameMap;
		d_specRend = specRend;
		d_zoneRend = zoneRend;
		d_pins = pins;
		d_images = images;
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(Surface.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		Surface o = (Surface) obj;
		FDSRenderRecord rec = FDS6Const.newRenderRecord("SURF");
		rec.setValue("ID", o.getName());
		// The stored color is passed through resolveSurfaceColor together with the surface, and
		// the result is what renderColor writes.
		renderColor(rec, true, resolveSurfaceColor(o.getColor(), o), "RGB", "COLOR", null);
		// Both the appearance and its diffuse texture must be present, otherwise no TEXTURE_MAP
		// key is written.
		if(o.getAppearance() != null && o.getAppearance().getAttributes().getTexture(MatChannel.DIFFUSE) != null) {
			// The map is keyed by Image, and an image missing from it gives null from Map.get as
			// the value.
			rec.setValue("TEXTURE_MAP", d_images.get(o.getAppearance().getAttributes().getTexture(MatChannel.DIFFUSE).image));
		}
		renderer.render(rec, obj);
		return true;
	}
}
