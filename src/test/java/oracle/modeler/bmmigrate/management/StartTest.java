/*
 * Launches with no directories, which loads the extension, then checks that both hook types are
 * registered. It finds the extension whose addins include a MigrationAddin and checks its name,
 * owner and description against the English bundle. Under a Japanese default locale only the name
 * and description are checked, against the Japanese bundle, and the locale is restored in a
 * finally block.
 */
package oracle.modeler.bmmigrate.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.ide.Addin;
import oracle.ide.ExtensionRegistry;
import oracle.modeler.bmmigrate.TestSupport;
import oracle.modeler.bmmigrate.dif.DIFMigrationHook;

import org.junit.Test;

/**
 * Job 1: the host loads the extension from its manifest.
 */
public class StartTest
{
  @Test
  public void startLoadsTheExtensionItsHooksAndItsAddin() throws Exception
  {
    TestSupport.launch();
    ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
    assertTrue(registry.getHook(MigrationHook.ELEMENT) instanceof MigrationHook);
    assertTrue(registry.getHook(DIFMigrationHook.ELEMENT) instanceof DIFMigrationHook);

    ExtensionRegistry.Extension ours = null;
    // If several extensions had a MigrationAddin, the last one found would be kept.
    for (ExtensionRegistry.Extension extension : registry.getExtensions())
      for (Addin addin : extension.getAddins())
        if (addin instanceof MigrationAddin)
          ours = extension;
    assertNotNull(ours);
    assertEquals("Modeling Migration from BM", ours.getName());
    assertEquals("Oracle", ours.getOwner());
    assertEquals("Migration of diagrams from earlier releases", ours.getDescription());

    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.JAPANESE);
    try
    {
      // The same extension object returns Japanese text once the default locale changes, so the
      // strings are looked up at each call.
      assertEquals("BMからのモデリングの移行", ours.getName());
      assertEquals("旧リリースからのダイアグラムの移行", ours.getDescription());
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
