/*
 * Label that shows a named object's name. update reads the name again each time, so a rename
 * appears after the next update.
 */
package eltabex.mv.displays;

import eltabex.domain.INamed;

import melvotra.scene3d.nativebuffered.StringRenderer;

/**
 * A label showing an object's name.
 */
public class NameDisplay extends StringRenderer
{
   public NameDisplay(INamed obj)
   {
      d_obj = obj;
   }

   public INamed getObject()
   {
      return d_obj;
   }

   @Override
   public void update()
   {
      setString(d_obj.getName());
   }

   private final INamed d_obj;
}
