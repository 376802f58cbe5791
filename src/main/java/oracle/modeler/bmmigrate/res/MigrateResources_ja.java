/*
 * Japanese ListResourceBundle for the migration messages; ResourceBundle selects it for Japanese
 * locales by its _ja suffix, and getContents returns the static table keyed by the constants
 * below.
 */
package oracle.modeler.bmmigrate.res;

import java.util.ListResourceBundle;

/**
 * Constants for migrate extension for Japanese resources
 */
public class MigrateResources_ja extends ListResourceBundle {

    /**
     * Constructor
     */
    public MigrateResources_ja() {
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Values are MessageFormat patterns whose {0} and {1} are filled by MigrateResources.format,
     * and the keys mirror the base MigrateResources table so lookups resolve here first.
     */
    static final Object[][] contents = new Object[][] {
        {"migratedMessage.text","{0}を{1}に移行しました"},
        {"backingUpMessage.text","{0}を{1}としてバックアップ中"},
        {"renameFailedMessage.text","{0}の名前を{1}に変更できません。新しいファイルを使用します"},
        {"writableFailedMessage.text","{0}を書込み可能にできません。新しいファイルを使用します"},
        {"failedSaveMessage.text","移行されたダイアグラム{0}を保存できません"},
    };
    
    public static final String MIGRATEDMESSAGE_TEXT = "migratedMessage.text";
    public static final String BACKINGUPMESSAGE_TEXT = "backingUpMessage.text";
    public static final String RENAMEFAILEDMESSAGE_TEXT = "renameFailedMessage.text";
    public static final String WRITABLEFAILEDMESSAGE_TEXT = "writableFailedMessage.text";
    public static final String FAILEDSAVEMESSAGE_TEXT = "failedSaveMessage.text";
}
