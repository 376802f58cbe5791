// Stand-in for the host's HashStructure: the attributes, text and child elements of manifest elements.
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HashStructure
{
  private final Map<String, String> m_values = new HashMap<String, String>();
  private final Map<String, List<HashStructure>> m_children = new HashMap<String, List<HashStructure>>();

  /**
   * Adds the element's attributes, text and child elements to this structure; several elements
   * can be merged into one.
   */
  public void add(Element element)
  {
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Attr attribute = (Attr)attributes.item(i);
      m_values.put(attribute.getName(), attribute.getValue());
    }
    m_values.put("#text", element.getTextContent().trim());
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
      {
        HashStructure hs = new HashStructure();
        hs.add((Element)child);
        m_children.computeIfAbsent(child.getLocalName(), k -> new ArrayList<HashStructure>()).add(hs);
      }
    }
  }

  /**
   * The child elements of that name, or null when there are none.
   */
  public List getAsList(String name)
  {
    return m_children.get(name);
  }

  /**
   * The attribute of that name, or the element's trimmed text for "#text".
   */
  public String getString(String key)
  {
    return m_values.get(key);
  }
}
