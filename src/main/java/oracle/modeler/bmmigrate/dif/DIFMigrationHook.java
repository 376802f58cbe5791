/*
 * Reads this extension hook's hash structure and registers ResourceMigrator instances with a
 * MigrationManager, each keyed by "." plus a file suffix. Groups pair a list of suffix elements
 * with a list of migrator elements, and each migrator of a group is bound to each of its suffixes.
 * Top-level migrator elements carry their own suffix attribute. getHook fetches the registered
 * hook from the ExtensionRegistry, which is how DIFMigrationConfig reaches it.
 */
package oracle.modeler.bmmigrate.dif;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ide.extension.ElementName;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.extension.LazyClassAdapter;
import oracle.javatools.data.HashStructure;
import oracle.modeler.bmmigrate.management.MigrationManager;
import oracle.modeler.bmmigrate.management.ResourceMigrator;

public class DIFMigrationHook extends HashStructureHook {

  /**
   * Identifies this hook's element both in extension manifests and in the registry lookup done by
   * getHook.
   */
  public static final ElementName ELEMENT =
    new ElementName("http://xmlns.oracle.com/ide/extension", "dif-migration-hook");
  
  public DIFMigrationHook() {}
  
  public void registerMigrators(MigrationManager manager) {
    //parse and register group name -> suffix map
    final MultivaluedMap<String, String> groupSuffixes = new MultivaluedMap<String, String>();
    //parse and register group name -> migrator binding
    final MultivaluedMap<String, ResourceMigrator> groupMigrators = new MultivaluedMap<String, ResourceMigrator>();
    List groups = getHashStructure().getAsList("group");
    if (groups != null) {
      for(Object group : groups) {
        HashStructure groupHS = (HashStructure)group;
        String groupName = groupHS.getString("name");
        List suffixes = groupHS.getAsList("suffix");
        if (suffixes != null) {
          for(Object suffix : suffixes) {
            // Uses each suffix element's text content; suffix elements without text are skipped.
            String suffixName = ((HashStructure)suffix).getString("#text");
            if (suffixName != null)
              groupSuffixes.put(groupName, suffixName);
          }
        }
        //group element level 
        List migrators = groupHS.getAsList("migrator");
        if (migrators != null) {
          for(Object migrator : migrators) {
            HashStructure migratorHS = (HashStructure)migrator;
            // Instantiates the class named by the "class" attribute, so each migrator element
            // yields its own instance; a null result is not registered.
            final ResourceMigrator rm = (ResourceMigrator)LazyClassAdapter.getInstance(migratorHS).createInstance(ResourceMigrator.class, "class");
            if (rm != null)
              groupMigrators.put(groupName, rm);
          }
        }
      }
    }
    //now bind all the registered suffixes
    for(String groupName : groupSuffixes.keySet()) {
      final Collection<ResourceMigrator> resourceMigrators = groupMigrators.get(groupName); 
      for(Iterator<String> suffixIterator = groupSuffixes.get(groupName).iterator(); suffixIterator.hasNext();) {
        String suffix = suffixIterator.next();
        if (resourceMigrators != null) {
          for(ResourceMigrator rm : resourceMigrators) {
            manager.addResourceMigrator("." + suffix, rm);
          }
        }
      }
    }
    //top-level migrators bound directly to a suffix
    List migrators = getHashStructure().getAsList("migrator");
    if (migrators != null) {
      for(Object migrator : migrators) {
        HashStructure migratorHS = (HashStructure)migrator;
        final String suffix = migratorHS.getString("suffix");
        final ResourceMigrator rm = (ResourceMigrator)LazyClassAdapter.getInstance(migratorHS).createInstance(ResourceMigrator.class, "class");
        // Both the suffix attribute and a created instance are required; otherwise the element is
        // ignored.
        if (suffix != null && rm != null)
          manager.addResourceMigrator("." + suffix, rm);        
      }
    }
  }
  
  static DIFMigrationHook getHook() {
    return (DIFMigrationHook)ExtensionRegistry.getExtensionRegistry().getHook(ELEMENT); 
  }
}
