/*
 * Registers a helper with the project node migrator when the IDE initializes the add-in. The
 * helper hands each Project in a migration batch to the shared ProjectMigrationManager, which is
 * built from the extension hook's configuration. Nodes of other types are passed over.
 */
package oracle.modeler.bmmigrate.management;

import oracle.ide.Addin;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;

/**
 * Migration add in.
 *
 */
public class MigrationAddin implements Addin
{
    
  public void initialize ()
  {
    NodeMigrator pnm = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
    pnm.addHelper(new MigrationHelper());
  }
    
  private class MigrationHelper extends NodeMigratorHelper
  {
    public void migrate(MigrationInfo[] infos,
                        TraversableContext context)
    {
      // use the migration manager in the hook
      ProjectMigrationManager manager = MigrationHook.getHook().getManager();
      for (MigrationInfo info : infos)
      {
        Node n = info.getNode();
        // Only project nodes start a migration; their contents are reached through the project's
        // content set.
        if (n instanceof Project)
          manager.migrate(info, context);
      }
    }

    public String getNodeMigratorHelperKey()
    {
      // A fixed key under which the node migrator knows this helper.
      return "oracle.modeler.bmmigrate.management.Migration";
    }
  }
}
