// Stand-in for the component's parsed XML document.
package oracle.xml.parser.v2;

import org.w3c.dom.Document;

public class XMLDocument
{
  private final Document m_document;

  XMLDocument(Document document)
  {
    m_document = document;
  }

  public XMLElement getDocumentElement()
  {
    return new XMLElement(m_document.getDocumentElement());
  }
}
