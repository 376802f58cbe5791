/*
 * Parses a small inline diagram, runs DIFDiagramVisitor.init with only MiscShapeRecognizer, and
 * compares the names in the three sets it computes. The notes joined by a recognised edge migrate.
 * A note with nothing attached both migrates and lands in the keep set. The unknown JavaClass
 * node, its child, the edge to it, and the note whose only edge leads there are all dropped.
 */
package oracle.modeler.bmmigrate.dif;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.TestSupport;
import oracle.modeler.bmmigrate.dif.recognizer.MiscShapeRecognizer;

import org.junit.Test;

/**
 * The rules that decide which shapes of a diagram migrate.
 */
public class ShapeFilterTest
{
  @Test
  public void unknownShapesAndWhatHangsOnThemAreDropped() throws Exception
  {
    OPPDiagram diagram = TestSupport.parse(
      "<diagram><printSettings/>" +
      "<node id='linked' type='DiagramNote'/><node id='target' type='DiagramNote'/>" +
      "<node id='orphaned' type='DiagramNote'/><node id='alone' type='DiagramNote'/>" +
      "<node id='unknown' type='JavaClass'><node id='child' type='DiagramNote'/></node>" +
      "<edge id='kept' type='DependsLite' source='linked' destination='target'><point/><point/></edge>" +
      "<edge id='toUnknown' type='DependsLite' source='orphaned' destination='unknown'><point/><point/></edge>" +
      "</diagram>");
    DIFDiagramVisitor visitor = new DIFDiagramVisitor();
    visitor.addShapeRecognizer(new MiscShapeRecognizer());
    visitor.init(diagram);
    assertEquals(Set.of("linked", "target", "alone", "kept"), names(visitor.getMigrationSet()));
    assertEquals(Set.of("alone"), names(visitor.getMigrateAndKeepSet()));
    // "orphaned" is a recognised DiagramNote but is dropped because its only edge leads to the
    // dropped unknown node.
    assertEquals(Set.of("orphaned", "unknown", "child", "toUnknown"), names(visitor.getMigrateNoneSet()));
  }

  private static Set<String> names(Collection<OPPTopLevelShape> shapes)
  {
    // A TreeSet makes the comparison ignore order; duplicate names would collapse into one.
    Set<String> names = new TreeSet<String>();
    for (OPPTopLevelShape shape : shapes)
      names.add(shape.getName());
    return names;
  }
}
