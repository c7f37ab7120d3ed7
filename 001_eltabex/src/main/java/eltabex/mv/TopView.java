/*
 * A plain stand-in for the 3D view: it shows the model from above (x to the right, y up, 50
 * pixels a metre, origin at the lower left) and feeds mouse points on the ground plane to the
 * active drawing tool. The 3D renderer itself is not part of this program.
 */
package eltabex.mv;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import eltabex.EltaBex;
import eltabex.EltaBexColors;
import eltabex.PyroMod;
import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.FDSObject;
import eltabex.domain.geom.Obstruction;
import eltabex.mv.displays.DisplayFilter;
import eltabex.mv.displays.EventResult;
import eltabex.mv.displays.GeomDisplayMgr;
import eltabex.mv.displays.LabelMgr;
import eltabex.mv.tools.ADrawTool;
import eltabex.mv.tools.DrawExtrudedPolyTool;
import eltabex.mv.tools.DrawProps;

import melvotra.geometry.Plane;
import melvotra.geometry.objs.AABoxGeom;
import melvotra.geometry.objs.ExtrudedPoly;
import melvotra.geometry.objs.GeomGroup;
import melvotra.geometry.objs.IGeom;
import melvotra.geometry.objs.ILinearCurve;
import melvotra.geometry.objs.IPolygon;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.nativebuffered.GeomDisplay;
import melvotra.scene3d.nativebuffered.ModelScene;
import melvotra.scene3d.nativebuffered.StringRenderer;
import melvotra.scene3d.navtools.IToolController;
import melvotra.units.UnitAABox;
import melvotra.units.UnitPoint3D;

/**
 * Acts as both tool controller and draw listener for one extruded-polygon tool. Mouse and key
 * events go into that tool's click history, the tool reports preview geometry back through
 * geomUpdated, and finished turns the preview into an obstruction.
 */
public class TopView extends JPanel implements IToolController, ADrawTool.IDrawListener
{
    /**
     * Pixels per model unit. With the 20-pixel margin, world x = 1 lands at screen x 70.
     */
    public static final double SCALE = 50;

    public TopView()
    {
        setBackground(Color.BLACK);
        // The panel must be focusable for the key listener to get Escape and other keys;
        // mousePressed requests focus for the same reason.
        setFocusable(true);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                requestFocusInWindow();
                // The press point is kept so that a drag starting on an empty history can put it
                // in first.
                d_pressPt = toWorld(e.getX(), e.getY());
                d_dragged = false;
                // Whether an event is the popup trigger depends on the platform. Where the trigger
                // comes on release instead, mouseReleased only skips adding a point.
                if (e.isPopupTrigger() && d_tool != null)
                {
                    d_tool.createContextMenu().show(TopView.this, e.getX(), e.getY());
                }
            }

            public void mouseDragged(MouseEvent e)
            {
                if (d_tool != null)
                {
                    // On an empty history the press point goes in first, with the same flags a
                    // release without a drag would pass. The drag then starts where the button
                    // went down.
                    if (d_tool.getClickHistory().size() == 0)
                    {
                        d_tool.getClickHistory().addPoint(d_pressPt, false, true);
                    }
                    d_dragged = true;
                    d_tool.getClickHistory().addPoint(toWorld(e.getX(), e.getY()), true, false);
                }
            }

            public void mouseReleased(MouseEvent e)
            {
                // Only left-button releases that are not popup triggers add a point. They pass
                // whether a drag happened since the press.
                if (d_tool != null && !e.isPopupTrigger() && e.getButton() == MouseEvent.BUTTON1)
                {
                    d_tool.getClickHistory().addPoint(toWorld(e.getX(), e.getY()), d_dragged, true);
                }
            }

