// Stand-in for the component's meta model provider: finds the meta model that writes an object.
package oracle.mof.xmi;

import java.util.ArrayList;
import java.util.List;

import oracle.diagram.dif.DiagramLoader;

public class DefaultXMIMetaModelProvider
{
  private final List<DiagramLoader> m_metaModels = new ArrayList<DiagramLoader>();

  public void addMetaModel(DiagramLoader metaModel)
  {
    m_metaModels.add(metaModel);
  }

  /**
   * The first meta model of the object, or null when none knows it.
   */
  DiagramLoader getMetaModel(Object object)
  {
    for (DiagramLoader metaModel : m_metaModels)
      if (metaModel.isMetaModelOf(object))
        return metaModel;
    return null;
  }
}
