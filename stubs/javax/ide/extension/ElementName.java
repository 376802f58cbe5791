// Stand-in for the host IDE's ElementName: the namespace and local name of a manifest element.
package javax.ide.extension;

public final class ElementName
{
  private final String m_namespace;
  private final String m_name;

  public ElementName(String namespace, String name)
  {
    m_namespace = namespace;
    m_name = name;
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof ElementName))
      return false;
    ElementName that = (ElementName)other;
    return java.util.Objects.equals(m_namespace, that.m_namespace) && java.util.Objects.equals(m_name, that.m_name);
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hash(m_namespace, m_name);
  }

  @Override
  public String toString()
  {
    return "{" + m_namespace + "}" + m_name;
  }
}
