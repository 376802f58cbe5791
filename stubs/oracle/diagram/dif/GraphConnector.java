// Stand-in for the DIF model's connector: the place on an element where edges are joined.
package oracle.diagram.dif;

import java.util.ArrayList;
import java.util.List;

public class GraphConnector extends DiagramElement
{
  Point m_position;
  final List<GraphEdge> m_sourceOf = new ArrayList<GraphEdge>();
  final List<GraphEdge> m_destinationOf = new ArrayList<GraphEdge>();

  public void setPosition(Point position)
  {
    m_position = position;
  }

  public void addGraphEdge(GraphEdge edge, boolean isSource)
  {
    (isSource ? m_sourceOf : m_destinationOf).add(edge);
  }
}
