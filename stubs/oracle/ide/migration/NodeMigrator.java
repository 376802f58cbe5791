// Stand-in for the host IDE's NodeMigrator: one per name, handing each batch to all its helpers.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.TraversableContext;

public final class NodeMigrator
{
  private static final Map<String, NodeMigrator> s_migrators = new HashMap<String, NodeMigrator>();

  private final List<NodeMigratorHelper> m_helpers = new ArrayList<NodeMigratorHelper>();

  private NodeMigrator()
  {
  }

  public static synchronized NodeMigrator getNodeMigrator(String name)
  {
    return s_migrators.computeIfAbsent(name, n -> new NodeMigrator());
  }

  public synchronized void addHelper(NodeMigratorHelper helper)
  {
    m_helpers.add(helper);
  }

  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    for (NodeMigratorHelper helper : new ArrayList<NodeMigratorHelper>(m_helpers))
      helper.migrate(infos, context);
  }
}
