package oracle.modeler.bmmigrate.testext;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.ResourceMigrator;

/**
 * Resource migrator of the test extension: records each migrator and resource it is called with.
 */
public class RecordingMigrator implements ResourceMigrator
{
  public static final List<Object[]> SEEN = new ArrayList<Object[]>();

  @Override
  public void migrate(MigratableResource resource)
  {
    SEEN.add(new Object[] { this, resource.getURL() });
  }

  /**
   * The migrators that were called with the URL, once for each call.
   */
  public static List<Object> migratorsOf(URL url)
  {
    List<Object> migrators = new ArrayList<Object>();
    for (Object[] seen : SEEN)
      if (seen[1].toString().equals(url.toString()))
        migrators.add(seen[0]);
    return migrators;
  }
}
