/*
 * Ties migration properties to a URL path. The manager passes one instance to every resource it
 * migrates from that path.
 */
package oracle.modeler.bmmigrate.management;

import oracle.ide.net.URLPath;

/**
 * Path with required migration properties.
 *
 */
public class MigratablePath extends Migratable
{
  private URLPath m_path;

  public MigratablePath(URLPath path)
  {
    m_path = path;
  }

  public URLPath getPath()
  {
    return m_path;
  }

}
