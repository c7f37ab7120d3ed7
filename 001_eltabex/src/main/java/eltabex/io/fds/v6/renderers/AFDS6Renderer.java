/*
 * Base for FDS 6 renderers that turn domain objects into records, plus shared static helpers that
 * write colors, boxes, points, time functions, variants and custom properties into an
 * FDSRenderRecord. The collection-level render calls the per-object render hook for each object,
 * ORs the results, then calls doneRendering once. By default the per-object render and
 * fillSingletonRecords hooks do nothing, so subclasses override them. Ramps are never written into
 * the record itself: renderTimeFunc and renderVariant put each ramp into a caller-supplied map
 * under a generated ID, and the record holds only that ID.
 */
package eltabex.io.fds.v6.renderers;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.vecmath.Point3d;

import eltabex.domain.ICustomFDSPropsContainer;
import eltabex.domain.INamed;
import eltabex.domain.IPyroObject;
import eltabex.domain.TimeBasedValue;
import eltabex.domain.TimeFunction;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DepSnapshot;
import eltabex.domain.geom.EvacProps;
import eltabex.domain.geom.FDSObject;
import eltabex.domain.geom.TexOrigin;
import eltabex.domain.quantity.VelocitySign;
import eltabex.domain.ramp.Ramp;
import eltabex.domain.variant.Variant;
import eltabex.io.fds.FDSArray;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Colors;
import eltabex.legacy_2006_2.geom.Geometry;

import melvotra.geometry.AABox;
import melvotra.geometry.objs.AARectangle;
import melvotra.scene3d.geom.MatChannel;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

public abstract class AFDS6Renderer implements IFDS6Renderer {
	// instance methods
	public boolean markDependency(DepSnapshot              to           ,
	                              IPyroObject              from_userObj ,
	                              boolean                  renderDepRef ) {
		// The default answers true for every call, whatever the arguments; subclasses may override
		// it.
		return true;
	}
	
	/**
	 * Hook called exactly once after the collection loop in render, even when the collection is
	 * empty or no object was written.
	 */
	protected void doneRendering(IFDSRecordRenderer renderer) {
	}
	
	public void fillSingletonRecords(SingletonRecords singletons, IPyroObject...from_objs) {
		// Arrays.asList wraps the varargs array, so this reuses the Collection overload; with no
		// arguments the loop there simply runs zero times.
		fillSingletonRecords(singletons, Arrays.asList(from_objs));
	}
	
	public void fillSingletonRecords(SingletonRecords singletons, Collection<? extends IPyroObject> pyroObjects) {
		for(IPyroObject obj : pyroObjects) {
			fillSingletonRecords(singletons, obj);
		}
	}
	
	/**
	 * Per-object hook, a no-op unless a subclass overrides it.
	 */
	protected void fillSingletonRecords(SingletonRecords singletons, IPyroObject obj) {
		
	}
	
	public void render(IFDSRecordRenderer renderer, IPyroObject...pyroObjects) {
		render(renderer, Arrays.asList(pyroObjects));
	}
	
