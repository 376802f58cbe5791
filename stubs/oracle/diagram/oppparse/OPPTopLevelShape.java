// Stand-in for the BM diagram reader's top-level shape: a node or an edge of the diagram or of another shape.
package oracle.diagram.oppparse;

import java.util.ArrayList;
import java.util.List;

public abstract class OPPTopLevelShape extends OPPDiagramShape
{
  private final OPPContainer m_parent;
  OPPElementReference m_reference;
  OPPGraphicalProperties m_graphicalProperties;
  OPPDisplayPreferences m_displayPreferences;
  OPPPropertyModel m_displayData;
  OPPShapeState m_state;
  final List<OPPConnectionPoint> m_connectionPoints = new ArrayList<OPPConnectionPoint>();
  final List<OPPDiagramShape> m_internalShapes = new ArrayList<OPPDiagramShape>();
  final List<OPPTopLevelShape> m_contents = new ArrayList<OPPTopLevelShape>();

  /**
   * The parser sets the remaining fields from the shape's element.
   */
  OPPTopLevelShape(String name, float x, float y, OPPDimension size, OPPContainer parent)
  {
    super(name, x, y, size);
    m_parent = parent;
  }

  /**
   * The shape this one is contained in, or the diagram itself.
   */
  public OPPContainer getParent()
  {
    return m_parent;
  }

  public OPPElementReference getPrimaryElementReference()
  {
    return m_reference;
  }

  /**
   * Null when the shape has none.
   */
  public OPPGraphicalProperties getGraphicalProperties()
  {
    return m_graphicalProperties;
  }

  public OPPDisplayPreferences getDisplayPreferences()
  {
    return m_displayPreferences;
  }

  public OPPPropertyModel getDisplayData()
  {
    return m_displayData;
  }

  public OPPShapeState getState()
  {
    return m_state;
  }

  public List<OPPConnectionPoint> getConnectionPoints()
  {
    return m_connectionPoints;
  }

  public List<OPPDiagramShape> getInternalShapes()
  {
    return m_internalShapes;
  }
}
