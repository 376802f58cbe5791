// Stand-in for the BM diagram reader's insets.
package oracle.diagram.oppparse;

public class OPPInsets
{
  private final float m_top;
  private final float m_left;
  private final float m_bottom;
  private final float m_right;

  OPPInsets(float top, float left, float bottom, float right)
  {
    m_top = top;
    m_left = left;
    m_bottom = bottom;
    m_right = right;
  }

  public float getTop()
  {
    return m_top;
  }

  public float getLeft()
  {
    return m_left;
  }

  public float getBottom()
  {
    return m_bottom;
  }

  public float getRight()
  {
    return m_right;
  }
}
