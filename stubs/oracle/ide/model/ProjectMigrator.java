// Stand-in for the host IDE's project migrator: the name of the node migrator that migrates projects.
package oracle.ide.model;

public final class ProjectMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";

  private ProjectMigrator()
  {
  }
}
