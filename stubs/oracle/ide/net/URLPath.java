// Stand-in for the host IDE's URLPath: an ordered list of URLs.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath
{
  private final List<URL> m_urls = new ArrayList<URL>();

  public void add(URL url)
  {
    m_urls.add(url);
  }

  public List<URL> asList()
  {
    return new ArrayList<URL>(m_urls);
  }
}
