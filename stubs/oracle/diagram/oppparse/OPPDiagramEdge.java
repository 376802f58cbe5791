// Stand-in for the BM diagram reader's edge shape and its route.
package oracle.diagram.oppparse;

import java.awt.geom.Point2D;
import java.util.List;

public class OPPDiagramEdge extends OPPTopLevelShape
{
  Route m_route;

  OPPDiagramEdge(String name, OPPContainer parent)
  {
    super(name, 0f, 0f, new OPPDimension(0f, 0f), parent);
  }

  /**
   * The file holds one route, which is both the original and the current one.
   */
  public Route getOriginalRoute()
  {
    return m_route;
  }

  public Route getCurrentRoute()
  {
    return m_route;
  }

  public static class Route
  {
    private final OPPDiagramShape m_source;
    private final OPPDiagramShape m_destination;
    private final OPPConnectionPoint m_sourcePoint;
    private final OPPConnectionPoint m_destinationPoint;
    private final List<Point2D> m_points;

    Route(OPPDiagramShape source, OPPDiagramShape destination, OPPConnectionPoint sourcePoint,
          OPPConnectionPoint destinationPoint, List<Point2D> points)
    {
      m_source = source;
      m_destination = destination;
      m_sourcePoint = sourcePoint;
      m_destinationPoint = destinationPoint;
      m_points = points;
    }

    public OPPDiagramShape getSource()
    {
      return m_source;
    }

    public OPPDiagramShape getDestination()
    {
      return m_destination;
    }

    /**
     * Null when the edge is joined to the shape itself.
     */
    public OPPConnectionPoint getSourceConnectionPoint()
    {
      return m_sourcePoint;
    }

    public OPPConnectionPoint getDestinationConnectionPoint()
    {
      return m_destinationPoint;
    }

    public List<Point2D> getPoints()
    {
      return m_points;
    }
  }
}
