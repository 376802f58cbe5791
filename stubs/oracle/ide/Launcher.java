// The start: does the host IDE's part, loading the extensions and migrating each directory given as a project.
package oracle.ide;

import java.io.File;
import java.net.MalformedURLException;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;
import oracle.modeler.bmmigrate.management.ProjectMigrationManager;

public final class Launcher
{
  private static boolean s_started;

  private Launcher()
  {
  }

  public static void main(String[] args) throws MalformedURLException
  {
    start();
    for (String dir : args)
    {
      Project project = new Project(new File(dir).getAbsoluteFile().toURI().toURL());
      ProjectContent.getInstance(project).getContentSet(ProjectMigrationManager.CONTENT_SET).getAllRootDirs().add(project.getURL());
      NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME)
        .migrate(new MigrationInfo[] { new MigrationInfo(project) }, new TraversableContext());
    }
  }

  /**
   * Loads the extensions, prints each one's name, owner and description, and initializes its
   * add-ins, once for the whole run.
   */
  private static synchronized void start()
  {
    if (s_started)
      return;
    s_started = true;
    for (ExtensionRegistry.Extension extension : ExtensionRegistry.getExtensionRegistry().getExtensions())
    {
      System.out.println(extension.getName() + " (" + extension.getOwner() + "): " + extension.getDescription());
      for (Addin addin : extension.getAddins())
        addin.initialize();
    }
  }
}
