/*
 * Configures a node transformer that maps only the package and stereotype display keys to UML
 * preferences and adds no internal shape mappings.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.uml.preference.UMLPreferences;

public class ConstraintShapeTransformer extends NodeShapeTransformer {
    public ConstraintShapeTransformer( String domainPrefix ) {
        super(domainPrefix);
        
        DisplayPreferencesTransformer dpt = getDisplayPreferencesTransformer();
        dpt.registerPreferenceMapping("pathOfClass", UMLPreferences.SHOW_PACKAGE);
        dpt.registerPreferenceMapping("stereotypeOfClass", UMLPreferences.SHOW_STEREOTYPE);

    }

}
