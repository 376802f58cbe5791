// Stand-in for the BM diagram reader's data of one shape state.
package oracle.diagram.oppparse;

import oracle.xml.parser.v2.XMLElement;

public class OPPShapeStateData
{
  private final OPPDimension m_size;
  private final OPPInsets m_insets;
  private final XMLElement m_source;

  OPPShapeStateData(OPPDimension size, OPPInsets insets, XMLElement source)
  {
    m_size = size;
    m_insets = insets;
    m_source = source;
  }

  public OPPDimension getShapeSize()
  {
    return m_size;
  }

  public OPPInsets getInsets()
  {
    return m_insets;
  }

  /**
   * The state's element in the file.
   */
  public XMLElement getXMLSource()
  {
    return m_source;
  }
}
