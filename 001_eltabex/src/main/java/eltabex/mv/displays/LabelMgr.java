/*
 * Creates and maintains text labels for devices, HVAC nodes and HVAC ducts. Each label is placed
 * relative to the geometry display that the base manager holds for the same object. All labels
 * share one TextRenderer, so font and colour changes reach every label at once. Model events add,
 * remove or refresh labels. Visibility combines the object's enabled and visible flags with the
 * display filter, and that filter can hide all labels through the Filter marker type.
 */
package eltabex.mv.displays;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eltabex.Intl;
import eltabex.PyroMod;
import eltabex.EltaBexColors;
import eltabex.domain.INamed;
import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.devices.IDevice;
import eltabex.domain.hvac.HvacAircoil;
import eltabex.domain.hvac.HvacDuct;
import eltabex.domain.hvac.HvacFan;
import eltabex.domain.hvac.HvacNode;

import melvotra.geometry.GeomConstants;
import melvotra.scene3d.nativebuffered.GeomDisplay;
import melvotra.scene3d.nativebuffered.ModelScene;
import melvotra.scene3d.nativebuffered.StringRenderer;
import melvotra.scene3d.nativebuffered.TextRenderer;
import melvotra.util.Events;
import melvotra.util.IEventRecord;

/**
 * Maintains textual label displays
 */
public class LabelMgr extends APyroDisplayMgr<IPyroGeomSrc, NameDisplay>
{

   /**
    * Empty marker class used only as a filter key. When the filter hides every Filter, isFiltered
    * returns true for every object.
    */
   public static class Filter
   {
   };

   /**
    * Supplies the GeomDisplay that each label is attached to in createDisplay.
    */
   private final GeomDisplayMgr d_baseMgr;
   private final TextRenderer d_tr;

   public LabelMgr(PyroMod mediator, ModelScene scene, GeomDisplayMgr baseMgr, DisplayFilter filter)
   {
      super(mediator, null, scene, IPyroGeomSrc.class, filter);
      d_baseMgr = baseMgr;

      // Every label gets this single renderer, so updateColors changes the text colour of all
      // existing labels together.
      d_tr = new TextRenderer();
      d_tr.setFontSize(12);
      d_tr.setFontColor(Color.GREEN);
      d_tr.setPadding(new int[]{10, 10, 10, 10});
   }

   public void updateColors(EltaBexColors colors)
   {
      Color c = colors.getColor(EltaBexColors.TEXT_COLOR);
      d_tr.setFontColor(c);
   }

   @Override
   protected Collection<? extends Class<?>> getFilterTypes()
   {
      List<Class<?>> ret = new ArrayList<Class<?>>();
      // The global marker goes first, ahead of the per-type filter keys that the base class
      // provides.
      ret.add(Filter.class); // Global
      ret.addAll(super.getFilterTypes());
      return ret;
   }

   @Override
   protected void filterChanged(DisplayFilter filter, Class<?> type)
   {
      // Any filter change refreshes every label, whatever type changed, because the global marker
      // can affect all of them.
      updateAll();
   }

   @Override
   public void addAll()
   {
      // Only devices, HVAC nodes and ducts get labels. Aircoils and fans appear only as text
      // inside a duct's label.
      addDisplays(getMediator().getDevices().flatten());
      addDisplays(getMediator().getHvacList().flatten(HvacNode.class));
      addDisplays(getMediator().getHvacList().flatten(HvacDuct.class));
   }

   protected NameDisplay createDisplay(IPyroGeomSrc e, boolean visible, boolean selected)
   {
      assert e instanceof INamed;
      // The assert runs only when assertions are enabled. Ducts get a DuctDisplay with extra text,
      // and every other source gets a plain name label.
      NameDisplay ret = e instanceof HvacDuct ? new DuctDisplay((HvacDuct) e) : new NameDisplay((INamed)e);

      // Asks the base manager for this object's geometry display, so that display should exist
      // before the label is created.
      GeomDisplay baseGD = d_baseMgr.getDisplay(e);

      // Do a parent-relative render
      ret.setLocation(GeomConstants.PNT3D_ORIGIN, baseGD);

      ret.setRenderer(d_tr);

      ret.setVisible(visible);
      ret.setSelected(selected);
      return ret;
   }

   public void processEvents(Events events, EventResult<IPyroGeomSrc> result)
   {
      // Uses a raw array so the three event types can share one loop. The records are only used to
      // pass their objects on to the display methods.
      IEventRecord<IDevice<?,?>>[] devs = new IEventRecord[] {
         events.getEvents(IDevice.class),
         events.getEvents(HvacNode.class),
         events.getEvents(HvacDuct.class)
      };

      for (IEventRecord<IDevice<?,?>> dev : devs)
      {
         addDisplays(dev.getAddedObjs());
         removeDisplays(dev.getRemovedObjs());
         updateDisplays(dev.getChangedNotOfType(PyroMod.EVT_VISIBILITY_CHANGED, PyroMod.EVT_SEL));
         // A selection change also recomputes visibility, since both event kinds are passed here.
         updateVisibility(dev.getChangedObjs(PyroMod.EVT_VISIBILITY_CHANGED, PyroMod.EVT_SEL));
         updateSelection(dev.getChangedObjs(PyroMod.EVT_SEL));
      }
   }

   /**
    * Shows the renderer only while the source is visible
    */
   protected void setVisibility(IPyroGeomSrc src, StringRenderer stringRenderer)
   {
      // A missing renderer is silently ignored.
      if (stringRenderer == null) return;

      stringRenderer.setVisible(isVisible(src));
   }
   
   @Override
   protected boolean isFiltered(Object obj)
   {
      // Checks the object's exact runtime class as the filter key, after first checking the global
      // Filter marker.
      return getFilter().isFilteringAllOf(Filter.class) || getFilter().isFilteringAllOf(obj.getClass());
   }

   @Override
   protected boolean isVisible(IPyroGeomSrc src)
   {
      // Example: an enabled, visible duct is still hidden when the filter hides all of HvacDuct or
      // all of Filter.
      return src.isEnabled() && src.isVisible() && !isFiltered(src);
   }

   /**
    * Display that shows duct properties
    */
   protected static class DuctDisplay extends NameDisplay
   {
      public DuctDisplay(HvacDuct obj)
      {
         super(obj);
         // Duct labels are centred on their anchor rather than using the default offset.
         setOffset(StringRenderer.Offset.CENTER);
      }

      // Shows the duct properties in the name
      @Override
      public void update()
      {
         HvacDuct obj = (HvacDuct) getObject();
         String label = obj.getName();

         // Reads the duct's airflow-object property, which selects the suffix added after the
         // name.
         HvacDuct.AirflowObj airflowObj = (HvacDuct.AirflowObj) obj.getProp("opt_none_damper_fan");
         if (airflowObj != HvacDuct.AirflowObj.NONE)
         {
            // Common to all object types
            label = label + "/";

            switch (airflowObj)
            {
            case AIRCOIL:
               HvacAircoil ac = (HvacAircoil) obj.getProp("AIRCOIL_ID");
               label = label + ac.getName();
               break;
            case FAN:
               HvacFan f = (HvacFan) obj.getProp("FAN_ID");
               label = label + f.getName();
               break;
            case DAMPER:
               label = label + Intl.__("Damper");
               break;
            case VOLFLOW:
               label = label + Intl.__("Volume Flow");
               break;
            // Any other value keeps the slash with nothing after it.
            default:
               break;
            }
         }

         setString(label);
      }
   }
}
