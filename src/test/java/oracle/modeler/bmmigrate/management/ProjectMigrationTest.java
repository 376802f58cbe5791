/*
 * Checks how files are found and handed to migrators. The launcher's walk must skip CVS and .git
 * folders, and the project migrator must visit only Project nodes, taking every root of their
 * content set. The later tests build a MigrationManager directly with lambda migrators that record
 * events. These pin down the order of path and resource migrators and how URLs added during a run
 * are migrated.
 */
package oracle.modeler.bmmigrate.management;

import static oracle.modeler.bmmigrate.TestSupport.launch;
import static oracle.modeler.bmmigrate.TestSupport.newDir;
import static oracle.modeler.bmmigrate.TestSupport.url;
import static oracle.modeler.bmmigrate.TestSupport.write;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.modeler.bmmigrate.testext.RecordingMigrator;

import org.junit.Test;

/**
 * Job 2: project migration, and the rules of the migration manager.
 */
public class ProjectMigrationTest
{
  @Test
  public void startMigratesEveryFileOfTheProjectButIgnoredFolders() throws Exception
  {
    File dir = newDir();
    File top = write(dir, "a.cfg", "");
    File deep = write(dir, "sub/deeper/b.cfg", "");
    File cvs = write(dir, "sub/CVS/c.cfg", "");
    // Files inside CVS and .git folders must never reach a migrator.
    File git = write(dir, ".git/d.cfg", "");
    launch(dir);
    assertEquals(1, RecordingMigrator.migratorsOf(url(top)).size());
    assertEquals(1, RecordingMigrator.migratorsOf(url(deep)).size());
    assertEquals(0, RecordingMigrator.migratorsOf(url(cvs)).size());
    assertEquals(0, RecordingMigrator.migratorsOf(url(git)).size());
  }

  @Test
  public void onlyProjectsAreMigratedWithEveryRootOfTheirContentSet() throws Exception
  {
    // A launch with no directories loads the extension, so the project migrator can be looked up
    // by name below.
    launch();
    File first = newDir();
    File second = newDir();
    File notProject = newDir();
    Project project = new Project(url(first));
    URLPath roots = ProjectContent.getInstance(project).getContentSet(ProjectMigrationManager.CONTENT_SET).getAllRootDirs();
    // Both directories become roots of the content set, so files under either root must be
    // migrated.
    roots.add(url(first));
    roots.add(url(second));
    File a = write(first, "a.cfg", "");
    File b = write(second, "b.cfg", "");
    File c = write(notProject, "c.cfg", "");
    // The batch mixes a plain Node with a Project; only the project's files are expected to
    // migrate.
    MigrationInfo[] batch = { new MigrationInfo(new Node(url(notProject))), new MigrationInfo(project) };
    NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).migrate(batch, new TraversableContext());
    assertEquals(1, RecordingMigrator.migratorsOf(url(a)).size());
    assertEquals(1, RecordingMigrator.migratorsOf(url(b)).size());
    assertEquals(0, RecordingMigrator.migratorsOf(url(c)).size());
  }

  @Test
  public void everyMigratorOfASuffixRunsBetweenThePathMigrators() throws Exception
  {
    final List<String> events = new ArrayList<String>();
    MigrationManager manager = new MigrationManager();
    manager.addPathMigrator(new PathMigrator()
    {
      public void preMigrate(MigratablePath path)
      {
        events.add("pre");
      }

      public void postMigrate(MigratablePath path)
      {
        events.add("post");
      }
    });
    manager.addResourceMigrator(".x", r -> events.add("first " + name(r.getURL())));
    // Both migrators of .x run, in the order they were added; b.y has no migrator and records
    // nothing.
    manager.addResourceMigrator(".x", r -> events.add("second " + name(r.getURL())));
    File dir = newDir();
    write(dir, "sub/a.x", "");
    write(dir, "b.y", "");
    manager.migrate(path(dir));
    assertEquals(List.of("pre", "first a.x", "second a.x", "post"), events);
  }

  @Test
  public void anAddedURLIsMigratedAsASibling() throws Exception
  {
    final List<String> events = new ArrayList<String>();
    MigrationManager manager = new MigrationManager();
    manager.addResourceMigrator(".x", r -> {
      // Adding the resource's own URL must not migrate it again; "a.x" is expected only once.
      r.addMigratedURL(r.getURL());
      try
      {
        // A sibling a.y in the same folder, added during the migration of a.x.
        r.addMigratedURL(new URL(r.getURL(), "a.y"));
      }
      catch (Exception e)
      {
        throw new AssertionError(e);
      }
    });
    // Registered before the second .x migrator, yet "a.y in sub" comes after "a.x", so added URLs
    // are migrated only after every migrator of the current resource.
    manager.addResourceMigrator(".y", r -> events.add(name(r.getURL()) + " in " + name(r.getParent().getURL())));
    manager.addResourceMigrator(".x", r -> events.add(name(r.getURL())));
    File dir = newDir();
    write(dir, "sub/a.x", "");
    manager.migrate(path(dir));
    assertEquals(List.of("a.x", "a.y in sub"), events);
  }

  @Test
  public void anURLAddedByARootEntryIsMigratedAsARoot() throws Exception
  {
    final List<String> events = new ArrayList<String>();
    File root = write(newDir(), "a.x", "");
    // A URL next to the root file; the file itself is never created.
    URL added = url(new File(root.getPath() + ".y"));
    MigrationManager manager = new MigrationManager();
    manager.addResourceMigrator(".x", r -> r.addMigratedURL(added));
    manager.addResourceMigrator(".y", r -> events.add(name(r.getURL()) + " parent " + r.getParent()));
    manager.migrate(path(root));
    // The added URL is migrated as a root, so its parent is null.
    assertEquals(List.of("a.x.y parent null"), events);
  }

  private static MigratablePath path(File dir) throws Exception
  {
    URLPath path = new URLPath();
    path.add(url(dir));
    return new MigratablePath(path);
  }

  private static String name(URL url)
  {
    // The last path segment, such as "a.x", keeps the expected events short.
    return new File(url.getPath()).getName();
  }
}
