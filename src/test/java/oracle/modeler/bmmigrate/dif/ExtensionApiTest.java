/*
 * Acts as a second extension. It registers a recognizer that maps four Uml* node types to the
 * shape transformers, built with the prefix "uml", along with a mapping for the ".oxd_cls" suffix
 * and one from the zoomFactor preference to a Double zoom. It then migrates one fixture directory
 * through a MigrationManager. All of this happens once in @BeforeClass, and the single written
 * /XMI/Diagram is kept in a static field, so every test reads the same output. The tests check the
 * backup, the diagram type, the mapped preferences, the nesting of packages and classes, the
 * classifier compartments and the offsets of edge labels.
 */
package oracle.modeler.bmmigrate.dif;

import static oracle.modeler.bmmigrate.TestSupport.diagram;
import static oracle.modeler.bmmigrate.TestSupport.newDir;
import static oracle.modeler.bmmigrate.TestSupport.one;
import static oracle.modeler.bmmigrate.TestSupport.readXml;
import static oracle.modeler.bmmigrate.TestSupport.select;
import static oracle.modeler.bmmigrate.TestSupport.url;
import static oracle.modeler.bmmigrate.TestSupport.write;
import static oracle.modeler.bmmigrate.TestSupport.xy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.ide.net.URLPath;
import oracle.modeler.bmmigrate.dif.recognizer.AbstractShapeRecognizer;
import oracle.modeler.bmmigrate.dif.shape.AssociationShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ClassifierShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.ConstraintShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.PackageShapeTransformer;
import oracle.modeler.bmmigrate.management.MigratablePath;
import oracle.modeler.bmmigrate.management.MigrationManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Job 6: another extension migrates its own diagram kind through the extension API; then the
 * rules of the classifier and edge transformers.
 */
public class ExtensionApiTest
{
  private static File s_dir;
  private static Element s_diagram;

  /**
   * Plays the other extension: registers its recognizer and mappings, then migrates its diagram.
   */
  @BeforeClass
  public static void migrateClassDiagram() throws Exception
  {
    MigrateToDIF.registerShapeRecognizer(new AbstractShapeRecognizer()
    {
      protected DIFShapeTransformer recognizeType(String type)
      {
        // String.valueOf turns a null type into "null", so the switch cannot throw and a null type
        // falls to the default case.
        switch (String.valueOf(type))
        {
        case "UmlClass":
          return new ClassifierShapeTransformer("uml");
        case "UmlAssociation":
          return new AssociationShapeTransformer("uml");
        case "UmlPackage":
          return new PackageShapeTransformer("uml");
        case "UmlConstraint":
          return new ConstraintShapeTransformer("uml");
        // Any other type gets no transformer from this recognizer.
        default:
          return null;
        }
      }

      public String getPreferredDiagramType()
      {
        return "uml_class";
      }
    });
    // The output file is expected to be named classes.uml_class, after the recognizer's preferred
    // diagram type.
    MigrateToDIF.registerFileSuffixMapping(".oxd_cls", null);
    // The source preference zoomFactor is written under the key zoom as a Double, which the first
    // test reads back as "2.0".
    MigrateToDIF.registerDiagramPreferenceMapping("zoomFactor", new PreferenceDefinition("zoom", Double.class));
    s_dir = newDir();
    write(s_dir, "classes.oxd_cls", diagram("classes.oxd_cls"));
    MigrationManager manager = new MigrationManager();
    manager.addConfig(new MigrateToDIF() {});
    URLPath path = new URLPath();
    path.add(url(s_dir));
    manager.migrate(new MigratablePath(path));
    // one() fails here unless the written file holds exactly one /XMI/Diagram.
    s_diagram = one(readXml(new File(s_dir, "classes.uml_class")), "/XMI/Diagram");
  }

