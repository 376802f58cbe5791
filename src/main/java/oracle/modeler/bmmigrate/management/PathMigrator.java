/*
 * Receives one callback before a path's resources are migrated and one after all of them are done.
 */
package oracle.modeler.bmmigrate.management;

/**
 * Path migrator.
 *
 */
public interface PathMigrator
{
  void preMigrate(MigratablePath path);

  void postMigrate(MigratablePath path);
}
