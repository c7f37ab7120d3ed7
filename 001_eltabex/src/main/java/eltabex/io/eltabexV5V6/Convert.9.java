package eltabex.io.eltabexV5V6;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import eltabex.domain.FDSClusterOptions;
import eltabex.domain.FDSRun;
import eltabex.domain.INamed;
import eltabex.domain.ResultsArchive;
import eltabex.domain.Serialized;
import eltabex.domain.appearance.MaterialCache;
import eltabex.domain.appearance.MaterialDB;
import eltabex.domain.output.AMsrStat;
import eltabex.domain.output.Plot3d;
import eltabex.domain.output.ProfList;
import eltabex.domain.output.Slice;
import eltabex.domain.output.SliceList;
import eltabex.domain.output.StatisticMgr;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.VelocitySign;
import eltabex.domain.rasterization.RasterizationOptions;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.output.GasMsrStat;
import eltabex.legacy_2012_1.domain.output.GridBoundarySlice;
import eltabex.legacy_2012_1.domain.output.IMeasurementStat;
import eltabex.legacy_2012_1.domain.output.PlanarSlice;
import eltabex.legacy_2012_1.domain.output.ProfRec;
import eltabex.legacy_2012_1.domain.output.SolidMsrStat;
import eltabex.legacy_2012_1.domain.output.StatGeom;
import eltabex.legacy_2012_1.domain.texture.Texture;
import eltabex.legacy_2012_1.domain.texture.TextureDB;
import eltabex.legacy_2012_1.domain.texture.TextureInfo;
import eltabex.legacy_2012_1.melvotra.scene3d.geom.ITexCoordGenerator;
import eltabex.util.Util;
import melvotra.geometry.objs.IGeom;
import melvotra.image.Image;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.geom.IUVObj;
import melvotra.scene3d.geom.MatAttrs;

/**
 * Converts objects loaded from the legacy 2012.1 model into the current domain types. Objects that
 * have a direct counterpart are looked up in d_dictionary. Objects whose targets may not be
 * converted yet are wired up later through d_delayLoadMap.
 */
public class Convert
{
    private Map<Object, DelayedRef> d_delayLoadMap;
    private final LegacyDictionary_2012_1 d_dictionary;
    private final MaterialCache d_appearanceCache;

    
    /**
     * Maps each legacy velocity sign onto the constant with the same name. Any other value,
     * including null, maps to null.
     */
    private VelocitySign fromLegacy(
        final eltabex.legacy_2012_1.domain.quantity.VelocitySign velSign)
    {
        final VelocitySign returnValue;
        
        if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            ALWAYS_POSITIVE)
        {
            returnValue = VelocitySign.ALWAYS_POSITIVE;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_U)
        {
            returnValue = VelocitySign.MATCH_U;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_V)
        {
            returnValue = VelocitySign.MATCH_V;
        }
        else if (velSign ==
            eltabex.legacy_2012_1.domain.quantity.VelocitySign.
            MATCH_W)
        {
            returnValue = VelocitySign.MATCH_W;
        }
        else
            returnValue = null;
        
