// Stand-in for the modeler's UML shape preferences: the filters are String, the others Boolean.
package oracle.modeler.uml.preference;

import oracle.diagram.framework.preference.PreferenceDefinition;

public final class UMLPreferences
{
  public static final PreferenceDefinition SHOW_STEREOTYPE = new PreferenceDefinition("showStereotype", Boolean.class);
  public static final PreferenceDefinition SHOW_NAME = new PreferenceDefinition("showName", Boolean.class);
  public static final PreferenceDefinition ASSOCIATION_SHOW_ROLE_NAMES = new PreferenceDefinition("associationShowRoleNames", Boolean.class);
  public static final PreferenceDefinition ASSOCIATION_SHOW_CARDINALITY = new PreferenceDefinition("associationShowCardinality", Boolean.class);
  public static final PreferenceDefinition SHOW_PACKAGE = new PreferenceDefinition("showPackage", Boolean.class);
  public static final PreferenceDefinition ATTRIBUTE_EXCLUDE_FILTER = new PreferenceDefinition("attributeExcludeFilter", String.class);
  public static final PreferenceDefinition ATTRIBUTE_VISIBILITY_FILTER = new PreferenceDefinition("attributeVisibilityFilter", String.class);
  public static final PreferenceDefinition SHOW_ATTRIBUTE_STATIC = new PreferenceDefinition("showAttributeStatic", Boolean.class);
  public static final PreferenceDefinition SHOW_ATTRIBUTE_TYPE = new PreferenceDefinition("showAttributeType", Boolean.class);
  public static final PreferenceDefinition SHOW_ATTRIBUTE_VISIBILITY = new PreferenceDefinition("showAttributeVisibility", Boolean.class);
  public static final PreferenceDefinition SORT_ATTRIBUTES_ALPHA = new PreferenceDefinition("sortAttributesAlpha", Boolean.class);
  public static final PreferenceDefinition SHOW_ATTRIBUTES = new PreferenceDefinition("showAttributes", Boolean.class);
  public static final PreferenceDefinition OPERATION_EXCLUDE_FILTER = new PreferenceDefinition("operationExcludeFilter", String.class);
  public static final PreferenceDefinition OPERATION_VISIBILITY_FILTER = new PreferenceDefinition("operationVisibilityFilter", String.class);
  public static final PreferenceDefinition SHOW_PARAMETERS = new PreferenceDefinition("showParameters", Boolean.class);
  public static final PreferenceDefinition SHOW_OPERATION_TYPE = new PreferenceDefinition("showOperationType", Boolean.class);
  public static final PreferenceDefinition SHOW_OPERATION_STATIC = new PreferenceDefinition("showOperationStatic", Boolean.class);
  public static final PreferenceDefinition SHOW_OPERATION_VISIBILITY = new PreferenceDefinition("showOperationVisibility", Boolean.class);
  public static final PreferenceDefinition SORT_OPERATIONS_ALPHA = new PreferenceDefinition("sortOperationsAlpha", Boolean.class);
  public static final PreferenceDefinition SHOW_OPERATIONS = new PreferenceDefinition("showOperations", Boolean.class);
  public static final PreferenceDefinition SHOW_INNER_CLASSES = new PreferenceDefinition("showInnerClasses", Boolean.class);

  private UMLPreferences()
  {
  }
}
