// Stand-in for the DIF model's key and value property.
package oracle.diagram.dif;

public class Property
{
  String m_key;
  String m_value;

  public void setKey(String key)
  {
    m_key = key;
  }

  public void setValue(String value)
  {
    m_value = value;
  }
}
