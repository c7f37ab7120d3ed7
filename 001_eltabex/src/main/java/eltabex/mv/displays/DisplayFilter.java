/*
 * setFilteringAllOf changes the set of hidden classes and notifies listeners only when the set
 * actually changed, so setting the same state twice fires once. Matching is by exact class.
 */
package eltabex.mv.displays;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The types whose objects the views hide; display managers hear of each
 * change.
 */
public class DisplayFilter
{
   public interface IListener
   {
      void filterChanged(DisplayFilter filter, Class<?> type);
   }

   public boolean isFilteringAllOf(Class<?> type)
   {
      return d_filtered.contains(type);
   }

   public void setFilteringAllOf(Class<?> type, boolean filtered)
   {
      if (filtered ? d_filtered.add(type) : d_filtered.remove(type))
      {
         // Listeners are called on a copy, so a listener that adds listeners does not disturb this
         // loop.
         for (IListener l : new ArrayList<IListener>(d_listeners))
         {
            l.filterChanged(this, type);
         }
      }
   }

   public void addListener(IListener l)
   {
      d_listeners.add(l);
   }

   private final Set<Class<?>> d_filtered = new HashSet<Class<?>>();
   private final List<IListener> d_listeners = new ArrayList<IListener>();
}