        return returnValue;
    }

    
    /**
     * Fills plot3dNew from the legacy Plot3d and returns the same instance. Quantities with no
     * current counterpart are dropped, so the new list can be shorter than the old one or even
     * empty.
     */
    private Plot3d fromLegacy(
        final eltabex.legacy_2012_1.domain.output.Plot3d plot3d,
        final Plot3d plot3dNew)
    {
        final List<IQuantity> quantities;
        
        quantities = new ArrayList<IQuantity>();
        for (final eltabex.legacy_2012_1.domain.quantity.IQuantity q :
            plot3d.getQuantities())
        {
            final IQuantity qrc = fromLegacy(q);
            if (qrc != null)
                quantities.add(qrc);
        }
        plot3dNew.setQuantities(quantities);
        
        plot3dNew.setVelocitySign(
            fromLegacy(
                plot3d.getVelocitySign()));
        return plot3dNew;
    }


    /**
     * Recursively copies a legacy slice tree into listNew, nesting a new SliceList for each inner
     * list. Inner lists keep their names and their position among the members.
     */
    private SliceList fromLegacy(
        final eltabex.legacy_2012_1.domain.output.SliceList list,
        final SliceList listNew)
    {
        for (final IPyroObject o : list.getMembers())
        {
            Slice sliceNew;
            
            // Any Composite member is assumed to be a SliceList. A different Composite subtype
            // here would throw ClassCastException.
            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.SliceList
                    listInner;
                
                listInner =
                    (eltabex.legacy_2012_1.domain.output.SliceList)
                    o;

                listNew.add(
                    fromLegacy(
                        listInner,
                        new SliceList(
                            listInner.getName())));
            }
            else
            {
                // sliceNew stays null when the quantity has no current counterpart, and that null
                // is still added to listNew.
                sliceNew = null;
                if (o instanceof PlanarSlice)
                {
                    final PlanarSlice plane;
                    final IQuantity qnew;
                    
                    plane = (PlanarSlice) o;
                    qnew = fromLegacy(plane.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new eltabex.domain.output.PlanarSlice(
                                plane.getPlane(),
                                ConvertUtil.c(
                                    plane.getLocation()),
                                qnew,
                                plane.includeFlowVector());
                    }
                }
                else if (o instanceof GridBoundarySlice)
                {
                    final GridBoundarySlice boundary;
                    final IQuantity qnew;
                    
                    boundary = (GridBoundarySlice) o;
                    
                    qnew = fromLegacy(boundary.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new eltabex.domain.output.GridBoundarySlice(
                                fromLegacy(boundary.getGrid()),
                                boundary.getGridFace(),
                                qnew,
                                boundary.includeFlowVector());
                    }
                }
                
                else
                {
                    final eltabex.legacy_2012_1.domain.output.Slice volume;
                    final IQuantity qnew;
                    
                    volume =
                        (eltabex.legacy_2012_1.domain.output.Slice)
                        o;
                    qnew = fromLegacy(volume.getQuantity());
                    if (qnew != null)
                    {
                        sliceNew =
                            new Slice(
                                qnew,
                                volume.includeFlowVector());
                    }
                }
                // The null is added rather than skipped, so listNew has one entry per legacy
                // member, including failed ones.
                listNew.add(sliceNew);
            }
        }
        
        return listNew;
    }


    /**
     * Recursively copies a legacy profile tree into listNew. Non-composite members must be
     * ProfRec, or the cast throws.
     */
    private ProfList fromLegacy(
        final eltabex.legacy_2012_1.domain.output.ProfList list,
        final ProfList listNew)
    {
        for (final IPyroObject o : list.getMembers())
        {
            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.ProfList
                    listInner;
                
                listInner =
                    (eltabex.legacy_2012_1.domain.output.ProfList)
                    o;

                listNew.add(
                    fromLegacy(
                        listInner,
                        new ProfList(
                            listInner.getName())));
            }
            else
            {
                // fromLegacy(ProfRec) may return null, and that null is added as a member like any
                // other.
                listNew.add(
                    fromLegacy(
                        (ProfRec) o));
            }
        }
        
        return listNew;
    }

    
    /**
     * Returns null when the record's quantity has no current counterpart. The quantity is
     * converted twice, once for the test and once for the constructor, so that conversion must
     * give the same answer both times.
     */
    private eltabex.domain.output.ProfRec fromLegacy(
        final eltabex.legacy_2012_1.domain.output.ProfRec rec)
    {
        final eltabex.domain.output.ProfRec returnValue;
        
        if (fromLegacy(rec.getQuantity()) != null)
        {
            returnValue = new eltabex.domain.output.ProfRec(
                rec.getName(),
                rec.getIOR(),
                fromLegacy(rec.getQuantity()),
                ConvertUtil.c(rec.getPoint()));
        }
        else
            returnValue = null;
        
        return returnValue;
    }

    /**
     * Recursively copies a legacy statistics tree into mgrNew. Non-composite members must be
     * IMeasurementStat, or the cast throws.
     */
    private StatisticMgr fromLegacy(
        final eltabex.legacy_2012_1.domain.output.StatisticMgr mgr,
        final StatisticMgr mgrNew)
    {
        for (final IPyroObject o : mgr.getMembers())
        {
            if (o instanceof Composite)
            {
                final eltabex.legacy_2012_1.domain.output.StatisticMgr
                    innerMgr;
                
                innerMgr =
                    (eltabex.legacy_2012_1.domain.output.StatisticMgr)
                    o;

                mgrNew.add(
                    fromLegacy(
                        innerMgr,
                        new StatisticMgr(
                            innerMgr.getName())));
            }
            else
            {
                mgrNew.add(
                    fromLegacy(
                        (IMeasurementStat) o));
            }
        }
        
        return mgrNew;
    }

    
    /**
     * Returns null for an unknown statistic type or an unconvertible quantity. The caller adds
     * that null anyway.
     */
    private eltabex.domain.output.IMeasurementStat fromLegacy(
        final IMeasurementStat msrStat)
    {
        AMsrStat newMsrStat;
        
        newMsrStat = null;
        if (msrStat instanceof GasMsrStat)
        {
            final GasMsrStat gasMsrStat;
            final IQuantity quantity;
            
            gasMsrStat = (GasMsrStat) msrStat;
            quantity = fromLegacy(gasMsrStat.getQuantity());
            if (quantity != null)
            {
                newMsrStat = new eltabex.domain.output.GasMsrStat(
                    gasMsrStat.getName(),
                    quantity,
                    fromLegacy(gasMsrStat.getGeom()),
                    gasMsrStat.getStats());
            }
        }
        else if (msrStat instanceof SolidMsrStat)
        {
            final SolidMsrStat solidMsrStat;
            final List<
                eltabex.domain.boundcond.surf.Surface> surfaces;
            final IQuantity quantity;
            
            solidMsrStat = (SolidMsrStat) msrStat;
            surfaces =
                new ArrayList
                <eltabex.domain.boundcond.surf.Surface>();
            // Each surface must already be registered in d_delayLoadMap, or get(source) returns
            // null and the next call throws NullPointerException. The surfaces are resolved before
            // the quantity is checked, so a missing surface fails even when the stat would have
            // been dropped.
            for (final Surface source :
                solidMsrStat.getSurfaces())
            {
                surfaces.add((eltabex.domain.boundcond.surf.Surface)
                    d_delayLoadMap.get(source).get());
            }
            
            quantity = fromLegacy(solidMsrStat.getQuantity());
            if (quantity != null)
            {
                newMsrStat = new eltabex.domain.output.SolidMsrStat(
                    solidMsrStat.getName(),
                    quantity,
                    fromLegacy(solidMsrStat.getGeom()),
                    surfaces,
                    solidMsrStat.getStats());
            }
        }
        
        return newMsrStat;
    }

    /**
     * Grid geometries are created with a null grid and filled in later. All other geometries come
     * straight from the dictionary and are null when they have not been converted.
     */
    private IGeom fromLegacy(
        final eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom old)
    {
        final IGeom returnValue;
        
        if (old instanceof StatGeom.GridGeom)
        {
        	final StatGeom.GridGeom grid_old;
        	final eltabex.domain.output.StatGeom.GridGeom grid;
            
        	grid_old = (StatGeom.GridGeom) old;
        	// The grid argument is null here, so until the delayed load runs the new GridGeom has
        	// no grid.
        	grid = new eltabex.domain.output.StatGeom.GridGeom(null);
        	try
            {
                final Field field;
                
                // The grid field is filled in later, once the referenced grid is converted.
                field = eltabex.domain.output.StatGeom.GridGeom.class.
                    getDeclaredField("grid");
                registerForDelayLoad(
                    grid,
                    field,
                    grid_old.grid);
            }
            catch (final Throwable e)
            {
                // Any reflection failure, such as the field not being found, aborts the whole
                // conversion.
                throw new RuntimeException(e);
            }
            returnValue = grid;
        }
        else
        {
            returnValue = (IGeom) d_dictionary.get(old);
        }
        
        return returnValue;
    }


    private IPropsSrc fromLegacy(
        final eltabex.legacy_2012_1.melvotra.scene3d.geom.IPropsSrc old)
    {
        return (IPropsSrc) d_dictionary.get(old);
    }


    private IUVObj fromLegacy(
        final ITexCoordGenerator old)
    {
        return (IUVObj) d_dictionary.get(old);
    }

    private Image fromLegacy(
        final eltabex.legacy_2012_1.melvotra.image.Image image)
    {
        return (Image) d_dictionary.get(image);
    }
    

   
   
    /**
     * optionsNew is ignored; a new instance is always returned, built from the legacy flags in the
     * same constructor order.
     */
    private RasterizationOptions fromLegacy(
        final eltabex.legacy_2012_1.domain.rasterization.RasterizationOptions
            options,
        final RasterizationOptions optionsNew)
    {
        return new RasterizationOptions(
            options.immersedBoundary,
            options.largeBlocks,
            options.mergeIdentical,
            options.separateDisconnected,
            options.ignoreMergeNames,
            options.forceThicken,
            options.geomGroups,
            options.rasterizeAligned);
    }
    
   
    /**
     * The legacy textures are not read here. The result is the given copy plus every material that
     * toMaterial added to d_appearanceCache, so this must run after all the toMaterial calls.
     */
    private MaterialDB fromLegacy(
        final TextureDB old,
        final MaterialDB copy)
    {
        for (final eltabex.domain.appearance.Material mat :
            d_appearanceCache.getAddedMaterials())
        {
            copy.add(mat);
        }
        return copy;
    }


    private eltabex.domain.appearance.Material toMaterial(
        final Color color,
        final Texture texture,
        final TextureInfo info)
    {
        // Converts the texture's image through the dictionary. An image that was not converted
        // becomes null.
        return toMaterial(
            color,
            fromLegacy(
                texture.getImage()),
            info);
    }
    
    
    /**
     * Builds a repeated texture with the given color and the third MatAttrs value set to 1.
     * Returns whatever the cache's add gives back, which may be an existing equal material rather
     * than newMat.
     */
    private eltabex.domain.appearance.Material toMaterial(
        final Color color,
        final Image image,
        final TextureInfo info)
    {
        final melvotra.scene3d.geom.Texture textureNew;
        final MatAttrs attrs;
        final eltabex.domain.appearance.Material newMat;
        
        textureNew =
            melvotra.scene3d.geom.Texture.repeated(
                image);
        attrs =
            new MatAttrs(
                color,
                textureNew,
                1.);
        
        newMat =
            new eltabex.domain.appearance.Material(
                info.getTexID(),
                attrs,
                ConvertUtil.c(info.getWidth()),
                ConvertUtil.c(info.getHeight()));
        
        return d_appearanceCache.add(newMat);
    }
 

    
    /**
     * Only the mode and FDS file path carry over, and runNew is ignored. A mode other than the
     * three listed, including null, returns null.
     */
    private FDSRun fromLegacy(final eltabex.legacy_2012_1.domain.FDSRun run,
            final FDSRun runNew) {
        FDSRun returnValue = null;
        if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.SINGLE) {
            returnValue = new eltabex.domain.FDSRun(eltabex.domain.FDSRun.Mode.SINGLE,
                    run.fdsFilepath);
        } else if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.PARALLEL) {
            returnValue = new eltabex.domain.FDSRun(
                    eltabex.domain.FDSRun.Mode.PARALLEL, run.fdsFilepath);
        } else if (run.mode == eltabex.legacy_2012_1.domain.FDSRun.Mode.CLUSTER) {
            returnValue = new eltabex.domain.FDSRun(
                    eltabex.domain.FDSRun.Mode.CLUSTER, run.fdsFilepath);
        }
        return returnValue;
    }
    
    /**
     * A null legacy options object gives null. Otherwise only the last FDS location and the hosts
     * are copied.
     */
    private FDSClusterOptions fromLegacy(
        final eltabex.legacy_2012_1.domain.FDSClusterOptions options,
        final FDSClusterOptions optionsNew)
    {
        final FDSClusterOptions returnValue;
        if (options == null)
            returnValue = null;
        else {
            returnValue = new FDSClusterOptions(
                    options.lastFDSLocation,
                    options.hosts);
        }
        return returnValue;
    }
 
    
    /**
     * Adds one record to archiveNew for each legacy record, keeping the name and creation date. An
     * unrecognised method becomes a null method on the record instead of dropping the record.
     */
    private ResultsArchive fromLegacy(
        final eltabex.legacy_2012_1.domain.ResultsArchive archive,
        final ResultsArchive archiveNew)
    {
        ResultsArchive.IMethod newMethod;
        
        for (final eltabex.legacy_2012_1.domain.ResultsArchive.Record record :
            archive.getAllRecords())
        {
            newMethod = null;
            if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Directory)
            {
                newMethod = ResultsArchive.DIRECTORY;
            }
            else if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Uncompressed)
            {
                newMethod = ResultsArchive.UNCOMPRESSED;
            }
            else if (record.method instanceof
                eltabex.legacy_2012_1.domain.ResultsArchive.Compressed)
            {
                newMethod = ResultsArchive.COMPRESSED;
            }
            
            archiveNew.addArchive(
                new ResultsArchive.Record(
                    record.name,
                    newMethod,
                    record.dateCreated));
        }
        
        return archiveNew;
    }

    // Sorts the members of every manager holding named objects, except geometry and grid managers.
    private void sortManagers(final Serialized model)
    {
        Class type;
        
        // Iterates over a copy so that reorder calls cannot change the list being walked.
        for (final eltabex.domain.Composite composite :
            new ArrayList<eltabex.domain.Composite>(
                eltabex.domain.Hierarchy.flatten(
                    eltabex.PyroMod.getMembers(model, true),
                    eltabex.domain.Composite.class)))
        {
            type = composite.getType();
            // isAssignableFrom is called on type, so any manager whose type is FDSObject, Grid or
            // one of their supertypes is skipped. Subtypes of those classes are not skipped.
            if (!type.isAssignableFrom(eltabex.domain.geom.FDSObject.class) &&
                !type.isAssignableFrom(eltabex.domain.Grid.class) &&
                INamed.class.isAssignableFrom(type))
            {
                composite.reorder(
                    Util.sort(
                        composite.getMembers()));
            }
        }
    }

}
