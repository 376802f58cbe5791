// Stand-in for the BM diagram reader's display preferences of a diagram or shape.
package oracle.diagram.oppparse;

import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.v2.XMLElement;

public class OPPDisplayPreferences extends OPPPropertyModel
{
  OPPDisplayPreferences(XMLElement element)
  {
    super(null, element);
  }

  /**
   * The names of the preferences present.
   */
  public List<String> getSupportedProperties()
  {
    return new ArrayList<String>(m_values.keySet());
  }
}
