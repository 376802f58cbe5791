// Stand-in for the graphics library's affine transformer, here made as a translation.
package ilog.views;

public class IlvTransformer
{
  private final double m_x11 = 1;
  private final double m_x12 = 0;
  private final double m_x21 = 0;
  private final double m_x22 = 1;
  private final double m_x0;
  private final double m_y0;

  /**
   * The translation by the point's coordinates.
   */
  public IlvTransformer(IlvPoint translation)
  {
    m_x0 = translation.getX();
    m_y0 = translation.getY();
  }

  /**
   * x11, x12, x21, x22, x0 and y0.
   */
  public double[] getValues()
  {
    return new double[] { m_x11, m_x12, m_x21, m_x22, m_x0, m_y0 };
  }
}
