// Stand-in for the DIF model's dimension.
package oracle.diagram.dif;

public class Dimension
{
  double m_width;
  double m_height;

  public void setWidth(double width)
  {
    m_width = width;
  }

  public void setHeight(double height)
  {
    m_height = height;
  }
}
