// Stand-in for the host IDE's MigrationInfo: one node of a migration batch.
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo
{
  private final Node m_node;

  public MigrationInfo(Node node)
  {
    m_node = node;
  }

  public Node getNode()
  {
    return m_node;
  }
}
