// Stand-in for the modeler's diagram preferences.
package oracle.modeler.preference;

import oracle.diagram.framework.preference.PreferenceDefinition;

public final class BasePreferences
{
  public static final PreferenceDefinition DIAGRAM_SNAP_TO_GRID = new PreferenceDefinition("snapToGrid", Boolean.class);
  public static final PreferenceDefinition DIAGRAM_SHOW_GRID = new PreferenceDefinition("showGrid", Boolean.class);
  public static final PreferenceDefinition DIAGRAM_ANTIALIAS_TEXT = new PreferenceDefinition("antialiasText", Boolean.class);
  public static final PreferenceDefinition DIAGRAM_GRID_SIZE = new PreferenceDefinition("gridSize", Integer.class);
  public static final PreferenceDefinition DIAGRAM_MIN_LAYOUT_DISTANCE = new PreferenceDefinition("minLayoutDistance", Integer.class);
  public static final PreferenceDefinition DIAGRAM_MAX_ENTRIES_IN_SHAPE = new PreferenceDefinition("maxEntriesInShape", Integer.class);
  public static final PreferenceDefinition DIAGRAM_MAX_SHAPE_WIDTH = new PreferenceDefinition("maxShapeWidth", Integer.class);
  public static final PreferenceDefinition DIAGRAM_LAYOUT = new PreferenceDefinition("layout", String.class);
  public static final PreferenceDefinition DIAGRAM_CONTAINER_LAYOUT = new PreferenceDefinition("containerLayout", String.class);
  public static final PreferenceDefinition EDGE_TYPE = new PreferenceDefinition("edgeType", String.class);

  private BasePreferences()
  {
  }
}
