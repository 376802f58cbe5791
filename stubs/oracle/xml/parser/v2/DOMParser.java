// Stand-in for the component's XML DOM parser, on the JDK's DOM.
package oracle.xml.parser.v2;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DOMParser
{
  private boolean m_preserveWhitespace = true;
  private XMLDocument m_document;

  public void setPreserveWhitespace(boolean preserve)
  {
    m_preserveWhitespace = preserve;
  }

  public void parse(URL url) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document document = factory.newDocumentBuilder().parse(url.toString());
    if (!m_preserveWhitespace)
      dropWhitespace(document);
    m_document = new XMLDocument(document);
  }

  public XMLDocument getDocument()
  {
    return m_document;
  }

  /**
   * Removes the text nodes that hold only whitespace.
   */
  private static void dropWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
        node.removeChild(child);
      else
        dropWhitespace(child);
      child = next;
    }
  }
}
