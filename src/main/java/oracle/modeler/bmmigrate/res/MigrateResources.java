package oracle.modeler.bmmigrate.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Localized string resources for migrate extension
 */
public class MigrateResources extends ListResourceBundle {

    /**
     * Default Constructor
     */
    public MigrateResources() {
        super();
    }
    
    /**
     * Loaded once with the default locale at first use, so later locale changes don't affect it.
     */
    private static ResourceBundle instance;
    
    public static final ResourceBundle getBundle(){
        if (instance == null) {
            // The base name must equal this class's fully qualified name so the _en and _ja
            // variants are found.
            instance = ResourceBundle.getBundle("oracle.modeler.bmmigrate.res.MigrateResources");
        }
        return instance;
    }
    
    /**
     * Fetch the specified key, returning the localized resource
     * @param key the key to fetch
     * @return the associated string, not <code>null</code>
     */
    public static String get(String key) {
        // getString throws MissingResourceException for an unknown key instead of returning null.
        return getBundle().getString(key);
    }

    /**
     * Fetch the specified key, returning the localized resource
     * @param key the key to fetch
     * @return the associated string, not <code>null</code>
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Fetch the specified key, returning the localized resource
     * formatted with the specified arguments
     * @param key the key to fetch
     * @param arguments substition arguments
     * @return the associated string, not <code>null</code>
     */
    public static String format(String key, Object... arguments) {
        // MessageFormat fills {0}, {1} in order, e.g. migratedMessage.text with "a.dia", "b.dia"
        // gives "Migrated a.dia to b.dia". Single quotes in patterns act as escapes.
        return MessageFormat.format(get(key),arguments);
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The keys here must match the constants below and the keys of the _ja bundle.
     */
    static final Object[][] contents = new Object[][] {
        {"migratedMessage.text","Migrated {0} to {1}"},
        {"backingUpMessage.text","Backing up {0} as {1}"},
        {"renameFailedMessage.text","Unable to rename {0} to {1}, will use new file"},
        {"writableFailedMessage.text","Unable to make {0} writable, will use new file"},
        {"failedSaveMessage.text","Unable to save migrated diagram {0}"},

    };

    public static final String MIGRATEDMESSAGE_TEXT = "migratedMessage.text";
    public static final String BACKINGUPMESSAGE_TEXT = "backingUpMessage.text";
    public static final String RENAMEFAILEDMESSAGE_TEXT = "renameFailedMessage.text";
    public static final String WRITABLEFAILEDMESSAGE_TEXT = "writableFailedMessage.text";
    public static final String FAILEDSAVEMESSAGE_TEXT = "failedSaveMessage.text";
}
