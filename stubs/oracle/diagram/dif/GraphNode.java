// Stand-in for the DIF model's node.
package oracle.diagram.dif;

public class GraphNode extends GraphElement
{
  Dimension m_size;

  public void setSize(Dimension size)
  {
    m_size = size;
  }
}
