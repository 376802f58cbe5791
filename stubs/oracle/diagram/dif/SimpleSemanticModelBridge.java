// Stand-in for the DIF model's semantic bridge that names a kind of shape.
package oracle.diagram.dif;

public class SimpleSemanticModelBridge extends SemanticModelBridge
{
  private String m_typeInfo;

  public String getTypeInfo()
  {
    return m_typeInfo;
  }

  public void setTypeInfo(String typeInfo)
  {
    m_typeInfo = typeInfo;
  }
}
