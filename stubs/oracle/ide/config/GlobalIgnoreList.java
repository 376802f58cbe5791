// Stand-in for the host IDE's global ignore list: entries the host never looks into.
package oracle.ide.config;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class GlobalIgnoreList
{
  private static final List<String> IGNORED = Arrays.asList("CVS", ".svn", ".git");

  private GlobalIgnoreList()
  {
  }

  public static boolean isGloballyIgnored(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return IGNORED.contains(path.substring(path.lastIndexOf('/') + 1));
  }
}
