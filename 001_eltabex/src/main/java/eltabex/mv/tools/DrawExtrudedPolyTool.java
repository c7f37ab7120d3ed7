/*
 * Interactive drawing tool that turns points clicked on the working plane into an extruded
 * polygon, with a live preview while drawing. Each new point, extrusion change or finish calls
 * update, which rebuilds geometry via construct and sends it to paint slot 0, or removes that slot
 * when nothing can be built yet. While drawing, the preview is a line with translucent side quads;
 * a two-point drag makes a box; on finish, three or more points make an ExtrudedPoly. The
 * extrusion depth is the THICKNESS entry of the shared props, applied along the working-plane
 * normal.
 */
package eltabex.mv.tools;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import eltabex.Intl;
import eltabex.geom.Geometry;
import eltabex.gui.MenuBuilder;

import melvotra.geometry.AABox;
import melvotra.geometry.Util3D;
import melvotra.geometry.objs.AABoxGeom;
import melvotra.geometry.objs.ExtrudedPoly;
import melvotra.geometry.objs.GeomGroup;
import melvotra.geometry.objs.ICurve;
import melvotra.geometry.objs.IGeom;
import melvotra.geometry.objs.ILinearCurve;
import melvotra.geometry.objs.IPolygon;
import melvotra.geometry.objs.LineSeg;
import melvotra.geometry.objs.PolyLine;
import melvotra.geometry.objs.PolyUtil;
import melvotra.geometry.objs.Quad;
import melvotra.gui.BooleanAction;
import melvotra.gui.ValueEditor;
import melvotra.gui.guiAction;
import melvotra.scene3d.geom.IPrimProps;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.geom.PropsBuilder;
import melvotra.scene3d.navtools.IToolController;
import melvotra.scene3d.tools.MouseHistory;
import melvotra.scene3d.tools.MouseHistory.IListener;
import melvotra.scene3d.tools.MouseHistory.Point;
import melvotra.units.UnitDouble;
import melvotra.util.Pair;

public class DrawExtrudedPolyTool extends ADrawTool implements IListener, ValueEditor.IListener{
    
    private IGeom d_geom;

    public DrawExtrudedPolyTool(IToolController tc, DrawProps dp) {
        super(tc,dp);
        addToggleListener(new IToggleListener(){
            public void toolToggled(IPyroTool tool) {
                // Each toggle stores the negated thickness, flipping the extrusion side;
                // setExtrusion also rebuilds the preview.
                DrawExtrudedPolyTool.this.setExtrusion(getProps().get(DrawProps.THICKNESS).negate());
            }
        });
    }

    public Class getGeomType() {
        return ExtrudedPoly.class;
    }

    protected class FinishAction extends guiAction{
        public FinishAction() {
            super(Intl.__("Close"));
        }

        public void actionPerformed(ActionEvent e) {
            DrawExtrudedPolyTool.this.finish();
        }
    }

    protected class ChangeExtrusion extends BooleanAction{
        private boolean d_positive;

        public ChangeExtrusion(boolean positive) {
            super(positive ? Intl.__("Use positive extrusion") : Intl.__("Use negative extrusion"),
                    positive == Math.signum(getProps().get(DrawProps.THICKNESS).getValueNoUnit())>=0);
            d_positive = positive;
        }

        protected void stateChanged() {
            if(isSelected()){
                // The magnitude is kept and only the sign follows the chosen option, so picking
                // the already active side changes nothing.
                UnitDouble u = getProps().get(DrawProps.THICKNESS).abs();
                if(!d_positive)
                    u = u.negate();
                setExtrusion(u);
            }
        }
    }

    protected void addContextMenuActions(MenuBuilder b) {
        if (canComplete()) {
            b.add(new FinishAction());
            b.addSeparator();
        }

        b.addMutuallyExclusive(new ChangeExtrusion(true),new ChangeExtrusion(false));
        
        super.addContextMenuActions(b);
    }

    protected boolean canComplete() {
        // Three committed points are the fewest that can enclose a polygon.
        return getClickHistory().committedSize()>=3;
    }

    private void finishIfClosed(){
        Deque<Point> h = getClickHistory().getHistory();
        // A loop counts as closed when the last point lands on the first, which finishes the shape
        // without pressing Enter.
        if(h.size()>=3 && h.peekFirst().equals(h.peekLast()))
            finish();
    }

