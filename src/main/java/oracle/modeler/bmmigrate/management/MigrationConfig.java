/*
 * Extension point that registers path and resource migrators on a manager when init is called.
 */
package oracle.modeler.bmmigrate.management;

/**
 * Migration config.
 *
 */
public interface MigrationConfig
{
  void init(MigrationManager manager);
}
