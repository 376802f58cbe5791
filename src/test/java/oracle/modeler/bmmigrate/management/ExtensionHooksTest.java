/*
 * Launches over files whose suffixes the test extension's manifest binds to RecordingMigrator and
 * TestConfig, then inspects their static records. Those records accumulate across launches and
 * tests in one JVM, so each test uses a fresh directory and looks up only its own file URLs.
 */
package oracle.modeler.bmmigrate.management;

import static oracle.modeler.bmmigrate.TestSupport.launch;
import static oracle.modeler.bmmigrate.TestSupport.newDir;
import static oracle.modeler.bmmigrate.TestSupport.url;
import static oracle.modeler.bmmigrate.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.modeler.bmmigrate.testext.RecordingMigrator;
import oracle.modeler.bmmigrate.testext.TestConfig;

import org.junit.Test;

/**
 * Jobs 3, 4 and 7, through the test extension's manifest: migration configs, DIF migrator
 * declarations and URL tracking.
 */
public class ExtensionHooksTest
{
  @Test
  public void eachConfigIsCreatedOnceAndRegistersItsMigrators() throws Exception
  {
    File dir = newDir();
    File file = write(dir, "a.cfg", "");
    launch(dir);
    launch(dir);
    // Two launches, yet the config was initialised only once, and the same migrator instance
    // handled the file on both runs.
    assertEquals(1, TestConfig.s_inits);
    List<Object> migrators = RecordingMigrator.migratorsOf(url(file));
    assertEquals(2, migrators.size());
    assertEquals(migrators.get(0), migrators.get(1));
  }

  @Test
  public void declaredMigratorsAreBoundToTheirSuffixes() throws Exception
  {
    File dir = newDir();
    File a = write(dir, "x.grpa", "");
    File b = write(dir, "y.grpb", "");
    File top = write(dir, "z.top", "");
    launch(dir);
    List<Object> group = RecordingMigrator.migratorsOf(url(a));
    // The two suffixes of a group share the same two distinct migrator instances; z.top has a
    // single migrator outside that group.
    assertEquals(2, group.size());
    assertNotSame(group.get(0), group.get(1));
    assertEquals(group, RecordingMigrator.migratorsOf(url(b)));
    List<Object> topLevel = RecordingMigrator.migratorsOf(url(top));
    assertEquals(1, topLevel.size());
    assertFalse(group.contains(topLevel.get(0)));
  }

  @Test
  public void aTrackerGetsEveryURLOfItsSuffixOnceThePathIsMigrated() throws Exception
  {
    File dir = newDir();
    File a = write(dir, "a.trk", "");
    File b = write(dir, "sub/b.trk", "");
    // Not a .trk file, so it must not appear among the tracked URLs.
    write(dir, "c.cfg", "");
    launch(dir);
    Set<String> tracked = new HashSet<String>();
    // The last list in TRACKED belongs to this launch; it must hold both .trk URLs, including the
    // one in the subfolder.
    for (URL url : TestConfig.TRACKED.get(TestConfig.TRACKED.size() - 1))
      tracked.add(url.toString());
    assertEquals(Set.of(url(a).toString(), url(b).toString()), tracked);
  }
}
