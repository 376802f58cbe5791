// Stand-in for the component's MultivaluedMap: a map from each key to a collection of values.
package oracle.bm.javatools.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MultivaluedMap<K, V>
{
  private final Map<K, Collection<V>> m_map;
  private final Class m_collectionClass;

  /**
   * Keeps keys in insertion order, and each key's values in order with repeats.
   */
  public MultivaluedMap()
  {
    this(LinkedHashMap.class, ArrayList.class);
  }

  /**
   * Instances of mapClass and collectionClass hold the entries.
   */
  public MultivaluedMap(Class mapClass, Class collectionClass)
  {
    m_map = (Map<K, Collection<V>>)newInstance(mapClass);
    m_collectionClass = collectionClass;
  }

  public void put(K key, V value)
  {
    Collection<V> values = m_map.get(key);
    if (values == null)
    {
      values = (Collection<V>)newInstance(m_collectionClass);
      m_map.put(key, values);
    }
    values.add(value);
  }

  /**
   * The values of the key, or null when it has none.
   */
  public Collection<V> get(K key)
  {
    return m_map.get(key);
  }

  public Set<K> keySet()
  {
    return m_map.keySet();
  }

  private static Object newInstance(Class c)
  {
    try
    {
      return c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException(c.getName(), e);
    }
  }
}
