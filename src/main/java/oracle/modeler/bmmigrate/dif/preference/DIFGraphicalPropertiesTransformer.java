/*
 * Writes one graphical property onto a graph element: the destination preference's marshaller
 * encodes the value, which is added as a property under that preference's storage key.
 */
package oracle.modeler.bmmigrate.dif.preference;

import oracle.diagram.dif.GraphElement;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.oppparse.OPPGraphicalProperties;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.preference.GraphicalPropertiesTransformer;

public class DIFGraphicalPropertiesTransformer extends GraphicalPropertiesTransformer {
    protected void transformPreference(OPPGraphicalProperties src, OPPGraphicalProperties.Property srcProp, Object target, PreferenceDefinition dstPref, Object value) {
        // The target must be a GraphElement, or this cast throws.
        GraphElement difElement = (GraphElement)target;
        difElement.addProperty(DIFUtil.toDIFProperty(dstPref.getStorageKey(), dstPref.getValueMarshaller().encodeValue(value)));
    }
}
