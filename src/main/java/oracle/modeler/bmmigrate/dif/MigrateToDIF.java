/*
 * Migrates diagram documents whose file suffix has been registered into DIF diagrams written as
 * XMI. Static registries hold the suffix-to-type map, the shape recognizers and the diagram
 * preference transformer; they are filled in the static initializer and through the public
 * register methods. init registers this migrator with the manager for each known suffix, and
 * migrate runs a fresh DIFUpgrade for each resource. DIFUpgrade parses the document and lets a
 * DIFDiagramVisitor pick the shapes to migrate. It then backs up and renames the original, visits
 * the shapes, connects edges, exports the XMI to the target URL and stores a view transformer for
 * the new file.
 */
package oracle.modeler.bmmigrate.dif;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.diagram.core.util.DiagramDTCache;
import oracle.diagram.dif.DiagramLoader;
import oracle.diagram.framework.editor.AbstractDiagramDTSettingsPlugin;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPDiagramParser;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.StructuredPropertyAccess;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.bmmigrate.dif.preference.DIFDisplayPreferencesTransformer;
import oracle.modeler.bmmigrate.dif.recognizer.MiscShapeRecognizer;
import oracle.modeler.bmmigrate.management.MigratableResource;
import oracle.modeler.bmmigrate.management.MigrationConfig;
import oracle.modeler.bmmigrate.management.MigrationManager;
import oracle.modeler.bmmigrate.management.ProjectMigrationManager;
import oracle.modeler.bmmigrate.management.ResourceMigrator;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.preference.BasePreferences;
import oracle.mof.xmi.DefaultXMIMetaModelProvider;
import oracle.mof.xmi.XMIException;
import oracle.mof.xmi.XMIExporter;
import oracle.mof.xmi.XMIWriter;
import oracle.mof.xmi.XMIWriterFactory;
import oracle.mof.xmi.XMLWriter;

/**
 * Migrate a simple object diagram (oxd_otd, oxd_ejb, etc) to DIF.
 */
public class MigrateToDIF implements MigrationConfig, ResourceMigrator {
    private static final String BUNDLE = "oracle.modeler.bmmigrate.res.MigrateResources";
    private static final String DEFAULT_DIAGRAM = "class_diagram";
    
    /**
     * Shared by every upgrade; recognizers are added to each visitor in the order they were
     * registered here.
     */
    private static final List<ShapeRecognizer> RECOGNIZERS = new ArrayList<ShapeRecognizer>(128);
    /**
     * A null value means no fixed target, so the type is chosen per diagram through
     * getBestMatchDiagramType.
     */
    private static final Map<String, String> EXTENSION_MAP = new HashMap<String, String>(42);
    /**
     * One instance holds the diagram-level preference mappings and is handed to every visitor.
     */
    private static final DisplayPreferencesTransformer _diagramTx =
        new DIFDisplayPreferencesTransformer();

    static {
        // Both suffixes map to null, so their target type is chosen per diagram rather than fixed.
        registerFileSuffixMapping("oxd_otd", null);
        registerFileSuffixMapping("oxd_ejb", null);
        registerShapeRecognizer(new MiscShapeRecognizer());

        // Each call maps an old diagram preference name to the modeler preference it becomes.
        registerDiagramPreferenceMapping("enableGrid", BasePreferences.DIAGRAM_SNAP_TO_GRID);
        registerDiagramPreferenceMapping("gridSpacing", BasePreferences.DIAGRAM_GRID_SIZE);
        registerDiagramPreferenceMapping("showGrid", BasePreferences.DIAGRAM_SHOW_GRID);
        registerDiagramPreferenceMapping("layoutStyle", BasePreferences.DIAGRAM_LAYOUT);
        registerDiagramPreferenceMapping("containerLayoutStyle", BasePreferences.DIAGRAM_CONTAINER_LAYOUT);
        registerDiagramPreferenceMapping("layoutDistance", BasePreferences.DIAGRAM_MIN_LAYOUT_DISTANCE);
        registerDiagramPreferenceMapping("maxEntriesShownInList", BasePreferences.DIAGRAM_MAX_ENTRIES_IN_SHAPE);
        registerDiagramPreferenceMapping("maxWidth", BasePreferences.DIAGRAM_MAX_SHAPE_WIDTH);
        registerDiagramPreferenceMapping("antialiasText", BasePreferences.DIAGRAM_ANTIALIAS_TEXT);
    }
    
    public static void registerDiagramPreferenceMapping(String bmPrefName, PreferenceDefinition
                                                        modelerPreference) {
        _diagramTx.registerPreferenceMapping(bmPrefName, modelerPreference);
    }

