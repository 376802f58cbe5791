// Stand-in for the BM diagram reader's base of classes that wrap an element of the diagram file.
package oracle.diagram.oppparse;

import oracle.xml.parser.v2.XMLElement;

public class OPPXMLElementAdapter
{
  private final XMLElement m_element;

  public OPPXMLElementAdapter(XMLElement element)
  {
    m_element = element;
  }
}
