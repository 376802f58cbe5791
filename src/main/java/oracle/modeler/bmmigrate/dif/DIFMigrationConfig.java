package oracle.modeler.bmmigrate.dif;

import oracle.modeler.bmmigrate.management.MigrationConfig;
import oracle.modeler.bmmigrate.management.MigrationManager;

/**
 * Migrators are declared in extension metadata and registered through the hook, not listed here.
 */
public class DIFMigrationConfig implements MigrationConfig {
  public DIFMigrationConfig() {}
  @Override
  public void init(MigrationManager manager) {
    //delegates migrator registration to the migrators declared with the hook
    DIFMigrationHook.getHook().registerMigrators(manager);
  }
}
