/*
 * Migrates a single resource; the manager calls it for each URL whose suffix it was registered
 * under.
 */
package oracle.modeler.bmmigrate.management;

/**
 * Resource migrator.
 *
 */
public interface ResourceMigrator
{
  void migrate(MigratableResource resource);
}
