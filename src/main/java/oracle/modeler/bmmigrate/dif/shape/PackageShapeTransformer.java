/*
 * Converts package shapes as ordinary nodes. It also maps the old "pathOfClass" and
 * "stereotypeOfClass" display settings to the UML show-package and show-stereotype preferences.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.uml.preference.UMLPreferences;

/**
 *
 * Shape transformer for package shapes.
 *
 */
public class PackageShapeTransformer extends NodeShapeTransformer
{
  public PackageShapeTransformer(String domainPrefix)
  {
    super(domainPrefix);
    // The mappings are registered in the constructor, so they are in place before any shape is
    // transformed.
    DisplayPreferencesTransformer dpt= getDisplayPreferencesTransformer();
    dpt.registerPreferenceMapping("pathOfClass", UMLPreferences.SHOW_PACKAGE);
    dpt.registerPreferenceMapping("stereotypeOfClass", UMLPreferences.SHOW_STEREOTYPE);
  }

}
