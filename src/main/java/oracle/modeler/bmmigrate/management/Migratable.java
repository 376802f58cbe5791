/*
 * Holds migration state in a map keyed by typed property objects. MigrationProperty defines no
 * equals, so keys match by identity and each key instance names its own property.
 */
package oracle.modeler.bmmigrate.management;

import java.util.HashMap;

/**
 * Object carrying migration properties.
 *
 */
public class Migratable
{
  private HashMap<MigrationProperty, Object> m_properties = new HashMap<MigrationProperty, Object>();

  public <T> T getProperty(MigrationProperty<T> key)
  {
    // Returns null for a key that was never set.
    return (T)m_properties.get(key);
  }

  public <T> void setProperty(MigrationProperty<T> key, T value)
  {
    m_properties.put(key, value);
  }

}
