/*
 * Base for managers that tie model objects of one type to displays in a scene. addDisplays
 * creates, updates and adds a display for each new object of type S, and removeDisplays drops
 * displays. The update methods refresh location, visibility or selection only for objects that
 * already have a display. Subclasses supply addAll and createDisplay and may narrow isVisible. A
 * listener on the filter reruns visibility for the displays when one of getFilterTypes changes.
 */
package eltabex.mv.displays;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import eltabex.PyroMod;

import melvotra.scene3d.nativebuffered.GeomDisplay;
import melvotra.scene3d.nativebuffered.ModelScene;
import melvotra.util.LinkedIdentityHashMap;

/**
 * Keeps one display in the scene for each model object of type S it is
 * given, and keeps the displays up to date with their objects, the
 * selection and the display filter.
 */
public abstract class APyroDisplayMgr<S, D extends GeomDisplay>
{
   public APyroDisplayMgr(PyroMod mediator, APyroDisplayMgr<?, ?> parent, ModelScene scene, Class<S> type,
                          DisplayFilter filter)
   {
      d_mediator = mediator;
      d_scene = scene;
      d_type = type;
      d_filter = filter;
      // getFilterTypes is called at each filter change, not at registration, so a subclass
      // override is honoured even though this runs in the base constructor.
      filter.addListener((f, t) -> {
         if (getFilterTypes().contains(t))
         {
            filterChanged(f, t);
         }
      });
   }

   public PyroMod getMediator()
   {
      return d_mediator;
   }

   public DisplayFilter getFilter()
   {
      return d_filter;
   }

   /**
    * The filter types whose changes concern this manager.
    */
   protected Collection<? extends Class<?>> getFilterTypes()
   {
      // By default only the managed type itself. Subclasses can widen this so that changes to
      // other types also trigger a visibility pass.
      return Collections.singletonList(d_type);
   }

   protected void filterChanged(DisplayFilter filter, Class<?> type)
   {
      // Rechecks every managed object, not only those of the changed type.
      updateVisibility(d_displays.keySet());
   }

   /**
    * Adds the displays of all the model's objects this manager shows.
    */
   public abstract void addAll();

   protected abstract D createDisplay(S src, boolean visible, boolean selected);

   public D getDisplay(Object src)
   {
      return d_displays.get(src);
   }

   protected void addDisplays(Collection<?> objs)
   {
      for (Object obj : objs)
      {
         // Objects of other types and objects already shown are skipped, so adding the same batch
         // twice makes no second display.
         if (d_type.isInstance(obj) && !d_displays.containsKey(obj))
         {
            S src = d_type.cast(obj);
            D d = createDisplay(src, isVisible(src), d_mediator.isSelected(src));
            // The display is updated before it joins the scene, so it has its location when the
            // scene first holds it.
            d.update();
            d_displays.put(src, d);
            d_scene.add(d);
         }
      }
   }

   protected void removeDisplays(Collection<?> objs)
   {
      // Iterates over a copy because updateAll passes the map's own key set, and removing entries
      // while iterating it directly would break the loop.
      for (Object obj : new ArrayList<Object>(objs))
      {
         D d = d_displays.remove(obj);
         if (d != null)
         {
            d_scene.remove(d);
         }
      }
   }

   protected void updateDisplays(Collection<?> objs)
   {
      for (Object obj : objs)
      {
         if (d_displays.containsKey(obj))
         {
            d_displays.get(obj).update();
         }
      }
   }

   protected void updateVisibility(Collection<?> objs)
   {
      for (Object obj : objs)
      {
         if (d_displays.containsKey(obj))
         {
            // addDisplays admits only objects of type S as keys, so this cast holds for every
            // object that reaches it.
            d_displays.get(obj).setVisible(isVisible(d_type.cast(obj)));
         }
      }
   }

   protected void updateSelection(Collection<?> objs)
   {
      for (Object obj : objs)
      {
         if (d_displays.containsKey(obj))
         {
            d_displays.get(obj).setSelected(d_mediator.isSelected(obj));
         }
      }
   }

   /**
    * Makes all displays anew.
    */
   public void updateAll()
   {
      // Every display is removed first because addDisplays skips objects already present; addAll
      // then rebuilds each one.
      removeDisplays(d_displays.keySet());
      addAll();
   }

   protected boolean isFiltered(Object obj)
   {
      // The object's exact class is looked up in the filter, so filtering a superclass or
      // interface does not hide it.
      return d_filter.isFilteringAllOf(obj.getClass());
   }

   protected boolean isVisible(S src)
   {
      return !isFiltered(src);
   }

   private final PyroMod d_mediator;
   private final ModelScene d_scene;
   private final Class<S> d_type;
   private final DisplayFilter d_filter;
   private final Map<S, D> d_displays = new LinkedIdentityHashMap<S, D>();
}
