package oracle.modeler.bmmigrate.res;

/**
 * Constants for migrate extension for English resources
 */
public class MigrateResources_en extends MigrateResources {

    /**
     * Default Constructor
     */
    public MigrateResources_en() {
        // Adds no entries, so English text comes entirely from MigrateResources.
        super();
    }

}
