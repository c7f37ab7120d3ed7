/*
 * Converts legacy unit, geometry and transform objects into their current types through a family
 * of overloaded static c methods. Each overload returns null for a null input and otherwise builds
 * a new current object from the legacy object's fields. The collection and array overloads convert
 * element by element through the single-value c, so a null element becomes a null entry.
 */
package eltabex.io.eltabexV5V6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import melvotra.geometry.objs.BGImageXform;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;
import melvotra.units.UnitLineSeg3D;
import melvotra.units.UnitPoint3D;

public class ConvertUtil
{
  public static UnitDouble c(eltabex.legacy_2012_1.melvotra.units.UnitDouble old)
  {
    if (old == null){
      return null;
    }
    return new UnitDouble(old.getValueNoUnit(), old.getUnit());
  }
  
  public static UnitPoint3D c(eltabex.legacy_2012_1.melvotra.units.UnitPoint3D old)
  {
    if (old == null){
      return null;
    }
    // Delegates to the legacy point's own fromLegacy, passing null as its argument.
    return old.fromLegacy(null);
  }

  /**
   * Java picks this overload over the Collection one whenever the static type is a SortedSet, so
   * sorted input stays sorted. The TreeSet orders by UnitDouble's natural ordering, and it rejects
   * a null element that comes from a null legacy value.
   */
  public static SortedSet<UnitDouble> c(SortedSet<eltabex.legacy_2012_1.melvotra.units.UnitDouble> old)
  {
    if (old == null){
      return null;
    }
    return convert(new TreeSet<UnitDouble>(), old);
  }
  
  /**
   * Keeps the legacy iteration order, and the list is presized to the input size.
   */
  public static List<UnitDouble> c(Collection<eltabex.legacy_2012_1.melvotra.units.UnitDouble> old)
  {
    if (old == null){
      return null;
    }
    return convert(new ArrayList<UnitDouble>(old.size()), old);
  }
  
  /**
   * Fills and returns the caller's own collection, so the same loop serves both the TreeSet and
   * the ArrayList overloads.
   */
  public static <T extends Collection<UnitDouble>> T convert(T out, Collection<eltabex.legacy_2012_1.melvotra.units.UnitDouble> old)
  {
    for(eltabex.legacy_2012_1.melvotra.units.UnitDouble ud : old){
      out.add(c(ud));
    }
    return out;
  }

  public static UnitDouble[] c(eltabex.legacy_2012_1.melvotra.units.UnitDouble[] old)
  {
    if (old == null){
      return null;
    }
    UnitDouble[] out = new UnitDouble[old.length];
    for (int i=0;i<old.length;++i){
      out[i] = c(old[i]);
    }
    return out;
  }
  
  public static UnitAABox c(eltabex.legacy_2012_1.melvotra.units.UnitAABox old)
  {
    if (old == null){
      return null;
    }
    
    return new UnitAABox(
          old.minx, old.miny, old.minz, old.maxx, old.maxy, old.maxz
        , old.unit);
  }

  public static BGImageXform c(eltabex.legacy_2012_1.melvotra.geometry.objs.BGImageXform old)
  {
    if (old == null){
      return null;
    }
    
    return new BGImageXform(old.anchorImage, old.anchorModel,
          old.aImage, old.bImage, old.distABModel, old.abAngle);
  }
  
  public static UnitLineSeg3D c(eltabex.legacy_2012_1.melvotra.units.UnitLineSeg3D old)
  {
    if (old == null){
      return null;
    }
    return new UnitLineSeg3D(old.p1x, old.p1y, old.p1z, old.p2x, old.p2y, old.p2z, old.unit);
  }

}