  @Test
  public void registeredRecognizersAndMappingsMigrateAnotherDiagramKind() throws Exception
  {
    assertTrue(new File(s_dir, "classes.oxd_cls.bak").exists());
    assertEquals("uml_class", s_diagram.getAttribute("typeInfo"));
    assertEquals("2.0", one(s_diagram, "Property[@key='zoom']").getAttribute("value"));
    // PaperOrientation is expected in the output even though only zoomFactor was registered here.
    assertEquals("Landscape", one(s_diagram, "Property[@key='PaperOrientation']").getAttribute("value"));
    // The element references carry the "uml:" prefix passed to the transformer constructors, and
    // class C1 must be nested inside package P1.
    Element pkg = one(s_diagram, "GraphNode[@element='uml:P1'][@presentation='SYMBOLIC']");
    Element cls = one(pkg, "GraphNode[@element='uml:C1'][@presentation='EXPANDED']");
    assertEquals("10.0,10.0", xy(cls));
    assertEquals("false", one(cls, "Property[@key='showAttributes']").getAttribute("value"));
    one(s_diagram, "GraphNode[@element='uml:C2']");
    // Exactly three association edges are expected, namely A2, A3 and A4, whose labels the last
    // test checks.
    assertEquals(3, select(s_diagram, "GraphEdge[starts-with(@element, 'uml:A')]").size());
  }

  @Test
  public void aClassifierHasCompartmentsPerStateAndABodyForItsContents() throws Exception
  {
    // The // axis is needed because C1 sits inside package P1 rather than directly under the
    // diagram.
    Element cls = one(s_diagram, "//GraphNode[@element='uml:C1']");
    // The classifier holds one child per presentation state, EXPANDED here and COMPACT below, and
    // each has its own size.
    Element expanded = one(cls, "GraphNode[@typeInfo='EXPANDED']");
    assertEquals("200.0", expanded.getAttribute("width"));
    Element component = one(expanded, "GraphNode[@typeInfo='Component']");
    assertEquals("100.0 84.0", component.getAttribute("width") + " " + component.getAttribute("height"));
    one(component, "GraphNode[@typeInfo='AttributeCompartment'][@width='120.0'][@height='20.0']");
    Element body = one(expanded, "GraphNode[@typeInfo='BodyCompartment']");
    // The body is offset 5,20 inside the 200-wide expanded node and is 190 wide, which leaves 5 on
    // each side.
    assertEquals("5.0,20.0", xy(body));
    assertEquals("190.0 90.0", body.getAttribute("width") + " " + body.getAttribute("height"));
    // The contained element K1 keeps its own position, 7,8, relative to the body compartment.
    assertEquals("7.0,8.0", xy(one(body, "GraphNode[@element='uml:K1']")));
    Element compact = one(cls, "GraphNode[@typeInfo='COMPACT'][@width='40.0'][@height='30.0']");
    one(compact, "GraphNode[@typeInfo='AttributeCompartment']");
  }

  @Test
  public void edgeLabelsAreKeptAsOffsetsFromTheirAnchor() throws Exception
  {
    // the name label is centred: halfway along one segment, the middle point of three, and
    // halfway along the middle segment of four
    assertEquals("-40.0,-35.0", xy(one(s_diagram, "GraphEdge[@element='uml:A2']/GraphNode[@typeInfo='name']")));
    // With three points the name sits on the middle point, so its offset differs from the A2
    // one-segment case above.
    assertEquals("-30.0,-70.0", xy(one(s_diagram, "GraphEdge[@element='uml:A3']/GraphNode[@typeInfo='name']")));
    Element a4 = one(s_diagram, "GraphEdge[@element='uml:A4']");
    assertEquals("-90.0,-60.0", xy(one(a4, "GraphNode[@typeInfo='name']")));
    // Besides the centred name, the source multiplicity and the destination name keep their own
    // offsets.
    assertEquals("5.0,5.0", xy(one(a4, "GraphNode[@typeInfo='sourcemultiplicity']")));
    assertEquals("-10.0,-10.0", xy(one(a4, "GraphNode[@typeInfo='destinationname']")));
    // Exactly three label nodes are expected, so no labels beyond these three may be added to A4.
    assertEquals(3, select(a4, "GraphNode").size());
  }
}
