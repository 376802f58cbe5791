// Stand-in for the host's LazyClassAdapter: creates the class that a manifest element names.
package oracle.ide.extension;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.data.HashStructure;

public final class LazyClassAdapter
{
  private final HashStructure m_hashStructure;

  private LazyClassAdapter(HashStructure hashStructure)
  {
    m_hashStructure = hashStructure;
  }

  public static LazyClassAdapter getInstance(HashStructure hashStructure)
  {
    return new LazyClassAdapter(hashStructure);
  }

  /**
   * Loads the class named under key, checks it is a type, and creates it through its no-argument
   * constructor; on any failure logs a warning and returns null.
   */
  public Object createInstance(Class type, String key)
  {
    String className = m_hashStructure.getString(key);
    try
    {
      Class<?> c = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
      if (!type.isAssignableFrom(c))
        throw new ClassCastException(className + " is not a " + type.getName());
      Constructor<?> constructor = c.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    }
    catch (Exception | LinkageError e)
    {
      Logger.getLogger(LazyClassAdapter.class.getName()).log(Level.WARNING, "Cannot create " + className + ": " + e);
      return null;
    }
  }
}
