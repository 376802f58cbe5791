// Stand-in for the DIF meta model: writes a DIF diagram as XMI elements, one element to a line.
package oracle.diagram.dif;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.mof.xmi.XMLWriter;

public class DiagramLoader
{
  public boolean isMetaModelOf(Object object)
  {
    return object instanceof GraphElement;
  }

  /**
   * Writes the element and all it contains; each element and connector gets an id, by which
   * edges and connectors name each other.
   */
  public void write(Object object, XMLWriter writer) throws IOException
  {
    Map<Object, String> ids = new IdentityHashMap<Object, String>();
    assignIds((GraphElement)object, ids);
    write((GraphElement)object, writer, ids);
  }

  private static void assignIds(GraphElement element, Map<Object, String> ids)
  {
    ids.put(element, String.valueOf(ids.size() + 1));
    for (GraphConnector connector : element.m_anchorages)
      ids.put(connector, String.valueOf(ids.size() + 1));
    for (DiagramElement child : element.m_contained)
      assignIds((GraphElement)child, ids);
  }

  private static void write(GraphElement element, XMLWriter writer, Map<Object, String> ids) throws IOException
  {
    List<String> attributes = new ArrayList<String>(List.of("id", ids.get(element)));
    if (element.m_semanticModel instanceof SimpleSemanticModelBridge)
      attributes.addAll(List.of("typeInfo", String.valueOf(((SimpleSemanticModelBridge)element.m_semanticModel).getTypeInfo())));
    else if (element.m_semanticModel instanceof CoreSemanticModelBridge)
    {
      CoreSemanticModelBridge bridge = (CoreSemanticModelBridge)element.m_semanticModel;
      attributes.addAll(List.of("element", String.valueOf(bridge.m_element), "presentation", String.valueOf(bridge.m_presentation)));
    }
    addPoint(attributes, element.m_position);
    if (element instanceof GraphNode && ((GraphNode)element).m_size != null)
    {
      Dimension size = ((GraphNode)element).m_size;
      attributes.addAll(List.of("width", Double.toString(size.m_width), "height", Double.toString(size.m_height)));
    }
    if (element instanceof GraphEdge)
      addIds(attributes, "anchors", ((GraphEdge)element).m_anchors, ids);
    writer.startElement(element.getClass().getSimpleName(), attributes.toArray(new String[0]));
    for (Property property : element.m_properties)
      writer.emptyElement("Property", "key", property.m_key, "value", property.m_value);
    if (element instanceof GraphEdge)
      for (Point point : ((GraphEdge)element).m_waypoints)
        writer.emptyElement("Waypoint", "x", Double.toString(point.getX()), "y", Double.toString(point.getY()));
    for (GraphConnector connector : element.m_anchorages)
    {
      List<String> connectorAttributes = new ArrayList<String>(List.of("id", ids.get(connector)));
      addPoint(connectorAttributes, connector.m_position);
      addIds(connectorAttributes, "sourceOf", connector.m_sourceOf, ids);
      addIds(connectorAttributes, "destinationOf", connector.m_destinationOf, ids);
      writer.emptyElement("GraphConnector", connectorAttributes.toArray(new String[0]));
    }
    for (DiagramElement child : element.m_contained)
      write((GraphElement)child, writer, ids);
    writer.endElement();
  }

  private static void addPoint(List<String> attributes, Point point)
  {
    if (point != null)
      attributes.addAll(List.of("x", Double.toString(point.getX()), "y", Double.toString(point.getY())));
  }

  private static void addIds(List<String> attributes, String name, List<?> elements, Map<Object, String> ids)
  {
    if (elements.isEmpty())
      return;
    List<String> names = new ArrayList<String>();
    for (Object element : elements)
      names.add(ids.get(element));
    attributes.addAll(List.of(name, String.join(" ", names)));
  }
}