	public boolean render(IFDSRecordRenderer					renderer  ,
	                      Collection<? extends IPyroObject>     pyroObjects  ) {
		
		boolean rendered = false;
		for(IPyroObject o : pyroObjects) {
			// The non-short-circuit |= renders every object even after one has returned true; the
			// result is true if at least one object was written.
			rendered |= render(renderer,o);
		}
		
		// Runs after all objects, before the combined result is returned.
		doneRendering(renderer);
		return rendered;
	}
	
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject pyroObject) {
		// Default reports that nothing was written.
		return false;
	}
	
	// static methods
	protected static void renderEvac(FDSRenderRecord op_record, String evacKey, String meshKey, EvacProps props) { 
		// Evacuation code 1 writes false and 2 writes true; any other code leaves the key unset,
		// so the record keeps its default.
		switch(props.evacuation) {
		case 1:
			op_record.setValue(evacKey,false);
			break;
		case 2:
			op_record.setValue(evacKey,true);
			break;
			// default: leave as default
		}
		
		if(props.mesh != null) {
			// The mesh is written by name only when one is set.
			op_record.setValue(meshKey, props.mesh.getName());
		}
	}
	
	/**
	 * Writes an RGB array or a color name, and an alpha value, to the record.
	 */
	protected static void renderColor(FDSRenderRecord op_record, 
	                                  boolean         visible   ,
	                                  Color           color     ,
	                                  String          rgbKey    ,
	                                  String          nameKey   ,
	                                  String          alphaKey   ) {
		
		// An invisible object gets only the name "INVISIBLE"; the early return skips RGB and
		// alpha.
		if(!visible) {
			op_record.setValue(nameKey,"INVISIBLE");
			return;
		}
		
		// A visible object with no color writes nothing at all.
		if(color == null) {
			return;
		}
		
		// render the color as an RGB array or a color name. The difference in length between these is
		// small; but if the color does NOT match any of the built-in colors, the color name option
		// is omitted.
		
		// (if a color is specified whose name does not match any exactly, we will count it as 'no name',
		// since FDS will *round* the color to the nearest match, which we don't want to do.)
		boolean renderedName = false;
		if(nameKey != null) {
			String colorName = FDS6Colors.getName(color);
			if(colorName != null) {
				op_record.setValue(nameKey,colorName, false);
				renderedName = true;
			}
		}
		
		// RGB is the fallback when nameKey is null or FDS6Colors gives no exact name, e.g. a color
		// (10,20,30) with no named match becomes [10.0,20.0,30.0].
		if(!renderedName) {
			if(rgbKey != null) {
				op_record.setValue(rgbKey
				                  ,new FDSArray((double)color.getRed(), (double)color.getGreen(), (double)color.getBlue())
				                  ,false );
			}
		}
		
		if(alphaKey != null) {
			// Alpha is scaled from 0..255 to 0..1 (128 gives about 0.502) and is written whether
			// the name or the RGB form was used.
			op_record.setValue(alphaKey,color.getAlpha()/255.0, false);
		}
	}
	
	protected static void renderAABox(FDSRenderRecord op_record, String key, AABox box) {
		// Both box overloads forward their min and max corners to renderXB.
		renderXB(op_record, key, box.getMin(), box.getMax());
	}
	
	protected static void renderAABox(FDSRenderRecord op_record, String key, UnitAABox box) {
		renderXB(op_record, key, box.getMin(), box.getMax());
	}
	
	protected static void renderXB(FDSRenderRecord op_record, String key, Point3d min, Point3d max) {
		// Values interleave min and max per axis, so the box (0,0,0)-(1,2,3) becomes
		// [0,1,0,2,0,3].
		op_record.setValue(key, new FDSArray(lv(min.x),
		                                     lv(max.x),
		                                     lv(min.y),
		                                     lv(max.y),
		                                     lv(min.z),
		                                     lv(max.z))
		                  );
	}
	/**
	 * Tags a plain coordinate with Geometry.GEOM_LENGTH_UNIT so it carries a unit like the
	 * UnitPoint3D overload.
	 */
	private static UnitDouble lv(double l) { return new UnitDouble(l, Geometry.GEOM_LENGTH_UNIT); }
	
	protected static void renderXB(FDSRenderRecord op_record, String key, UnitPoint3D min, UnitPoint3D max) {
		// Same axis order as above, using components that already carry units.
		op_record.setValue(key, new FDSArray(min.xu(), max.xu(),
		                                     min.yu(), max.yu(),
		                                     min.zu(), max.zu())
		                  );
	}
	
	protected static void renderTextureOrigin(FDSRenderRecord op_record, String key, FDSObject client, TexOrigin texOrigin) {
		UnitPoint3D worldCoords = texOrigin.getWorld(client);
		
		// The origin is written only when its world position differs from TexOrigin.DEF_LOC, so
		// the default position adds no key.
		if(!worldCoords.equals(TexOrigin.DEF_LOC)) {
			renderLoc(op_record, key, worldCoords);
		}
	}
	
	/**
	 * Writes the parameters the object holds by name; objects are written by
	 * their names, arrays as lists.
	 */
	protected static void renderProps(FDSRenderRecord op_record, Map<String, Object> props) {
		for(Map.Entry<String, Object> prop : props.entrySet()) {
			Object val = prop.getValue();
			// INamed values become their name and Object[] values become a list view; every other
			// value is written unchanged.
			if(val instanceof INamed) {
				val = ((INamed) val).getName();
			} else if(val instanceof Object[]) {
				val = Arrays.asList((Object[]) val);
			}
			op_record.setValue(prop.getKey(), val);
		}
	}
	
	protected static void renderLoc(FDSRenderRecord op_record, String key, UnitPoint3D p) {
		// Rounding is allowed by default.
		renderLoc(op_record, key, p, true);
	}
	
	protected static void renderLoc(FDSRenderRecord op_record, String key, UnitPoint3D p, boolean allowRound) {
		op_record.setValue(key, new FDSArray(p.xu(), p.yu(), p.zu()), allowRound);
	}
	
	protected static void renderTVal(FDSRenderRecord       op_record ,
	                                 FDSNameMap            nameMap   ,
	                                 Map<String, Ramp>     op_pinRamps,
	                                 String                rampOwner ,
	                                 TimeBasedValue        timeVal   ,
	                                 String                tValKey   ,
	                                 String                rampKey   ,
	                                 String                tfuncKey  ,
	                                 boolean               allowRound ) {
		
		// The plain value is written first, then its time function under the separate ramp or
		// function key.
		op_record.setValue(tValKey, timeVal.val, allowRound);
		renderTimeFunc(op_record, nameMap, op_pinRamps, rampOwner, timeVal.func, rampKey, tfuncKey);
	}
	
	protected static void renderTimeFunc(FDSRenderRecord   op_record ,
	                                     FDSNameMap        nameMap   ,
	                                     Map<String, Ramp> op_pinRamps,
	                                     String            rampOwner ,
	                                     TimeFunction      timeFunc  ,
	                                     String            rampKey   ,
	                                     String            tfuncKey   ) {
		
		// TanH writes its value only when tfuncKey is non-null; TSquared writes the negated value
		// under tfuncKey.
		if(timeFunc instanceof TimeFunction.TanH) {
			if(tfuncKey != null) {
				op_record.setValue(tfuncKey, timeFunc.val, false);
			}
		} else if(timeFunc instanceof TimeFunction.TSquared) {
			op_record.setValue(tfuncKey, ((TimeFunction.TSquared)timeFunc).val.negate(), false);
		} else {
			// Any other function must be Custom holding a Ramp. The ramp goes into op_pinRamps
			// under an ID from RampRenderer.createID, and the record gets only that ID; Map.put
			// replaces an earlier ramp stored under the same ID.
			assert(rampKey != null);
			assert(timeFunc instanceof TimeFunction.Custom);
			Ramp r = (Ramp) timeFunc.val;
			String rampName = RampRenderer.createID(nameMap, rampOwner, rampKey);
			op_pinRamps.put(rampName, r);
			
			op_record.setValue(rampKey, rampName, false);
		}
	} 
	
	/**
	 * Renders a {@link Variant}.
	 */
	protected void renderVariant(IFDSRecordRenderer  renderer  ,
	                             FDSRenderRecord     op_record ,
	                             FDSNameMap          nameMap   , 
	                             Map<String, Ramp>   op_myPins ,
	                             String              rampOwner ,
	                             Variant             variant   ,
	                             String              constKey  ,
	                             String              rampKey    ) {
		
		// When the variant's kind has a null key, neither branch matches and nothing is written.
		if(variant.isRamp() && rampKey != null) {
			String rampName = RampRenderer.createID(nameMap, rampOwner, rampKey);
			op_myPins.put(rampName, (Ramp)variant.val);
			
			op_record.setValue(rampKey, rampName, false);
		} else if(variant.isConstant() && constKey != null) {
			op_record.setValue(constKey, (UnitDouble)variant.val);
		}
	}
	
	protected static void renderAARectangle(FDSRenderRecord op_record, String key, AARectangle rect) {
		// The rectangle is written as the XB of its bounding box, filled into a fresh AABox.
		renderAABox(op_record, key, rect.getBoundingBox(new AABox()));
	}
	
	/**
	 * Returns 1 for u, 2 for v, and 3 for w. For 'ALWAYS_POSITIVE' and any other sign,
	 * <code>null</code> is returned.
	 */
	protected static Integer renderVelocitySign(VelocitySign s) {
		// Switching on a null sign throws NullPointerException.
		switch(s) {
		case   ALWAYS_POSITIVE: return null; 
		case           MATCH_U: return 1;
		case           MATCH_V: return 2;
		case           MATCH_W: return 3;
		}
		// Reached only for signs not listed above.
		return null;
	}
	
	protected static void renderCustomFDSProps(FDSRenderRecord op_record, ICustomFDSPropsContainer container) {
		// Custom properties are looked up by the record's type, and each value is added as a
		// one-element list.
		for(Map.Entry<String, String> arg : container.getCustomFDSProps(op_record.getType()).getProps().entrySet()) {
			op_record.addUnknownProp(arg.getKey(), Arrays.asList(arg.getValue()));
		}		
	}
	
	/**
	 * Returns the color from a particular surface.
	 * Returns "fallback", unless <code>surf</code> has a non-textured diffuse color.
	 */
	protected static Color resolveSurfaceColor(Color fallback, Surface surf) {
		// The fallback is kept when surf is null, when it has no appearance, or when its diffuse
		// channel has a texture.
		Color res = fallback;
		
		if(surf != null && surf.getAppearance() != null) {
			if(surf.getAppearance().getAttributes().getTexture(MatChannel.DIFFUSE) == null) {
				res = surf.getAppearance().getAttributes().getColor(MatChannel.DIFFUSE);
			}
		}
		
		return res;
	}
}
