/*
 * Walks every root URL of a path depth-first and picks resource migrators by the URL's suffix,
 * with "/" standing for folders. Path migrators run once before the walk and once after it.
 * Folders recurse into their children. URLs that migrators register on a resource are migrated
 * next, as that resource's siblings. Configurations fill in the migrators through addConfig.
 */
package oracle.modeler.bmmigrate.management;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.ide.net.URLFileSystem;

/**
 * Migration manager. Coordinates a migration using migrators associated with
 * suffixes and the type of the resource.
 *
 */
public class MigrationManager
{
  private ArrayList<PathMigrator> m_pathMigrators = new ArrayList<PathMigrator>();
  /**
   * One suffix may have several migrators registered; all of them run for a matching URL.
   */
  private MultivaluedMap<String, ResourceMigrator> m_resourceMigrators = new MultivaluedMap<String, ResourceMigrator>();
  private final ResourceMigrator m_additionalTargetMigrator = new AdditionalTargetMigrator();

  public MigrationManager()
  {
    // always migrate folders
    m_resourceMigrators.put("/", new FolderMigrator());
  }

  public void addConfig(MigrationConfig config)
  {
    // The config receives this manager and calls the add methods on it itself.
    config.init(this);
  }

  public void addPathMigrator(PathMigrator migrator)
  {
    if (migrator == null)
      throw new IllegalArgumentException("Missing migrator");

    m_pathMigrators.add(migrator);
  }

  public void addResourceMigrator(String suffix, ResourceMigrator migrator)
  {
    if (suffix == null)
      throw new IllegalArgumentException("Missing suffix");
    
    if (migrator == null)
      throw new IllegalArgumentException("Missing migrator");

    m_resourceMigrators.put(suffix, migrator);
  }

  /**
   * Every preMigrate call finishes before the first resource is visited, and every postMigrate
   * runs after the last one. Path migrators can therefore set up shared state on the path and
   * consume it after the walk.
   */
  public void migrate(MigratablePath path)
  {
    if (path == null)
      throw new IllegalArgumentException("Missing path");

    for (PathMigrator migrator : m_pathMigrators)
      migrator.preMigrate(path);

    for (URL entry : path.getPath().asList())
      migrate(path, null, entry);

    for (PathMigrator migrator : m_pathMigrators)
      migrator.postMigrate(path);
  }

  /**
   * A directory URL looks up "/", and any other URL looks up its suffix from
   * URLFileSystem.getSuffix. If nothing is registered for that key, the URL is skipped entirely,
   * along with any recursion or extra URLs.
   */
  protected void migrate(MigratablePath path, MigratableResource parent, URL url)
  {
    // tracks state for this resource
    MigratableResource resource = new MigratableResource(path, parent, url);

    // find migrators based on suffix
    String suffix = URLFileSystem.isDirectoryPath(url) ? "/" : URLFileSystem.getSuffix(url);
    Collection<ResourceMigrator> migrators = m_resourceMigrators.get(suffix);
    if (migrators != null)
    {
      for (ResourceMigrator migrator : migrators)
        migrator.migrate(resource);

      // Runs after all suffix migrators, so the URLs they added through addMigratedURL are
      // included; it runs only when the suffix had migrators.
      m_additionalTargetMigrator.migrate(resource);
    }
  }

  private class FolderMigrator implements ResourceMigrator
  {
    @Override
    public void migrate(MigratableResource resource)
    {
      // A null listing is treated as a folder with no children.
      URL[] children = URLFileSystem.list(resource.getURL());
      if (children != null)
        for (URL child : children)
          MigrationManager.this.migrate(resource.getPath(), resource, child);
    }
  }

  private class AdditionalTargetMigrator implements ResourceMigrator
  {
    @Override
    public void migrate(MigratableResource resource)
    {
      // Siblings share the resource's path; those of a root entry get its null parent.
      for (URL url : resource.getMigratedURLs())
        MigrationManager.this.migrate(resource.getPath(), resource.getParent(), url);
    }
  }

}
