// Stand-in for the BM diagram reader's property model: the typed <property> children of an element.
package oracle.diagram.oppparse;

import java.awt.Color;
import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.xml.parser.v2.XMLElement;

public class OPPPropertyModel
{
  final Map<String, Object> m_values = new LinkedHashMap<String, Object>();

  /**
   * A null element gives an empty model.
   */
  public OPPPropertyModel(Object owner, XMLElement element)
  {
    if (element != null)
      for (XMLElement property : element.getChildElements("property"))
        m_values.put(property.getAttribute("name"), parseValue(property.getAttribute("type"), property.getAttribute("value")));
  }

  /**
   * The typed value of the property, or null when there is none.
   */
  public Object getPropertyValue(String name)
  {
    return m_values.get(name);
  }

  private static Object parseValue(String type, String value)
  {
    if (value == null)
      return null;
    switch (String.valueOf(type))
    {
    case "String":
      return value;
    case "Boolean":
      return Boolean.valueOf(value);
    case "Integer":
      return Integer.valueOf(value);
    case "Float":
      return Float.valueOf(value);
    case "Double":
      return Double.valueOf(value);
    case "Color":
      return Color.decode(value);
    case "Font":
      return Font.decode(value);
    default:
      throw new IllegalArgumentException("Unknown property type " + type);
    }
  }
}
