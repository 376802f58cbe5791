// Stand-in for the BM diagram reader: parses a diagram file in the format the README describes.
package oracle.diagram.oppparse;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public final class OPPDiagramParser
{
  private final Map<String, OPPTopLevelShape> m_shapes = new HashMap<String, OPPTopLevelShape>();
  private final Map<String, OPPConnectionPoint> m_points = new HashMap<String, OPPConnectionPoint>();
  private final Map<OPPDiagramEdge, XMLElement> m_edges = new LinkedHashMap<OPPDiagramEdge, XMLElement>();

  private OPPDiagramParser()
  {
  }

  /**
   * Throws IllegalArgumentException for a missing or malformed document.
   */
  public static OPPDiagram parseDiagram(XMLDocument document)
  {
    if (document == null)
      throw new IllegalArgumentException("No diagram document");
    XMLElement root = document.getDocumentElement();
    if (!"diagram".equals(root.getLocalName()))
      throw new IllegalArgumentException("Not a diagram: <" + root.getLocalName() + ">");
    XMLElement print = OPPParseUtil.getNamedChild(root, null, "printSettings");
    if (print == null)
      throw new IllegalArgumentException("The diagram has no <printSettings>");
    OPPDiagram diagram = new OPPDiagram(new Point2D.Float(number(root, "left"), number(root, "top")),
                                        new OPPDisplayPreferences(OPPParseUtil.getNamedChild(root, null, "displayPreferences")),
                                        new OPPPrintSettings(dimension(print), insets(print), Boolean.parseBoolean(print.getAttribute("portrait"))));
    OPPDiagramParser parser = new OPPDiagramParser();
    parser.parseShapes(root, diagram, diagram.m_shapes);
    // the ends of an edge may come later in the file
    for (Map.Entry<OPPDiagramEdge, XMLElement> edge : parser.m_edges.entrySet())
      edge.getKey().m_route = parser.parseRoute(edge.getValue());
    return diagram;
  }

  private void parseShapes(XMLElement parent, OPPContainer container, List<OPPTopLevelShape> shapes)
  {
    for (XMLElement child : parent.getChildElements(null))
    {
      String id = child.getAttribute("id");
      OPPTopLevelShape shape;
      if ("node".equals(child.getLocalName()))
      {
        OPPDiagramNode node = new OPPDiagramNode(id, number(child, "x"), number(child, "y"), dimension(child), container);
        for (XMLElement state : child.getChildElements("state"))
          node.m_stateData.put(OPPShapeState.valueOf(state.getAttribute("name")),
                               new OPPShapeStateData(dimension(state), insets(state), state));
        shape = node;
      }
      else if ("edge".equals(child.getLocalName()))
      {
        OPPDiagramEdge edge = new OPPDiagramEdge(id, container);
        m_edges.put(edge, child);
        shape = edge;
      }
      else
        continue;
      shape.m_reference = new OPPElementReference(child.getAttribute("type"), child.getAttribute("element"));
      XMLElement graphical = OPPParseUtil.getNamedChild(child, null, "graphicalProperties");
      shape.m_graphicalProperties = graphical == null ? null : new OPPGraphicalProperties(graphical);
      shape.m_displayPreferences = new OPPDisplayPreferences(OPPParseUtil.getNamedChild(child, null, "displayPreferences"));
      shape.m_displayData = new OPPPropertyModel(shape, OPPParseUtil.getNamedChild(child, null, "displayData"));
      String state = child.getAttribute("state");
      shape.m_state = state == null ? OPPShapeState.NORMAL : OPPShapeState.valueOf(state);
      for (XMLElement point : child.getChildElements("connectionPoint"))
      {
        OPPConnectionPoint cp = new OPPConnectionPoint(new Rectangle2D.Float(number(point, "x"), number(point, "y"),
                                                                             number(point, "width"), number(point, "height")));
        shape.m_connectionPoints.add(cp);
        m_points.put(id + "/" + point.getAttribute("id"), cp);
      }
      for (XMLElement internal : child.getChildElements("internalShape"))
        shape.m_internalShapes.add(new OPPDiagramShape(internal.getAttribute("name"), number(internal, "x"),
                                                       number(internal, "y"), dimension(internal)));
      m_shapes.put(id, shape);
      shapes.add(shape);
      parseShapes(child, shape, shape.m_contents);
    }
  }

  private OPPDiagramEdge.Route parseRoute(XMLElement edge)
  {
    List<Point2D> points = new ArrayList<Point2D>();
    for (XMLElement point : edge.getChildElements("point"))
      points.add(new Point2D.Float(number(point, "x"), number(point, "y")));
    if (points.size() < 2)
      throw new IllegalArgumentException("Edge " + edge.getAttribute("id") + " has fewer than two points");
    String source = edge.getAttribute("source");
    String destination = edge.getAttribute("destination");
    return new OPPDiagramEdge.Route(shape(source), shape(destination), point(source, edge.getAttribute("sourcePoint")),
                                    point(destination, edge.getAttribute("destinationPoint")), points);
  }

  private OPPTopLevelShape shape(String id)
  {
    OPPTopLevelShape shape = m_shapes.get(id);
    if (shape == null)
      throw new IllegalArgumentException("No shape with id " + id);
    return shape;
  }

  private OPPConnectionPoint point(String shapeId, String pointId)
  {
    if (pointId == null)
      return null;
    OPPConnectionPoint point = m_points.get(shapeId + "/" + pointId);
    if (point == null)
      throw new IllegalArgumentException("Shape " + shapeId + " has no connection point " + pointId);
    return point;
  }

  private static float number(XMLElement element, String name)
  {
    String value = element.getAttribute(name);
    return value == null ? 0f : Float.parseFloat(value);
  }

  private static OPPDimension dimension(XMLElement element)
  {
    return new OPPDimension(number(element, "width"), number(element, "height"));
  }

  private static OPPInsets insets(XMLElement element)
  {
    return new OPPInsets(number(element, "top"), number(element, "left"), number(element, "bottom"), number(element, "right"));
  }
}
