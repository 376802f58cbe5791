/*
 * Japanese ListResourceBundle holding the extension name, owner and description; getContents
 * returns the static key/value table, and the constants below name its keys for lookups.
 */
package oracle.modeler.bmmigrate.res;

import java.util.ListResourceBundle;

/**
 * Constants for extension name and description Japanese resources
 */
public class ExtensionResources_ja extends ListResourceBundle {

    /**
     * Constructor
     */
    public ExtensionResources_ja() {
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs one key from the constants below with its Japanese text.
     */
    static final Object[][] contents = new Object[][] {
        {"EXTENSION_NAME","BMからのモデリングの移行"},
        {"EXTENSION_OWNER","Oracle"},
        {"EXTENSION_DESCRIPTION","旧リリースからのダイアグラムの移行"},
    };
    
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}
