// Stand-in for the BM diagram reader's dimension.
package oracle.diagram.oppparse;

public class OPPDimension
{
  private final float m_width;
  private final float m_height;

  OPPDimension(float width, float height)
  {
    m_width = width;
    m_height = height;
  }

  public float getWidth()
  {
    return m_width;
  }

  public float getHeight()
  {
    return m_height;
  }
}
