// Stand-in for the DIF model's graph element: position, semantic model, properties, contents and connectors.
package oracle.diagram.dif;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GraphElement extends DiagramElement
{
  Point m_position;
  SemanticModelBridge m_semanticModel;
  final List<Property> m_properties = new ArrayList<Property>();
  final List<DiagramElement> m_contained = new ArrayList<DiagramElement>();
  final List<GraphConnector> m_anchorages = new ArrayList<GraphConnector>();

  public void addContained(DiagramElement element)
  {
    m_contained.add(element);
  }

  public Iterator<DiagramElement> getContained()
  {
    return m_contained.iterator();
  }

  public void addProperty(Property property)
  {
    m_properties.add(property);
  }

  public void setPosition(Point position)
  {
    m_position = position;
  }

  public SemanticModelBridge getSemanticModel()
  {
    return m_semanticModel;
  }

  public void setSemanticModel(SemanticModelBridge semanticModel)
  {
    m_semanticModel = semanticModel;
  }

  /**
   * Adds a connector that edges are joined to on this element.
   */
  public void addAnchorage(GraphConnector connector)
  {
    m_anchorages.add(connector);
  }
}