            public void mouseMoved(MouseEvent e)
            {
                // Moves add points only once the history has some, so hovering before the first
                // click adds nothing.
                if (d_tool != null && d_tool.getClickHistory().size() > 0)
                {
                    d_tool.getClickHistory().addPoint(toWorld(e.getX(), e.getY()), false, false);
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                if (d_tool != null)
                {
                    d_tool.keyPressed(e);
                }
            }
        });
    }

    /**
     * Shows the model: a display at each device and HVAC object and a label with its name, kept
     * up to date with the model's events.
     */
    public void setModel(final PyroMod model)
    {
        // A fresh scene replaces the old one, so the displays of a previous model no longer paint.
        d_scene = new ModelScene();
        final GeomDisplayMgr baseMgr = new GeomDisplayMgr(model, d_scene, d_filter);
        final LabelMgr labelMgr = new LabelMgr(model, d_scene, baseMgr, d_filter);
        labelMgr.updateColors(d_colors);
        // baseMgr.addAll runs before labelMgr.addAll, and each event batch reaches baseMgr first.
        // This way the base displays exist before the labels that are placed relative to them.
        baseMgr.addAll();
        labelMgr.addAll();
        // Each batch of model events updates both managers and then repaints. The EventResult
        // handed to the label manager is new each time and is not read afterwards.
        model.getEvents().addObserver(events -> {
            baseMgr.processEvents(events);
            labelMgr.processEvents(events, new EventResult<IPyroGeomSrc>());
            repaint();
        });
        repaint();
    }

    public ModelScene getScene()
    {
        return d_scene;
    }

    public DisplayFilter getFilter()
    {
        return d_filter;
    }

    public JLabel getStatusLabel()
    {
        return d_status;
    }

    /**
     * Starts the extruded polygon tool, or toggles it when it is already in use.
     */
    public DrawExtrudedPolyTool useExtrudedPolyTool()
    {
        // The first call makes the tool and registers this view as its draw listener. Later calls
        // only call toggle, which tells the tool's toggle listeners, and the same tool is returned
        // each time.
        if (d_tool == null)
        {
            d_tool = new DrawExtrudedPolyTool(this, d_drawProps);
            d_tool.addDrawListener(this);
        }
        else
        {
            d_tool.toggle();
        }
        requestFocusInWindow();
        return d_tool;
    }

    /**
     * Inverse of sx and sy: it removes the 20-pixel margin and flips y so it grows upward. For
     * example, on a 520-pixel-high panel, pixel (70, 450) gives world (1, 1, 0).
     */
    public Point3d toWorld(int x, int y)
    {
        return new Point3d((x - 20) / SCALE, (getHeight() - 20 - y) / SCALE, 0);
    }

    /**
     * Rounds to the nearest pixel, so toWorld(sx(x)) can differ from x by up to 0.01 units.
     */
    private int sx(double x)
    {
        return (int)Math.round(x * SCALE) + 20;
    }

    private int sy(double y)
    {
        // Uses the current height, so the world origin stays 20 pixels above the bottom edge when
        // the panel is resized.
        return getHeight() - 20 - (int)Math.round(y * SCALE);
    }

    // IToolController

    public Plane getWorkingPlane()
    {
        // Always the z = 0 plane with its normal up, which matches toWorld always returning z = 0.
        return new Plane(new Point3d(), new Vector3d(0, 0, 1));
    }

    public void setStatusMessage(String msg)
    {
        d_status.setText(msg);
    }

    // IDrawListener

    public void geomUpdated(int paintId, IGeom geom, IPropsSrc props)
    {
        // Only one preview is kept, so the latest geometry from any paint id replaces the earlier
        // one. No repaint is requested here.
        d_preview = geom;
    }

    public void geomRemoved(int paintId)
    {
        // The preview is cleared whatever paint id was removed.
        d_preview = null;
    }

    /**
     * A finished shape becomes an obstruction of the model.
     */
    public void finished(ADrawTool tool, boolean created)
    {
        // The preview is taken and cleared before the checks, so even a cancelled or empty finish
        // leaves no green shape.
        IGeom geom = d_preview;
        d_preview = null;
        if (!created || geom == null)
        {
            return;
        }
        String name = EltaBex.getApp().getMediator().getNames(Obstruction.class).generateName();
        Obstruction obs;
        // Anything that is not an ExtrudedPoly must be an AABoxGeom. Its corners become a
        // UnitAABox in Geometry.LU with no surfaces.
        if (geom instanceof ExtrudedPoly)
        {
            obs = new Obstruction(name, (ExtrudedPoly)geom);
        }
        else
        {
            AABoxGeom b = (AABoxGeom)geom;
            obs = new Obstruction(name, new UnitAABox(b.min.x, b.min.y, b.min.z, b.max.x, b.max.y, b.max.z,
                eltabex.geom.Geometry.LU), new eltabex.domain.boundcond.surf.Surface[0]);
        }
        // paintComponent reads this same obstruction list, so the repaint draws the new shape in
        // light gray.
        EltaBex.getApp().getMediator().getSerialized().obstructions.add(obs);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        // Obstructions come from the application's serialized model, not from the scene. Those
        // with a shape draw their polygon outline, the others their box from the x and y of min
        // and max, and z is dropped.
        for (FDSObject obj : EltaBex.getApp().getMediator().getSerialized().obstructions.flatten(FDSObject.class))
        {
            g2.setColor(Color.LIGHT_GRAY);
            if (obj instanceof Obstruction && ((Obstruction)obj).getShape() != null)
            {
                drawCurve(g2, ((Obstruction)obj).getShape().getPoly());
            }
            else if (obj instanceof Obstruction)
            {
                UnitPoint3D min = ((Obstruction)obj).getGeom().getMin(), max = ((Obstruction)obj).getGeom().getMax();
                drawBox(g2, min.x, min.y, max.x, max.y);
            }
        }
        // Name labels are drawn as text and every other visible display as a 5-pixel square
        // centred on its location; selected ones are yellow.
        for (GeomDisplay d : d_scene.getDisplays())
        {
            Point3d p = d.getWorldLocation();
            if (d instanceof StringRenderer && d.isVisible())
            {
                StringRenderer sr = (StringRenderer)d;
                g2.setFont(g2.getFont().deriveFont((float)sr.getRenderer().getFontSize()));
                g2.setColor(d.isSelected() ? Color.YELLOW : sr.getRenderer().getFontColor());
                // Centred labels move left by half the text width, and other offsets move right by
                // padding[1]. For example, a centred label 40 pixels wide starts 20 pixels left of
                // its point.
                int w = sr.getOffset() == StringRenderer.Offset.CENTER ? g2.getFontMetrics().stringWidth(sr.getString()) / 2 : -sr.getRenderer().getPadding()[1];
                // The baseline sits padding[0] pixels above the point.
                g2.drawString(sr.getString(), sx(p.x) - w, sy(p.y) - sr.getRenderer().getPadding()[0]);
            }
            else if (!(d instanceof StringRenderer) && d.isVisible())
            {
                g2.setColor(d.isSelected() ? Color.YELLOW : Color.LIGHT_GRAY);
                g2.fillRect(sx(p.x) - 2, sy(p.y) - 2, 5, 5);
            }
        }
        // The preview is drawn last, so it lies on top, in green with a 3-pixel stroke.
        if (d_preview != null)
        {
            g2.setColor(Color.GREEN);
            g2.setStroke(new BasicStroke(3));
            drawGeom(g2, d_preview);
        }
    }

    private void drawGeom(Graphics2D g2, IGeom geom)
    {
        // Groups are drawn by recursing into their parts. Types not listed here draw nothing.
        if (geom instanceof GeomGroup)
        {
            for (IGeom part : ((GeomGroup)geom).getGeoms())
            {
                drawGeom(g2, part);
            }
        }
        else if (geom instanceof ILinearCurve)
        {
            drawCurve(g2, (ILinearCurve)geom);
        }
        else if (geom instanceof ExtrudedPoly)
        {
            drawCurve(g2, ((ExtrudedPoly)geom).getPoly());
        }
        else if (geom instanceof AABoxGeom)
        {
            AABoxGeom b = (AABoxGeom)geom;
            drawBox(g2, b.min.x, b.min.y, b.max.x, b.max.y);
        }
    }

    private void drawBox(Graphics2D g2, double minX, double minY, double maxX, double maxY)
    {
        // Screen y grows downward, so the top edge comes from maxY and the height is sy(minY) -
        // sy(maxY). For example, y from 0 to 2 on a 520-pixel panel gives top 400 and height 100.
        g2.drawRect(sx(minX), sy(maxY), sx(maxX) - sx(minX), sy(minY) - sy(maxY));
    }

    private void drawCurve(Graphics2D g2, ILinearCurve c)
    {
        int n = c.getNumVerts();
        // Open curves draw n - 1 segments, and polygons also draw the closing segment back to
        // vertex 0 through the modulo. For example, a 3-vertex polygon gives 3 lines and a
        // 3-vertex open curve gives 2.
        for (int i = 0; i < n - 1 || (c instanceof IPolygon && i < n); i++)
        {
            Point3d a = c.getVert(i), b = c.getVert((i + 1) % n);
            g2.drawLine(sx(a.x), sy(a.y), sx(b.x), sy(b.y));
        }
    }

    private final JLabel d_status = new JLabel(" ");
    private final DisplayFilter d_filter = new DisplayFilter();
    private final EltaBexColors d_colors = new EltaBexColors();
    /**
     * Starts as an empty scene, so paintComponent can run before setModel.
     */
    private ModelScene d_scene = new ModelScene();
    private final DrawProps d_drawProps = new DrawProps();
    /**
     * Made by the first useExtrudedPolyTool call; until then the mouse and key handlers do
     * nothing.
     */
    private DrawExtrudedPolyTool d_tool;
    /**
     * The latest geometry the tool reported, drawn in green and taken by finished.
     */
    private IGeom d_preview;
    private Point3d d_pressPt;
    /**
     * Reset on each press and set by mouseDragged; it tells the release whether a drag came before
     * it.
     */
    private boolean d_dragged = false;
}