    /**
     * Register the file suffix mapping.  The file suffix mapping defines the target type to migrate a
     * given file type to.  This should not include the ".".
     *
     * @param src The file suffix.
     * @param target The target suffix.  This must be a valid registered DIF diagram type or null for
     * the "best type".
     */
    public static void registerFileSuffixMapping(String src, String target) {
        // Strips one leading dot so keys are stored bare, for example ".oxd_otd" becomes
        // "oxd_otd"; init adds the dot back when registering with the manager.
        if(src.startsWith("."))
            src = src.substring(1);
        if(null != target && target.startsWith("."))
            target = target.substring(1);
            
        // Registering the same suffix again replaces its target.
        EXTENSION_MAP.put(src, target);
    }

    public static void registerShapeRecognizer(ShapeRecognizer recognizer) {
        RECOGNIZERS.add(recognizer);
    }
    
    protected MigrateToDIF() {

    }
    
    /**
     * Any exception from the upgrade is logged as SEVERE and not rethrown, so the caller
     * continues; the boolean result of upgrade is ignored.
     */
    public void migrate(MigratableResource resource) {
        DIFUpgrade upgrade = new DIFUpgrade(resource);
        
        try {
            upgrade.upgrade();
        } catch (Exception ex) {
            Logger.getLogger("oracle.modeler.bmmigrate").log(Level.SEVERE, 
                                          "Migration error migrating document", ex);
        }
    }

    public void init(MigrationManager manager) {
        // Only suffixes registered before this call are registered with the manager.
        for(String suffix : EXTENSION_MAP.keySet()) {
            manager.addResourceMigrator("." + suffix, this);
        }
    }
    
    
    private static class DIFUpgrade {
        private final ResourceBundle _rb = BundleLoader.getBundle(BUNDLE);
        private final MigratableResource _resource;

        public DIFUpgrade(MigratableResource resource) {
            _resource = resource;
        }

        /**
         * Returns true on every path that returns; failures show up as thrown exceptions or log
         * messages.
         */
        public boolean upgrade() throws Exception {
            URL diagramURL = _resource.getURL();

            OPPDiagram diagram = OPPDiagramParser.parseDiagram(_resource.getDocument());
            DIFDiagramVisitor visitor = new DIFDiagramVisitor();
            visitor.setProject(getProject());
            visitor.setDiagramDisplayPreferencesTransformer(_diagramTx);
            
            for(ShapeRecognizer recognizer : RECOGNIZERS)
                visitor.addShapeRecognizer(recognizer);

            // The diagram is handed to the visitor before the migration set is read.
            visitor.init(diagram);

            Collection<OPPTopLevelShape> migrationSet = visitor.getMigrationSet();
            boolean hasMigratableContent = !migrationSet.isEmpty();
            // When nothing was recognized the method returns early, with no backup, rename or
            // output file.
            if(!hasMigratableContent)
                return true;

            // The first character of the suffix, the dot, is dropped so it matches the bare keys;
            // for example "a.oxd_otd" gives "oxd_otd".
            String oldDiagramType = URLFileSystem.getSuffix(diagramURL).substring(1);
            String newDiagramType = EXTENSION_MAP.get(oldDiagramType);
            // An unregistered suffix or one mapped to null falls back to the visitor's best match,
            // with "class_diagram" as the default.
            if(null == newDiagramType) {
                newDiagramType = visitor.getBestMatchDiagramType(DEFAULT_DIAGRAM);
            }

            // Both names are chosen before any file is changed, so neither one collides with an
            // existing file.
            URL saveURL = generateTargetURL(diagramURL, newDiagramType);
            URL backupURL = generateBackupURL(diagramURL);

            // back up the file before setting it to read-write.
            boolean backupFailed = false;
            try {
                URLFileSystem.copy(diagramURL, backupURL);
                LogManager.getLogManager().getMsgPage().log(                                                  
                                                  MessageFormat.format(_rb.getString("backingUpMessage.text") + "\n",
                                                                     URLFileSystem.getPlatformPathName(diagramURL)
                                                                     ,URLFileSystem.getPlatformPathName(backupURL))); 
            } catch (IOException ioex) {
                // If the backup fails, the original is neither made writable nor renamed, but the
                // diagram is still converted and written to saveURL.
                backupFailed = true;
            }            
            
            // Shapes are visited before edges are connected, and the diagram type is set last.
            diagram.visit(visitor);
            visitor.connectEdges();
            visitor.setDiagramType(newDiagramType);

            // don't remove the old diagram file if a backup wasn't made.
            if(!backupFailed) {
                // If the file cannot be made writable, the rename is skipped and logged, and the
                // export still writes to saveURL.
                if(URLFileSystem.setReadOnly(diagramURL, false)) {
                    // The rename moves the original to saveURL, and the export below then writes
                    // the XMI to that same URL.
                    if(!URLFileSystem.renameTo(diagramURL, saveURL)) {
                        LogManager.getLogManager().getMsgPage()
                            .log(MessageFormat.format(_rb.getString("renameFailedMessage.text") + "\n",
                                                      URLFileSystem.getPlatformPathName(diagramURL),
                                                      URLFileSystem.getPlatformPathName(saveURL)));
                    }
                } else {
                    LogManager.getLogManager().getMsgPage()
                        .log(MessageFormat.format(_rb.getString("writableFailedMessage.text") + "\n",
                                                  URLFileSystem.getPlatformPathName(diagramURL)));
                }
            }
            
            // write the result out
            XMLWriter xmlWriter = new XMLWriter();
            // Output always goes to saveURL, whether or not the rename took place.
            xmlWriter.setOutputURL(saveURL);
            xmlWriter.setNewLines(XMLWriter.NewLines.ELEMENTS);

            XMIWriter writer = XMIWriterFactory.createWriter(null);
            writer.setXMLWriter(xmlWriter);

            DefaultXMIMetaModelProvider provider = new DefaultXMIMetaModelProvider();
            provider.addMetaModel(new DiagramLoader());
            writer.setMetaModelProvider(provider);
            
            // The visitor's diagram is the single root object exported.
            XMIExporter exporter = new XMIExporter(writer, new Object[]{ visitor.getDiagram() });
            try {
                exporter.export();

                // The URL is recorded and the editor settings are migrated only after a successful
                // export; on an XMIException only a log message is written and the method still
                // returns true.
                _resource.addMigratedURL(saveURL);

                migrateEditorDTSettings(saveURL, diagram);
                
                LogManager.getLogManager().getMsgPage()
                    .log(MessageFormat.format(_rb.getString("migratedMessage.text") + "\n",
                                              URLFileSystem.getPlatformPathName(diagramURL),
                                              URLFileSystem.getPlatformPathName(saveURL)));
            } catch (XMIException xmie) {
                LogManager.getLogManager().getMsgPage()
                    .log(MessageFormat.format(_rb.getString("failedSaveMessage.text") + "\n",
                                              URLFileSystem.getPlatformPathName(saveURL)));
            }
            return true;
        }
        
