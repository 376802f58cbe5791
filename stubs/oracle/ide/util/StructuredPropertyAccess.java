// Stand-in for the host IDE's property store.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class StructuredPropertyAccess
{
  private final Map<String, String> m_values = new HashMap<String, String>();

  public String getString(String key)
  {
    return m_values.get(key);
  }

  public void putString(String key, String value)
  {
    m_values.put(key, value);
  }
}
