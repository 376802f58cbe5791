// Stand-in for the host's bundle loader: the resource bundle of a base name, for the default locale.
package oracle.javatools.util;

import java.util.ResourceBundle;

public final class BundleLoader
{
  private BundleLoader()
  {
  }

  public static ResourceBundle getBundle(String baseName)
  {
    return ResourceBundle.getBundle(baseName);
  }
}
