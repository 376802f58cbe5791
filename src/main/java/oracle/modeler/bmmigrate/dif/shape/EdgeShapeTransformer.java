/*
 * Turns a parsed diagram edge into a graph edge: it records the mapping, copies preferences, adds
 * waypoints and attaches the edge to its parent, then sets the semantic bridge, connection points
 * and internal shapes. Internal shapes with a name mapping become label nodes. Each label's
 * position is stored relative to an anchor on the route, chosen per label from the source, the
 * middle or the destination. Subclasses register the anchorage and name mappings in their
 * constructors.
 */
package oracle.modeler.bmmigrate.dif.shape;

import ilog.views.IlvPoint;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.diagram.dif.GraphEdge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.GraphNode;
import oracle.diagram.dif.Point;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPDiagramEdge;
import oracle.diagram.oppparse.OPPDiagramShape;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;
import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.preference.BasePreferences;

public class EdgeShapeTransformer extends DIFShapeTransformer {
    public enum Anchor {
        SOURCE,
        CENTER,
        DESTINATION
    }
    /**
     * Maps each label type name to its anchor end. It is filled only through
     * registerLabelShapeAnchorage, and names absent from it anchor at the source.
     */
    private final Map<String,Anchor> _anchorage = new HashMap<String,Anchor>();
    
    public EdgeShapeTransformer( String domainPrefix ) {
        super(domainPrefix);

        // Name and stereotype labels anchor at the middle of the route; a later registration by a
        // subclass replaces these entries.
        registerLabelShapeAnchorage("name", Anchor.CENTER);
        registerLabelShapeAnchorage("stereotype", Anchor.CENTER);
        
        DisplayPreferencesTransformer dpt = getDisplayPreferencesTransformer();
        dpt.registerPreferenceMapping("edgeType", BasePreferences.EDGE_TYPE);
    }

	protected final void registerLabelShapeAnchorage( String labelShapeName, Anchor anchorage ) {
		_anchorage.put(labelShapeName, anchorage);
	} // registerLabelShapeAnchorage()
	
	protected final Point getLabelAnchorPoint( String labelShapeName, Point ps, Point pm, Point pd ) {
		// Unregistered names fall back to SOURCE, so the switch always returns one of the three
		// given points.
		Anchor anchor = _anchorage.get(labelShapeName);
		if (null == anchor) {
			anchor = Anchor.SOURCE;
		}
		
		switch (anchor) {
		case SOURCE:
			return ps;
			
		case CENTER:
			return pm;
			
		case DESTINATION:
			return pd;
			
		default:
			return null;	
		}
	} // getLabelAnchorPoint()
    
    public GraphElement transformShape( DIFDiagramVisitor visitor, OPPTopLevelShape shape ) {
        OPPDiagramEdge edge = (OPPDiagramEdge)shape;
        OPPDiagram oppDiagram = OPPDiagram.getDiagram(edge);

        GraphEdge e = new GraphEdge();
        visitor.addDIFMapping(edge, e);

        mapPreferences(visitor, edge, e);
        
        List<Point2D> points = edge.getCurrentRoute().getPoints();

        // The parent, whether a shape or the diagram, must already have been transformed and
        // mapped, because its graph element receives the edge.
        GraphElement parent = visitor.getDIFMapping(edge.getParent());
        
        // the edge may be contained within the diagram itself, rather than within another shape;
        // in that case its waypoints are offset by the diagram's top-left corner.
        if (edge.getParent() != oppDiagram) {
            for( Point2D point : points ) {
                e.addWaypoint(DIFUtil.toDIFPoint(point));
            }
            // An edge inside a shape is handed to that shape's transformer, which picks the
            // container (for example, a classifier's body compartment). Without a transformer, the
            // edge goes straight into the mapped parent.
            DIFShapeTransformer t = visitor.getShapeTransformer((OPPTopLevelShape)edge.getParent());
            if (null != t) {
                t.addChild(visitor, (OPPTopLevelShape)edge.getParent(), parent, e);
            } else {
                parent.addContained(e);
            }
        } else {
            Point2D diagramTL = oppDiagram.getDiagramTopLeft();
            for( Point2D point : points ) {
                // With a diagram top-left of (-50,-20), a route point of (10,10) becomes
                // (-40,-10).
                e.addWaypoint(DIFUtil.toDIFPoint(new IlvPoint((float)(diagramTL.getX() + point.getX()), 
                                                              (float)(diagramTL.getY() + point.getY()))));
            }
            parent.addContained(e);
        }

        e.setSemanticModel(createSemanticModelBridge(visitor, edge));
        
        transformConnectionPoints(visitor, edge, e);
        
        // Runs last, after the waypoints are in place, because each label position is computed
        // from them.
        transformInternalShapes(visitor, edge, e);
        
        return e;
    } // transformShape()
    
