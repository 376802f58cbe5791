// Stand-in for the BM diagram reader's parse helpers.
package oracle.diagram.oppparse;

import oracle.xml.parser.v2.XMLElement;

public final class OPPParseUtil
{
  private OPPParseUtil()
  {
  }

  /**
   * The first child element of that name, in that namespace unless namespace is null; null when
   * there is none.
   */
  public static XMLElement getNamedChild(XMLElement element, String namespace, String name)
  {
    for (XMLElement child : element.getChildElements(name))
      if (namespace == null || namespace.equals(child.getNamespaceURI()))
        return child;
    return null;
  }
}
