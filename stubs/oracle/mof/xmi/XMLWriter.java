// Stand-in for the component's XML writer: writes elements to the file of a URL.
package oracle.mof.xmi;

import java.io.IOException;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

public class XMLWriter
{
  public enum NewLines
  {
    ELEMENTS
  }

  private URL m_url;
  private NewLines m_newLines;
  private Writer m_out;
  private final Deque<String> m_open = new ArrayDeque<String>();

  public void setOutputURL(URL url)
  {
    m_url = url;
  }

  /**
   * With ELEMENTS each element starts a new, indented line.
   */
  public void setNewLines(NewLines newLines)
  {
    m_newLines = newLines;
  }

  /**
   * Attributes are name and value pairs; a null value leaves its attribute out.
   */
  public void startElement(String name, String... attributes) throws IOException
  {
    writeTag(name, attributes, ">");
    m_open.push(name);
  }

  public void emptyElement(String name, String... attributes) throws IOException
  {
    writeTag(name, attributes, "/>");
  }

  public void endElement() throws IOException
  {
    String name = m_open.pop();
    newLine();
    m_out.write("</" + name + ">");
  }

  void open() throws IOException
  {
    try
    {
      m_out = Files.newBufferedWriter(Paths.get(m_url.toURI()), StandardCharsets.UTF_8);
    }
    catch (URISyntaxException | RuntimeException e)
    {
      throw new IOException("Cannot write to " + m_url, e);
    }
    m_out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
  }

  void close() throws IOException
  {
    if (m_out != null)
    {
      m_out.write("\n");
      m_out.close();
    }
  }

  private void writeTag(String name, String[] attributes, String end) throws IOException
  {
    newLine();
    StringBuilder tag = new StringBuilder("<").append(name);
    for (int i = 0; i < attributes.length; i += 2)
      if (attributes[i + 1] != null)
        tag.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
    m_out.write(tag.append(end).toString());
  }

  private void newLine() throws IOException
  {
    if (m_newLines == NewLines.ELEMENTS)
      m_out.write("\n" + "  ".repeat(m_open.size()));
  }

  private static String escape(String value)
  {
    return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;").replace("\n", "&#10;");
  }
}
