// Stand-in for the BM diagram reader's shape: a named rectangle, the base of internal and top-level shapes.
package oracle.diagram.oppparse;

import java.awt.geom.Point2D;

public class OPPDiagramShape implements OPPContainer
{
  private final String m_name;
  private final float m_x;
  private final float m_y;
  private final OPPDimension m_size;

  OPPDiagramShape(String name, float x, float y, OPPDimension size)
  {
    m_name = name;
    m_x = x;
    m_y = y;
    m_size = size;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * A new point each call, so the caller may move it.
   */
  public Point2D getPosition()
  {
    return new Point2D.Float(m_x, m_y);
  }

  public OPPDimension getCurrentSize()
  {
    return m_size;
  }
}
