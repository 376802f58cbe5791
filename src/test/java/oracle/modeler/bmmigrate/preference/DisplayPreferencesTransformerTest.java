/*
 * Replaces transformPreference with a version that records each converted value by property name,
 * so the tests see the conversion result without a target object, which is passed as null.
 * preferences wraps property elements in a minimal diagram and parses it through
 * TestSupport.parse. One test covers the numeric conversions between Integer, Float and Double;
 * the other covers the error for a type that cannot be mapped.
 */
package oracle.modeler.bmmigrate.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.oppparse.OPPDisplayPreferences;
import oracle.modeler.bmmigrate.TestSupport;

import org.junit.Test;

/**
 * The numeric conversions of the display preferences and their mismatch error.
 */
public class DisplayPreferencesTransformerTest
{
  private final Map<String, Object> _values = new HashMap<String, Object>();
  private final DisplayPreferencesTransformer _transformer = new DisplayPreferencesTransformer() {
    protected void transformPreference(OPPDisplayPreferences source, String property, Object target,
                                       PreferenceDefinition definition, Object value) {
      // Only properties with a registered mapping arrive here; "unmapped" below is expected to be
      // absent from the map.
      _values.put(property, value);
    }
  };

  private OPPDisplayPreferences preferences(String properties) throws Exception {
    // printSettings is included alongside displayPreferences, as in the other inline diagrams.
    return TestSupport.parse("<diagram><displayPreferences>" + properties + "</displayPreferences><printSettings/></diagram>")
      .getDisplayPreferences();
  }

  @Test
  public void mappedNumbersAreConvertedToTheDefinitionsType() throws Exception {
    _transformer.registerPreferenceMapping("fi", new PreferenceDefinition("fi", Integer.class));
    _transformer.registerPreferenceMapping("di", new PreferenceDefinition("di", Integer.class));
    _transformer.registerPreferenceMapping("if", new PreferenceDefinition("if", Float.class));
    _transformer.registerPreferenceMapping("df", new PreferenceDefinition("df", Float.class));
    _transformer.registerPreferenceMapping("id", new PreferenceDefinition("id", Double.class));
    _transformer.registerPreferenceMapping("fd", new PreferenceDefinition("fd", Double.class));
    _transformer.registerPreferenceMapping("ib", new PreferenceDefinition("ib", Boolean.class));
    // This property is given no value attribute, and its recorded value is expected to be null.
    _transformer.registerPreferenceMapping("none", new PreferenceDefinition("none", Integer.class));
    _transformer.transformPreferences(preferences(
      "<property name='fi' type='Float' value='2.7'/><property name='di' type='Double' value='-2.7'/>" +
      "<property name='if' type='Integer' value='16777217'/><property name='df' type='Double' value='0.1'/>" +
      "<property name='id' type='Integer' value='3'/><property name='fd' type='Float' value='0.5'/>" +
      "<property name='ib' type='Integer' value='3'/><property name='none' type='Integer'/>" +
      "<property name='unmapped' type='Integer' value='1'/>"), null);
    Map<String, Object> expected = new HashMap<String, Object>();
    // Float 2.7 and Double -2.7 become 2 and -2, truncated toward zero.
    expected.put("fi", 2);
    expected.put("di", -2);
    // 16777217 is 2^24 + 1, which a float cannot hold, so the nearest float is 16777216.
    expected.put("if", 16777216f);
    expected.put("df", 0.1f);
    // Widening to Double keeps 3 and 0.5 exactly.
    expected.put("id", 3.0);
    expected.put("fd", 0.5);
    // An Integer mapped to Boolean is expected to stay the Integer 3, unconverted.
    expected.put("ib", 3);
    expected.put("none", null);
    assertEquals(expected, _values);
  }

  @Test
  public void aValueThatCannotBeConvertedIsRejected() throws Exception {
    _transformer.registerPreferenceMapping("si", new PreferenceDefinition("si", Integer.class));
    try {
      // A String is rejected even though "7" could be parsed as an Integer.
      _transformer.transformPreferences(preferences("<property name='si' type='String' value='7'/>"), null);
      fail();
    }
    catch (IllegalArgumentException e) {
      // The message names the property, then the source and target class names.
      assertEquals("property: si cannot be mapped from: java.lang.String to: java.lang.Integer", e.getMessage());
    }
  }
}
