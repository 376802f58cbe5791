/*
 * Runs the launcher over temporary directories that hold the demo.oxd_otd fixture and checks the
 * whole diagram migration. The checks cover the backup and the log lines, the XML of the written
 * .class_diagram file, the naming that avoids existing files, and the handling of unparsable and
 * unrecognised diagrams next to good ones. A final test checks the Japanese log messages. Each
 * test uses its own directory. The logger handler and the default locale are changed only around
 * the launch and restored in finally blocks, so other tests see the usual settings.
 */
package oracle.modeler.bmmigrate.dif;

import static oracle.modeler.bmmigrate.TestSupport.diagram;
import static oracle.modeler.bmmigrate.TestSupport.launch;
import static oracle.modeler.bmmigrate.TestSupport.newDir;
import static oracle.modeler.bmmigrate.TestSupport.one;
import static oracle.modeler.bmmigrate.TestSupport.readXml;
import static oracle.modeler.bmmigrate.TestSupport.select;
import static oracle.modeler.bmmigrate.TestSupport.url;
import static oracle.modeler.bmmigrate.TestSupport.write;
import static oracle.modeler.bmmigrate.TestSupport.xy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.diagram.core.util.DiagramDTCache;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Job 5: diagram migration, through the start.
 */
public class MigrateToDIFTest
{
  @Test
  public void migratesADiagramToDIF() throws Exception
  {
    File dir = newDir();
    // The fixture sits in a nested model folder, so the launcher must descend into subdirectories
    // to find it.
    File bm = write(dir, "model/demo.oxd_otd", diagram("demo.oxd_otd"));
    File backup = new File(dir, "model/demo.oxd_otd.bak");
    File dif = new File(dir, "model/demo.class_diagram");
    String log = launch(dir);
    // Each log message is expected to end in "\n", and the backup path is the source path plus
    // ".bak".
    assertTrue(log, log.contains("Backing up " + bm.getPath() + " as " + backup.getPath() + "\n"));
    assertTrue(log, log.contains("Migrated " + bm.getPath() + " to " + dif.getPath() + "\n"));
    // The source diagram is gone after migration, and the backup keeps its exact original text.
    assertFalse(bm.exists());
    assertEquals(diagram("demo.oxd_otd"), Files.readString(backup.toPath()));

    Element diagram = one(readXml(dif), "/XMI/Diagram[@typeInfo='class_diagram']");
    assertEquals("612.0", one(diagram, "Property[@key='PaperWidth']").getAttribute("value"));
    assertEquals("36.0", one(diagram, "Property[@key='PaperTopMargin']").getAttribute("value"));
    assertEquals("Portrait", one(diagram, "Property[@key='PaperOrientation']").getAttribute("value"));
    assertEquals("12", one(diagram, "Property[@key='gridSize']").getAttribute("value"));
    assertEquals("true", one(diagram, "Property[@key='showGrid']").getAttribute("value"));

    // Two notes exist, so each is picked out by its text property rather than by position.
    Element first = one(diagram, "GraphNode[@typeInfo='Note'][Property[@key='text'][@value='First note']]");
    assertEquals("50.0,50.0", xy(first));
    assertEquals("#ffffcc", one(first, "Property[@key='fillColor']").getAttribute("value"));
    Element second = one(diagram, "GraphNode[@typeInfo='Note'][Property[@key='text'][@value='Second note']]");
    Element link = one(diagram, "GraphNode[@typeInfo='URLLink']");
    assertEquals("50.0,230.0", xy(link));
    assertEquals("Home", one(link, "Property[@key='text']").getAttribute("value"));
    assertEquals("http://example.com/", one(link, "Property[@key='url']").getAttribute("value"));

    Element attachment = one(diagram, "GraphEdge[@typeInfo='Attachment']");
    // Waypoints are compared in document order, as "x,y" strings.
    assertEquals(List.of("170.0,80.0", "100.0,230.0"), waypoints(attachment));
    // anchors holds two connector ids separated by a space, source first; each connector lives
    // inside its node and points back to the edge through sourceOf or destinationOf.
    String[] ends = attachment.getAttribute("anchors").split(" ");
    Element source = one(first, "GraphConnector[@id='" + ends[0] + "']");
    assertEquals(attachment.getAttribute("id"), source.getAttribute("sourceOf"));
    // The connector's 120,30 is relative to the note at 50,50, which gives the edge's first
    // waypoint at 170,80.
    assertEquals("120.0,30.0", xy(source));
    assertEquals(attachment.getAttribute("id"), one(link, "GraphConnector[@id='" + ends[1] + "']").getAttribute("destinationOf"));

    Element dependency = one(diagram, "GraphEdge[@typeInfo='LWDependency']");
    assertEquals(List.of("170.0,70.0", "340.0,70.0"), waypoints(dependency));
    ends = dependency.getAttribute("anchors").split(" ");
    assertEquals(dependency.getAttribute("id"), one(first, "GraphConnector[@id='" + ends[0] + "']").getAttribute("sourceOf"));
    assertEquals(dependency.getAttribute("id"), one(second, "GraphConnector[@id='" + ends[1] + "']").getAttribute("destinationOf"));

    // Relative XPath counts only the diagram's direct children: two notes and a link, with the two
    // edges separately.
    assertEquals(3, select(diagram, "GraphNode").size());
    assertEquals(2, select(diagram, "GraphEdge").size());
    // The cache entry for the written file records the transform as identity scaling with a
    // translation of -40,-30.
    assertEquals("1.0 0.0 0.0 1.0 -40.0 -30.0", DiagramDTCache.getInstance().get(url(dif)).getString("transformer"));
  }

