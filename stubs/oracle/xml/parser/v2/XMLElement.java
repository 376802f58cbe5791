// Stand-in for the component's XML element.
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLElement
{
  private final Element m_element;

  XMLElement(Element element)
  {
    m_element = element;
  }

  public String getLocalName()
  {
    return m_element.getLocalName();
  }

  public String getNamespaceURI()
  {
    return m_element.getNamespaceURI();
  }

  /**
   * The attribute's value, or null when the element has no such attribute.
   */
  public String getAttribute(String name)
  {
    return m_element.hasAttribute(name) ? m_element.getAttribute(name) : null;
  }

  /**
   * The child elements of that local name, or all of them for a null name, in document order.
   */
  public List<XMLElement> getChildElements(String name)
  {
    List<XMLElement> children = new ArrayList<XMLElement>();
    for (Node child = m_element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child instanceof Element && (name == null || name.equals(child.getLocalName())))
        children.add(new XMLElement((Element)child));
    return children;
  }
}