        protected final Project getProject() {
            // The project is read from the resource path's property stored under
            // ProjectMigrationManager.PROJECT_PROPERTY.
            return _resource.getPath().getProperty(ProjectMigrationManager.PROJECT_PROPERTY);
        }
        
        /**
         * Tries suffixes in turn until a name is free, for example ".oxd_otd.bak", then
         * ".oxd_otd.bak1", then ".oxd_otd.bak2"; the loop ends only by returning.
         */
        private URL generateBackupURL(URL diagramURL) {
            
            String suffix = URLFileSystem.getSuffix(diagramURL);
            String rootSuffix = suffix + ".bak";
            
            int i = 0;
            
            do {
                String useSuffix = (i == 0) ? rootSuffix : rootSuffix + i;
                URL tmpURL = URLFileSystem.convertSuffix(diagramURL, suffix, useSuffix);
                
                if(!URLFileSystem.exists(tmpURL))
                    return tmpURL;
                
                ++i;
            } while(true);
        }
        
                        
        /**
         * Tries "name.type", then "name_1.type", "name_2.type" and so on, and returns the first
         * URL that does not exist.
         */
        private URL generateTargetURL(URL diagramURL, String newDiagramType) {
            String rootPath = URLFileSystem.getPathNoExt(diagramURL);
            String suffix = "." + newDiagramType;
            int index = 0;
            
            
            do {
                URL saveURL = URLFactory.replacePathPart(diagramURL, 
                                                         (index == 0) ? rootPath + suffix :
                                                         rootPath + "_" + Integer.toString(index) +
                                                         suffix);
            
                if(!URLFileSystem.exists(saveURL))
                    return saveURL;
                
                ++index;
            } while (true);
        }
        
        /**
         * The caller passes saveURL, so the cached settings belong to the new file.
         */
        private void migrateEditorDTSettings(URL diagramURL, OPPDiagram diagram) {
            StructuredPropertyAccess dtCache = DiagramDTCache.getInstance().get(diagramURL);
            Point2D topLeft = diagram.getDiagramTopLeft();
                
            // save the negated top left of the diagram as the DT transformer
            Point2D.Float topLeftFloat = new Point2D.Float();
            // The top-left point is narrowed to float values for IlvPoint.
            topLeftFloat.setLocation(topLeft.getX(), topLeft.getY());
            IlvTransformer tx =
                new IlvTransformer(new IlvPoint(topLeftFloat.x * -1.0f, topLeftFloat.y * -1.0f));
            AbstractDiagramDTSettingsPlugin.saveTransformer(dtCache, tx);
        }
    }
}
