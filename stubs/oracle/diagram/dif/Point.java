// Stand-in for the DIF model's point.
package oracle.diagram.dif;

public class Point
{
  private final double m_x;
  private final double m_y;

  public Point(double x, double y)
  {
    m_x = x;
    m_y = y;
  }

  public double getX()
  {
    return m_x;
  }

  public double getY()
  {
    return m_y;
  }
}
