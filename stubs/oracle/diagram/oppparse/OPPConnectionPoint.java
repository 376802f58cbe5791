// Stand-in for the BM diagram reader's connection point of a shape.
package oracle.diagram.oppparse;

import java.awt.geom.Rectangle2D;

public class OPPConnectionPoint implements OPPContainer
{
  private final Rectangle2D m_extent;

  OPPConnectionPoint(Rectangle2D extent)
  {
    m_extent = extent;
  }

  public Rectangle2D getExtent()
  {
    return (Rectangle2D)m_extent.clone();
  }
}