    public void finish() {
        getClickHistory().finalizePoints();
        update(true);
        // Passes false when construct produced nothing, e.g. finishing with only two points.
        fireFinish(d_geom!=null);
        super.finish();
    }

    public void reset() {
        fireRemove(0); // <-- Note that this assumes that we are rendering into paintid=0, so we may need a more public way to accomplish this
        d_geom = null;
        super.reset();
    }

    public void pointAdded(MouseHistory h, Point pt) {
        update(false);
        
        // A committed drag that built a box needs no further points, so it finishes at once.
        if(pt.dragged && pt.committed && d_geom instanceof AABoxGeom){
            finish();
        }else if(pt.committed)
            finishIfClosed();
    }
    
    public void keyPressed(KeyEvent e){
        // Paused so the updates from the base handler and from finish are shown in the single
        // repaint at resume.
        pauseRepaint();
        super.keyPressed(e);
        
        switch(e.getKeyCode()){
            case KeyEvent.VK_ENTER:
                finish();
                break;
        }
        
        resumeRepaint(true);
    }

    protected void setExtrusion(UnitDouble u) {
        getProps().set(DrawProps.THICKNESS, u);
        update(false);
    }

    private void update(boolean finalize){
        Pair<IGeom,IPropsSrc> rpair = construct(finalize);
        
        d_geom = rpair.v1;
        if(d_geom!=null)
            fireUpdate(0, rpair.v1, rpair.v2);
        else
            fireRemove(0);
        
        updateStatusMessage();
        repaintSurface();
    }



    private Pair<IGeom, IPropsSrc> construct(boolean finalize){
        DrawProps dp = getProps();
        
        // A single point cannot form an edge, so the caller removes any preview.
        if(getClickHistory().size()<=1)
            return new Pair(null,null);
        
        Deque<Point> h = getClickHistory().getHistory();
        Point3d pts[] = new Point3d[h.size()];
        int idx = 0;
        for(Point p : h)
            pts[idx++] = p.p;
        
        // Offset shared by the box, the side quads and the extrusion; a thickness of 2 in
        // Geometry.LU gives a vector twice the normal's length.
        Vector3d vpop = getWorkingPlane().getNormal();
        vpop.scale(dp.get(DrawProps.THICKNESS).getValue(Geometry.LU));
        
        // Two points with a drag on the last span a box from the first point to the second, raised
        // by the extrusion offset.
        if(pts.length==2 && h.peekLast().dragged){
            AABox b = new AABox();
            b.add(new Point3d[]{pts[0],pts[1],Util3D.add(pts[0],vpop)});
            return new Pair(new AABoxGeom(b),null);
        }else if(pts.length>1 && !finalize){
            // create a poly-line!
            
            ICurve c;
            if(pts.length==2)
                c = new LineSeg(pts[0],pts[1]);
            else
                c = new PolyLine(pts);
            
            List<IGeom> geoms = new ArrayList<IGeom>();
            
            geoms.add(c);
            
            // build the sides
            for(int i=0;i<((ILinearCurve)c).getNumVerts()-1;i++){
                Point3d l0 = ((ILinearCurve)c).getVert(i);
                Point3d l1 = ((ILinearCurve)c).getVert(i+1);
                Point3d r0 = Util3D.add(l0,vpop);
                Point3d r1 = Util3D.add(l1,vpop);
                geoms.add(new Quad(l0,l1,r1,r0));
            }
            
            PropsBuilder pb = new PropsBuilder();
            // Preview style: thick green edges and a green face with alpha 100 so the sides stay
            // see-through.
            pb.add(new IPrimProps.Edge(Color.GREEN, 3d, IPrimProps.DEF_STIPPLE, 0));
            pb.add(new IPrimProps.Face(new Color(0x0,0xff,0x0,100),null,0),geoms.size()-1);
            
            return new Pair(new GeomGroup(geoms),pb.finalizeProps());
            
        }else if(pts.length<3)
            return new Pair(null,null);
        
        // Reached only when finalizing with at least three points.
        IPolygon poly = PolyUtil.newPoly(pts);
        
        ExtrudedPoly p = new ExtrudedPoly(poly,vpop);
        
        return new Pair(p,null);
    }


}
