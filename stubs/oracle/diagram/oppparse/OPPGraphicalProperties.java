// Stand-in for the BM diagram reader's graphical properties of a shape.
package oracle.diagram.oppparse;

import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.v2.XMLElement;

public class OPPGraphicalProperties
{
  public enum Property
  {
    FILL_COLOR,
    LINE_COLOR,
    FONT_COLOR,
    FONT,
    LINE_WIDTH
  }

  private final OPPPropertyModel m_model;

  OPPGraphicalProperties(XMLElement element)
  {
    m_model = new OPPPropertyModel(this, element);
  }

  /**
   * The properties present; an unknown name is a malformed file.
   */
  public List<Property> getSupportedProperties()
  {
    List<Property> properties = new ArrayList<Property>();
    for (String name : m_model.m_values.keySet())
      properties.add(Property.valueOf(name));
    return properties;
  }

  public Object getProperty(Property property)
  {
    return m_model.getPropertyValue(property.name());
  }
}
