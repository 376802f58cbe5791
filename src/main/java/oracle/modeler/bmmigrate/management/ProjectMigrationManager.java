/*
 * Starts a migration from a project. It takes the root directories of the modeler content set and
 * stores the project on the path under PROJECT_PROPERTY for migrators to read. URLs on the IDE's
 * global ignore list are skipped.
 */
package oracle.modeler.bmmigrate.management;

import java.net.URL;

import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.panels.TraversableContext;

/**
 * Project-centric Migration manager. 
 *
 */
public class ProjectMigrationManager extends MigrationManager
{
  public static final MigrationProperty<Project> PROJECT_PROPERTY = new MigrationProperty<Project>();

  public static final String CONTENT_SET = "oracle.bm.commonIde.data.project.ModelerProjectSettings/modelersContentSet";
  
  public void migrate(MigrationInfo info, TraversableContext context)
  {
    Project prj = (Project)info.getNode();
   
    // use the modelers content set
    ProjectContent content = ProjectContent.getInstance(prj);
    ContentSet cs = content.getContentSet(CONTENT_SET);
    MigratablePath mp = new MigratablePath(cs.getAllRootDirs());
    // The property is set before migrate runs, so path migrators can read the project in
    // preMigrate.
    mp.setProperty(PROJECT_PROPERTY, prj);
    migrate(mp);
  }

  protected void migrate(MigratablePath path, MigratableResource resource, URL url)
  {
    // The check sits in the recursive step, so ignored folders are never descended into, and
    // ignored extra URLs are skipped too.
    if (GlobalIgnoreList.isGloballyIgnored(url))
      return;

    super.migrate(path, resource, url);
  }
}