  @Test
  public void backupAndTargetNamesAvoidExistingFiles() throws Exception
  {
    File dir = newDir();
    write(dir, "demo.oxd_otd", diagram("demo.oxd_otd"));
    write(dir, "demo.oxd_otd.bak", "old backup");
    write(dir, "demo.class_diagram", "old diagram");
    launch(dir);
    // Existing files named like the backup and the target are left untouched.
    assertEquals("old backup", Files.readString(new File(dir, "demo.oxd_otd.bak").toPath()));
    assertEquals("old diagram", Files.readString(new File(dir, "demo.class_diagram").toPath()));
    // When the .bak name is taken, the backup goes to .bak1; a taken target name becomes
    // demo_1.class_diagram.
    assertEquals(diagram("demo.oxd_otd"), Files.readString(new File(dir, "demo.oxd_otd.bak1").toPath()));
    assertTrue(Files.readString(new File(dir, "demo_1.class_diagram").toPath()).contains("<Diagram "));
  }

  @Test
  public void unknownAndBrokenDiagramsStayAndTheRestMigrates() throws Exception
  {
    File dir = newDir();
    // Holds only a JavaClass node, which no recognizer used by the launcher handles, so nothing in
    // it can migrate.
    String unknown = "<diagram><printSettings/><node id=\"a\" type=\"JavaClass\"/></diagram>";
    // Truncated XML that cannot be parsed.
    File broken = write(dir, "a_broken.oxd_otd", "<diagram><node");
    File unknownOnly = write(dir, "b_unknown.oxd_otd", unknown);
    // The same fixture under the .oxd_ejb suffix still migrates, to c.class_diagram, despite the
    // failing files beside it.
    write(dir, "c.oxd_ejb", diagram("demo.oxd_otd"));
    // Collects only SEVERE records; lower levels are ignored.
    final List<LogRecord> errors = new ArrayList<LogRecord>();
    Logger logger = Logger.getLogger("oracle.modeler.bmmigrate");
    Handler handler = new Handler()
    {
      public void publish(LogRecord record)
      {
        if (record.getLevel() == Level.SEVERE)
          errors.add(record);
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    };
    logger.addHandler(handler);
    // Keeps the expected errors off the console during the run; this and the handler are undone in
    // the finally block.
    logger.setUseParentHandlers(false);
    try
    {
      launch(dir);
    }
    finally
    {
      logger.removeHandler(handler);
      logger.setUseParentHandlers(true);
    }
    // At least one severe error must be logged, while the run still goes on to the remaining
    // files.
    assertFalse(errors.isEmpty());
    assertTrue(broken.exists());
    // The unrecognised diagram stays byte for byte as written and gets no backup.
    assertEquals(unknown, Files.readString(unknownOnly.toPath()));
    assertFalse(new File(dir, "b_unknown.oxd_otd.bak").exists());
    assertTrue(new File(dir, "c.oxd_ejb.bak").exists());
    assertTrue(Files.readString(new File(dir, "c.class_diagram").toPath()).contains("First note"));
  }

  @Test
  public void messagesComeInJapaneseUnderAJapaneseLocale() throws Exception
  {
    File dir = newDir();
    File bm = write(dir, "demo.oxd_otd", diagram("demo.oxd_otd"));
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.JAPANESE);
    String log;
    try
    {
      log = launch(dir);
    }
    finally
    {
      Locale.setDefault(locale);
    }
    // The Japanese message puts both paths first, with the backup path being the source path plus
    // ".bak".
    assertTrue(log, log.contains(bm.getPath() + "を" + bm.getPath() + ".bakとしてバックアップ中\n"));
    assertTrue(log, log.contains(bm.getPath() + "を" + new File(dir, "demo.class_diagram").getPath() + "に移行しました\n"));
  }

  /**
   * Returns the edge's direct Waypoint children as "x,y" strings, in document order.
   */
  private static List<String> waypoints(Element edge) throws Exception
  {
    List<String> points = new ArrayList<String>();
    for (Element point : select(edge, "Waypoint"))
      points.add(xy(point));
    return points;
  }
}