    protected void transformInternalShapes( final DIFDiagramVisitor visitor, final OPPDiagramEdge oppEdge,
                                            final GraphEdge difEdge ) {
        for(OPPDiagramShape s : oppEdge.getInternalShapes()) {
            transformInternalShape(visitor, difEdge, s);
        }
    } // transformInternalShapes()
    
    protected GraphNode transformInternalShape( final DIFDiagramVisitor visitor, final GraphElement parentDIFElement,
                                          final OPPDiagramShape internalShape ) {
        String name = internalShape.getName();
        // Internal shapes without a name mapping are skipped and yield null.
        String mapping = getInternalShapeMapping(name);

        if (null != mapping) {
            GraphNode n = new GraphNode();
            SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
            ssmb.setTypeInfo(mapping);
            n.setSemanticModel(ssmb);

            List<Point> waypoints = new ArrayList<Point>();
            for( Iterator<Point> i = ((GraphEdge)parentDIFElement).waypoints(); i.hasNext(); ) {
                waypoints.add(i.next());
            }

            /* Compute relative position. */
            Point ps, pm;
            // The edge needs at least one waypoint, or this get throws an
            // IndexOutOfBoundsException.
            ps = waypoints.get(0);
            Point2D p = internalShape.getPosition();
            // The label position is first made absolute by adding the first waypoint, then made
            // relative to its anchor. With position (10,5), first waypoint (100,200) and a CENTER
            // anchor at (150,200), the label ends at (110,205) - (150,200) = (-40,5).
            p.setLocation(p.getX() + ps.getX(), p.getY() + ps.getY());
            Point pd = waypoints.get(waypoints.size() - 1);

            // With an odd count, the middle waypoint is the center. With an even count above two,
            // the center is the midpoint of indices n/2-1 and n/2, for example indices 1 and 2 of
            // 4.
            if (waypoints.size() % 2 == 1) {
                pm = waypoints.get(waypoints.size() / 2);   // 1 -> 0, 3 -> 1, 5 -> 2, 7 -> 3, 9 -> 4
            } else if (waypoints.size() > 2) {
                // midpoint of the middle segment
                Point pm1 = waypoints.get((waypoints.size() / 2) - 1);
                Point pm2 = waypoints.get(waypoints.size() / 2);
                pm = new Point((pm1.getX() + pm2.getX()) / 2.0, (pm1.getY() + pm2.getY()) / 2.0);
            } else {
                // single line segment
                Point pm1 = waypoints.get(0);
                Point pm2 = waypoints.get(1);
                pm = new Point((pm1.getX() + pm2.getX()) / 2.0, (pm1.getY() + pm2.getY()) / 2.0);
            }

            n.setPosition(translateLabelPoint(DIFUtil.toDIFPoint(p), mapping, ps, pm, pd));

            parentDIFElement.addContained(n);

            return n;
        }

        return null;
    } // transformInternalShape()

	private Point translateLabelPoint( Point point, String name, Point ps, Point pm, Point pd ) {
		Point origin = getLabelAnchorPoint(name, ps, pm, pd);
		// Subtracting the anchor point gives the label's offset from that anchor.
		return new Point(point.getX() - origin.getX(), point.getY() - origin.getY());
	}
} // class EdgeShapeTransformer
