// Stand-in for the diagram editor's settings plug-in: keeps the view's transformer in a diagram's settings.
package oracle.diagram.framework.editor;

import ilog.views.IlvTransformer;

import oracle.ide.util.StructuredPropertyAccess;

public abstract class AbstractDiagramDTSettingsPlugin
{
  private static final String TRANSFORMER_KEY = "transformer";

  /**
   * Stores the transformer's six values, separated by spaces.
   */
  public static void saveTransformer(StructuredPropertyAccess store, IlvTransformer transformer)
  {
    StringBuilder values = new StringBuilder();
    for (double value : transformer.getValues())
      values.append(values.length() == 0 ? "" : " ").append(value);
    store.putString(TRANSFORMER_KEY, values.toString());
  }
}
