/*
 * Configures an edge transformer for associations. It renames six internal shapes to label types,
 * anchors the role-name and multiplicity labels at the source or destination end, and links four
 * display preference keys to UML preferences.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.uml.preference.UMLPreferences;

public class AssociationShapeTransformer extends EdgeShapeTransformer {
    public AssociationShapeTransformer( String domainPrefix ) {
        super(domainPrefix);
        
        addInternalShapeMapping("portName", "stereotype");
        addInternalShapeMapping("starbordName", "name");
        addInternalShapeMapping("srcWithershins", "sourcename");
        addInternalShapeMapping("srcDeasil", "sourcemultiplicity");
        addInternalShapeMapping("dstWithershins", "destinationname");
        addInternalShapeMapping("dstDeasil", "destinationmultiplicity");
        
        // Name and stereotype keep the center anchor that the superclass registers. Any other
        // label without a registration falls back to the source end.
        registerLabelShapeAnchorage("sourcemultiplicity", Anchor.SOURCE);
        registerLabelShapeAnchorage("sourcename", Anchor.SOURCE);
        registerLabelShapeAnchorage("destinationmultiplicity", Anchor.DESTINATION);
        registerLabelShapeAnchorage("destinationname", Anchor.DESTINATION);
        
        DisplayPreferencesTransformer dpt = getDisplayPreferencesTransformer();
        dpt.registerPreferenceMapping("portName", UMLPreferences.SHOW_STEREOTYPE);
        dpt.registerPreferenceMapping("starbordName", UMLPreferences.SHOW_NAME);
        dpt.registerPreferenceMapping("srcWithershins", UMLPreferences.ASSOCIATION_SHOW_ROLE_NAMES);
        dpt.registerPreferenceMapping("srcDeasil", UMLPreferences.ASSOCIATION_SHOW_CARDINALITY);
    }

}
