// Stand-in for the DIF model's edge: its waypoints and the connectors it is anchored to.
package oracle.diagram.dif;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GraphEdge extends GraphElement
{
  final List<Point> m_waypoints = new ArrayList<Point>();
  final List<GraphConnector> m_anchors = new ArrayList<GraphConnector>();

  public void addWaypoint(Point point)
  {
    m_waypoints.add(point);
  }

  public Iterator<Point> waypoints()
  {
    return m_waypoints.iterator();
  }

  public void addAnchor(GraphConnector connector)
  {
    m_anchors.add(connector);
  }
}
