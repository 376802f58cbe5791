/*
 * Reads the "bm-migration-hook" extension element and, on first request, builds a single
 * ProjectMigrationManager from the hook's "config" entries.
 */
package oracle.modeler.bmmigrate.management;

import java.util.List;

import javax.ide.extension.ElementName;

import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.extension.LazyClassAdapter;
import oracle.javatools.data.HashStructure;

/**
 * Anchor for configuring the migration.
 *
 */
public class MigrationHook extends HashStructureHook
{
  public static final ElementName ELEMENT = new ElementName("http://xmlns.oracle.com/ide/extension", "bm-migration-hook");

  private ProjectMigrationManager m_manager;

  /**
   * Synchronized so that concurrent first calls build only one manager. Each "config" entry is
   * created from its class name, and its init runs at once through addConfig. With no entries, the
   * manager has only its built-in folder migrator.
   */
  synchronized ProjectMigrationManager getManager()
  {
    if (m_manager == null)
    {
      m_manager = new ProjectMigrationManager();
      List migrationConfigs = getHashStructure().getAsList("config");
      if (migrationConfigs != null)
        for (Object migrationConfig : migrationConfigs)
        {
          HashStructure configHS = (HashStructure)migrationConfig;
          LazyClassAdapter adapter = LazyClassAdapter.getInstance(configHS);
          m_manager.addConfig((MigrationConfig)adapter.createInstance(MigrationConfig.class, "#text"));
        }
    }

    return m_manager;
  }

  static MigrationHook getHook()
  {
    // Looks up the registered hook instance by its element name.
    return (MigrationHook)ExtensionRegistry.getExtensionRegistry().getHook(MigrationHook.ELEMENT);
  }

}
