package oracle.modeler.bmmigrate.management;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * URL tracker that collects resources in a path and can reference them as a tracked path.
 *
 */
public abstract class URLTracker implements PathMigrator, ResourceMigrator
{
  private MigrationProperty<Set<URL>> m_property;

  public URLTracker(MigrationProperty<Set<URL>> property)
  {
    if (property == null)
      throw new IllegalArgumentException("Missing property");

    m_property = property;
  }

  /**
   * The tracker must be registered as a path migrator as well; otherwise migrate finds no set on
   * the path.
   */
  @Override
  public void preMigrate(MigratablePath path)
  {
    // create set to track
    path.setProperty(m_property, new HashSet<URL>());
  }

  @Override
  public void migrate(MigratableResource resource)
  {
    // track this file
    resource.getPath().getProperty(m_property).add(resource.getURL());
  }

  @Override
  public void postMigrate(MigratablePath path)
  {
    // Receives every tracked URL only once the whole path has been migrated.
    processResources(path, path.getProperty(m_property));
  }

  protected abstract void processResources(MigratablePath path, Set<URL> urls);
}
