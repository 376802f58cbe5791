// Stand-in for the component's XMI writer: the XML writer and meta models an export uses.
package oracle.mof.xmi;

public class XMIWriter
{
  private final String m_version;
  private XMLWriter m_xmlWriter;
  private DefaultXMIMetaModelProvider m_provider;

  XMIWriter(String version)
  {
    m_version = version;
  }

  public void setXMLWriter(XMLWriter xmlWriter)
  {
    m_xmlWriter = xmlWriter;
  }

  public void setMetaModelProvider(DefaultXMIMetaModelProvider provider)
  {
    m_provider = provider;
  }

  String getVersion()
  {
    return m_version;
  }

  XMLWriter getXMLWriter()
  {
    return m_xmlWriter;
  }

  DefaultXMIMetaModelProvider getMetaModelProvider()
  {
    return m_provider;
  }
}
