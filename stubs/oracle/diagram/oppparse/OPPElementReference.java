// Stand-in for the BM diagram reader's reference from a shape to its model element.
package oracle.diagram.oppparse;

public class OPPElementReference
{
  private final String m_type;
  private final String m_value;

  OPPElementReference(String type, String value)
  {
    m_type = type;
    m_value = value;
  }

  public String getType()
  {
    return m_type;
  }

  public String getValue()
  {
    return m_value;
  }
}
