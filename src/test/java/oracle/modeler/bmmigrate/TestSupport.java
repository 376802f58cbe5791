/*
 * Gives the tests temporary directories and files, classpath diagram fixtures, a run of
 * Launcher.main over directories with its printed output captured, parsing of diagram text into an
 * OPPDiagram, and XPath queries on written XML. launch swaps System.out for an in-memory buffer
 * and restores it in a finally block, so a test gets the run's output as a string and later tests
 * still print normally. readXml, select and one work together: readXml gives the root element,
 * select collects the matching elements, and one fails unless exactly one element matches.
 */
package oracle.modeler.bmmigrate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPDiagramParser;
import oracle.ide.Launcher;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Files, runs of the start, and reading of the written diagrams, shared by the tests.
 */
public final class TestSupport
{
  private TestSupport()
  {
  }

  public static File newDir() throws IOException
  {
    // Each call makes a new directory, so tests never see each other's files.
    return Files.createTempDirectory("bmmigrate").toFile();
  }

  public static File write(File dir, String path, String text) throws IOException
  {
    File file = new File(dir, path);
    // Creates intermediate folders so nested paths such as "model/demo.oxd_otd" can be written;
    // the boolean result is ignored because the folder may already exist.
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    return file;
  }

  /**
   * A diagram of src/test/resources/diagrams.
   */
  public static String diagram(String name) throws IOException
  {
    // The leading slash resolves the name from the classpath root rather than from this class's
    // package; a missing fixture yields a null stream and the read then fails.
    try (InputStream in = TestSupport.class.getResourceAsStream("/diagrams/" + name))
    {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  public static URL url(File file) throws IOException
  {
    return file.toURI().toURL();
  }

  /**
   * Runs the start on the directories and returns what it printed.
   */
  public static String launch(File... dirs) throws IOException
  {
    // Each directory's path becomes one command-line argument, in the given order; with no
    // directories the launcher runs with an empty argument list.
    String[] args = new String[dirs.length];
    for (int i = 0; i < dirs.length; i++)
      args[i] = dirs[i].getPath();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush and UTF-8 here match the UTF-8 decoding of the buffer on return, so non-ASCII
    // messages such as the Japanese ones come back intact.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try
    {
      Launcher.main(args);
    }
    finally
    {
      // Restored even when the launcher throws, so one failing run does not swallow the output of
      // every later test.
      System.setOut(out);
    }
    return printed.toString(StandardCharsets.UTF_8);
  }

  public static OPPDiagram parse(String xml) throws Exception
  {
    // The text is first written to a file with a fixed name in a fresh directory, because the
    // parser reads from a URL.
    File file = write(newDir(), "d.oxd_otd", xml);
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    parser.parse(url(file));
    return OPPDiagramParser.parseDiagram(parser.getDocument());
  }

  public static Element readXml(File file) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
  }

  public static List<Element> select(Node scope, String xpath) throws Exception
  {
    // Relative expressions such as "Property[@key='zoom']" are evaluated from scope, and absolute
    // ones such as "/XMI/Diagram" from the document root; the cast below assumes the expression
    // selects only elements.
    NodeList nodes = (NodeList)XPathFactory.newInstance().newXPath().evaluate(xpath, scope, XPathConstants.NODESET);
    List<Element> elements = new ArrayList<Element>();
    for (int i = 0; i < nodes.getLength(); i++)
      elements.add((Element)nodes.item(i));
    return elements;
  }

  public static Element one(Node scope, String xpath) throws Exception
  {
    List<Element> elements = select(scope, xpath);
    // The message gives the count and the expression, for example "0 elements for /XMI/Diagram",
    // so a failed lookup shows whether nothing or too much matched.
    if (elements.size() != 1)
      throw new AssertionError(elements.size() + " elements for " + xpath);
    return elements.get(0);
  }

  /**
   * The x and y of an element, as "x,y".
   */
  public static String xy(Element element)
  {
    return element.getAttribute("x") + "," + element.getAttribute("y");
  }
}
