// Stand-in for the diagram editor's settings cache: one settings store per diagram URL.
package oracle.diagram.core.util;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.util.StructuredPropertyAccess;

public final class DiagramDTCache
{
  private static final DiagramDTCache s_instance = new DiagramDTCache();

  private final Map<String, StructuredPropertyAccess> m_stores = new HashMap<String, StructuredPropertyAccess>();

  public static DiagramDTCache getInstance()
  {
    return s_instance;
  }

  public synchronized StructuredPropertyAccess get(URL diagramURL)
  {
    return m_stores.computeIfAbsent(diagramURL.toString(), u -> new StructuredPropertyAccess());
  }
}
