/*
 * Builds a location display for each IPyroGeomSrc among the mediator's devices and HVAC objects.
 * It then applies each batch of model events: added objects get displays, removed ones lose them,
 * changed ones are moved, and visibility and selection follow their own event kinds.
 */
package eltabex.mv.displays;

import javax.vecmath.Point3d;

import eltabex.PyroMod;
import eltabex.domain.IPyroGeomSrc;

import melvotra.scene3d.nativebuffered.GeomDisplay;
import melvotra.scene3d.nativebuffered.ModelScene;
import melvotra.units.UnitPoint3D;
import melvotra.util.Events;
import melvotra.util.IEventRecord;

/**
 * Keeps a display at the place of each device and HVAC object; other
 * displays, such as labels, are placed relative to these.
 */
public class GeomDisplayMgr extends APyroDisplayMgr<IPyroGeomSrc, GeomDisplay>
{
   public GeomDisplayMgr(PyroMod mediator, ModelScene scene, DisplayFilter filter)
   {
      super(mediator, null, scene, IPyroGeomSrc.class, filter);
   }

   @Override
   public void addAll()
   {
      addDisplays(getMediator().getDevices().flatten(IPyroGeomSrc.class));
      addDisplays(getMediator().getHvacList().flatten(IPyroGeomSrc.class));
   }

   @Override
   protected GeomDisplay createDisplay(final IPyroGeomSrc src, boolean visible, boolean selected)
   {
      // The display reads the object's location each time update runs, so a move shows after
      // updateDisplays. Only the raw coordinates are used and the point's unit is not applied.
      GeomDisplay d = new GeomDisplay() {
         @Override
         public void update()
         {
            UnitPoint3D p = src.getLocation();
            setLocation(new Point3d(p.x, p.y, p.z), null);
         }
      };
      d.setVisible(visible);
      d.setSelected(selected);
      return d;
   }

   @Override
   protected boolean isVisible(IPyroGeomSrc src)
   {
      // An object is hidden when it is disabled, marked not visible, or its class is filtered.
      return src.isEnabled() && src.isVisible() && !isFiltered(src);
   }

   public void processEvents(Events events)
   {
      IEventRecord<IPyroGeomSrc> rec = events.getEvents(IPyroGeomSrc.class);
      // Adds come before removes, so an object that is both added and removed in one batch ends
      // with no display.
      addDisplays(rec.getAddedObjs());
      removeDisplays(rec.getRemovedObjs());
      updateDisplays(rec.getChangedObjs());
      updateVisibility(rec.getChangedObjs(PyroMod.EVT_VISIBILITY_CHANGED));
      updateSelection(rec.getChangedObjs(PyroMod.EVT_SEL));
   }
}
