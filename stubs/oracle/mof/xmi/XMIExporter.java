// Stand-in for the component's XMI exporter: writes objects through their meta models to the writer's URL.
package oracle.mof.xmi;

import java.io.IOException;

import oracle.diagram.dif.DiagramLoader;

public class XMIExporter
{
  private final XMIWriter m_writer;
  private final Object[] m_objects;

  public XMIExporter(XMIWriter writer, Object[] objects)
  {
    m_writer = writer;
    m_objects = objects;
  }

  /**
   * Throws XMIException when an object has no meta model or the file cannot be written.
   */
  public void export() throws XMIException
  {
    XMLWriter xml = m_writer.getXMLWriter();
    try
    {
      xml.open();
      try
      {
        xml.startElement("XMI", "xmi.version", m_writer.getVersion());
        for (Object object : m_objects)
        {
          DiagramLoader metaModel = m_writer.getMetaModelProvider().getMetaModel(object);
          if (metaModel == null)
            throw new XMIException("No meta model for " + object, null);
          metaModel.write(object, xml);
        }
        xml.endElement();
      }
      finally
      {
        xml.close();
      }
    }
    catch (IOException e)
    {
      throw new XMIException("Cannot export", e);
    }
  }
}
