// Stand-in for the BM diagram reader's node shape, with the data of each of its states.
package oracle.diagram.oppparse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OPPDiagramNode extends OPPTopLevelShape
{
  final Map<OPPShapeState, OPPShapeStateData> m_stateData = new LinkedHashMap<OPPShapeState, OPPShapeStateData>();

  OPPDiagramNode(String name, float x, float y, OPPDimension size, OPPContainer parent)
  {
    super(name, x, y, size, parent);
  }

  /**
   * The states the file holds data for, in file order.
   */
  public List<OPPShapeState> getAvailableStates()
  {
    return new ArrayList<OPPShapeState>(m_stateData.keySet());
  }

  public OPPShapeStateData getShapeStateData(OPPShapeState state)
  {
    return m_stateData.get(state);
  }
}
