/*
 * Writes each PartCloud that has a particle as an INIT record carrying the particle name, the
 * insertion amounts and the cloud's box as XB.
 */
package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.PartCloud;
import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.IFDSRecordRenderer;
import eltabex.io.fds.v6.FDS6Const;

import melvotra.geometry.objs.AABoxGeom;

public class PartCloudRenderer extends AFDS6UniqueRenderer  {
	
	public PartCloudRenderer(FDSNameMap nameMap) {
		super(nameMap);
	}
	
	@Override
	public void getPyroTypes(Set<Class<? extends IPyroObject>> toSet) {
		toSet.add(PartCloud.class);
	}
	
	@Override
	protected boolean render(IFDSRecordRenderer renderer, IPyroObject obj) {
		PartCloud cloud = (PartCloud) obj;
		FDSRenderRecord rec;
		
		// A cloud without a particle writes nothing and reports false.
		if(cloud.getParticle() == null) {
			return false;
		}
		
		rec = FDS6Const.newRenderRecord("INIT");
		rec.setComment(cloud.getName());
		
		rec.setValue("PART_ID", cloud.getParticle().getName());
		
		renderInsertion(rec, cloud.getInsertion());
		
		AABoxGeom geom = cloud.getGeom();
		renderXB(rec, "XB", geom.min, geom.max);
		
		renderer.render(rec, obj);
		
		return true;
	}
	
	private static void renderInsertion(FDSRenderRecord rec, PartCloud.IInsertion ins) {
		
		// One-time insertion sets a mass per volume, and periodic insertion sets an interval and a
		// mass per time. Any other insertion, null included, adds no fields.
		if(ins instanceof PartCloud.InsertOnce) {
			PartCloud.InsertOnce once = (PartCloud.InsertOnce) ins;
			rec.setValue("MASS_PER_VOLUME", once.massPerVolume, false);
			
		}else if (ins instanceof PartCloud.InsertPeriodically) {
			PartCloud.InsertPeriodically per = 
					(PartCloud.InsertPeriodically) ins;
			
			rec.setValue("DT_INSERT", per.dt, true);
			rec.setValue("MASS_PER_TIME", per.massPerTime, true);
			
		}
		
	}
}
