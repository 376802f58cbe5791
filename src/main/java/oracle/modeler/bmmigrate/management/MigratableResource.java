/*
 * Represents one URL under migration. It keeps the path it belongs to and the resource whose
 * migration reached it. It parses its XML only when asked, and it collects extra URLs that
 * migrators register so the manager can migrate them afterwards.
 */
package oracle.modeler.bmmigrate.management;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Resource with required migration properties.
 *
 */
public class MigratableResource extends Migratable
{
  private MigratablePath m_path;
  private MigratableResource m_parent;
  private URL m_url;
  private XMLDocument m_document;
  private Collection<URL> m_additionalMigratedURLs;

  public MigratableResource(MigratablePath path, MigratableResource parent, URL url)
  {
    m_path = path;
    m_parent = parent;
    m_url = url;
  }

  public MigratablePath getPath()
  {
    return m_path;
  }

  public MigratableResource getParent()
  {
    return m_parent;
  }

  public URL getURL()
  {
    return m_url;
  }

  public XMLDocument getDocument()
  {
    // The document is parsed at most once when parsing succeeds. A failure is logged and null is
    // returned, and because m_document stays null, the next call tries again.
    if (m_document == null)
    {
      DOMParser parser = new DOMParser();
      // Whitespace is not preserved in the parsed document.
      parser.setPreserveWhitespace(false);
      try
      {
        parser.parse(m_url);
        m_document = parser.getDocument();
      }
      catch (Exception e)
      {
        Logger.getLogger("oracle.modeler.bmmigrate").log(Level.SEVERE, "Migration error reading document", e);
      }
    }
    return m_document;
  }

  public void addMigratedURL(URL url)
  {
    if (url == null)
      throw new IllegalArgumentException("url must not be null");
    
    // The resource's own URL is ignored, so a migrator that writes in place does not queue the
    // same file a second time.
    if (url.equals(getURL()))
      return;

    // The set is created only when the first extra URL arrives, and the HashSet collapses
    // duplicates.
    if (m_additionalMigratedURLs == null)
      m_additionalMigratedURLs = new HashSet<URL>();

    m_additionalMigratedURLs.add(url);
  }

  Collection<URL> getMigratedURLs()
  {
    // When nothing was added, an empty list is returned instead of null, so callers can iterate
    // without a check.
    if (m_additionalMigratedURLs == null)
      return Collections.EMPTY_LIST;

    return m_additionalMigratedURLs;
  }
}
