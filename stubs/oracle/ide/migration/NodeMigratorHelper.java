// Stand-in for the host IDE's NodeMigratorHelper: a helper that a node migrator hands each batch to.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);

  public abstract String getNodeMigratorHelperKey();
}
