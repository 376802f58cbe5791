// Stand-in for the BM diagram reader's parsed diagram.
package oracle.diagram.oppparse;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class OPPDiagram implements OPPContainer
{
  private final Point2D m_topLeft;
  private final OPPDisplayPreferences m_displayPreferences;
  private final OPPPrintSettings m_printSettings;
  final List<OPPTopLevelShape> m_shapes = new ArrayList<OPPTopLevelShape>();

  OPPDiagram(Point2D topLeft, OPPDisplayPreferences displayPreferences, OPPPrintSettings printSettings)
  {
    m_topLeft = topLeft;
    m_displayPreferences = displayPreferences;
    m_printSettings = printSettings;
  }

  public Point2D getDiagramTopLeft()
  {
    return (Point2D)m_topLeft.clone();
  }

  public OPPDisplayPreferences getDisplayPreferences()
  {
    return m_displayPreferences;
  }

  public OPPPrintSettings getPrintSettings()
  {
    return m_printSettings;
  }

  /**
   * The diagram, then every shape depth first, a parent before its contents, in file order.
   */
  public void visit(OPPDiagramVisitor visitor)
  {
    visitor.visitDiagram(this);
    visit(m_shapes, visitor);
  }

  private static void visit(List<OPPTopLevelShape> shapes, OPPDiagramVisitor visitor)
  {
    for (OPPTopLevelShape shape : shapes)
    {
      if (shape instanceof OPPDiagramEdge)
        visitor.visitEdgeShape((OPPDiagramEdge)shape);
      else
        visitor.visitNodeShape((OPPDiagramNode)shape);
      visit(shape.m_contents, visitor);
    }
  }

  /**
   * The diagram that holds the shape, found by walking up its parents.
   */
  public static OPPDiagram getDiagram(OPPTopLevelShape shape)
  {
    OPPContainer container = shape.getParent();
    while (!(container instanceof OPPDiagram))
      container = ((OPPTopLevelShape)container).getParent();
    return (OPPDiagram)container;
  }
}
