// Stand-in for the host IDE's ContentSet: the root directories of one kind of project content.
package oracle.ide.model;

import oracle.ide.net.URLPath;

public final class ContentSet
{
  private final URLPath m_rootDirs = new URLPath();

  public URLPath getAllRootDirs()
  {
    return m_rootDirs;
  }
}
