// Stand-in for the diagram framework's graphical preferences.
package oracle.diagram.framework.preference;

import java.awt.Color;
import java.awt.Font;

public final class Preferences
{
  public static final PreferenceDefinition FILL_COLOR = new PreferenceDefinition("fillColor", Color.class);
  public static final PreferenceDefinition LINE_COLOR = new PreferenceDefinition("lineColor", Color.class);
  public static final PreferenceDefinition FONT_COLOR = new PreferenceDefinition("fontColor", Color.class);
  public static final PreferenceDefinition FONT = new PreferenceDefinition("font", Font.class);
  public static final PreferenceDefinition LINE_WIDTH = new PreferenceDefinition("lineWidth", Float.class);

  private Preferences()
  {
  }
}
