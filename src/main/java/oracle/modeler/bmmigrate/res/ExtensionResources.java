package oracle.modeler.bmmigrate.res;

import java.util.ListResourceBundle;

/**
 * Constants for extension name and description resources
 */
public class ExtensionResources extends ListResourceBundle {

    /**
     * Constructor
     */
    public ExtensionResources() {
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match the constants below and the keys of the _ja bundle.
     */
    static final Object[][] contents = new Object[][] {
        {"EXTENSION_NAME","Modeling Migration from BM"},
        {"EXTENSION_OWNER","Oracle"},
        {"EXTENSION_DESCRIPTION","Migration of diagrams from earlier releases"},
    };
    
    /**
     * Key names, identical to the first column of contents.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}
