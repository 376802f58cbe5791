/*
 * Registers test migrators on a MigrationManager and keeps what happens in static fields that
 * tests read afterwards. Each init call bumps s_inits, shares one RecordingMigrator between two
 * file extensions, and adds a URLTracker whose URL sets pile up in TRACKED. Nothing here clears
 * either field.
 */
package oracle.modeler.bmmigrate.testext;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.modeler.bmmigrate.management.MigratablePath;
import oracle.modeler.bmmigrate.management.MigrationConfig;
import oracle.modeler.bmmigrate.management.MigrationManager;
import oracle.modeler.bmmigrate.management.MigrationProperty;
import oracle.modeler.bmmigrate.management.URLTracker;

/**
 * Migration config of the test extension: a recording migrator for ".cfg" and for the migrated
 * ".class_diagram" files, and a URL tracker for ".trk".
 */
public class TestConfig implements MigrationConfig
{
  public static int s_inits;
  public static final List<Set<URL>> TRACKED = new ArrayList<Set<URL>>();

  @Override
  public void init(MigrationManager manager)
  {
    s_inits++;
    RecordingMigrator recorder = new RecordingMigrator();
    manager.addResourceMigrator(".cfg", recorder);
    manager.addResourceMigrator(".class_diagram", recorder);
    URLTracker tracker = new URLTracker(new MigrationProperty<Set<URL>>())
    {
      @Override
      protected void processResources(MigratablePath path, Set<URL> urls)
      {
        TRACKED.add(urls);
      }
    };
    // The same tracker instance is registered both as a path migrator and for ".trk" resources.
    manager.addPathMigrator(tracker);
    manager.addResourceMigrator(".trk", tracker);
  }
}
