/*
 * Writes one display preference onto a graph element: the preference's value marshaller encodes
 * the value, which is stored as a property under the preference's storage key.
 */
package oracle.modeler.bmmigrate.dif.preference;

import oracle.diagram.dif.GraphElement;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.oppparse.OPPDisplayPreferences;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;

public class DIFDisplayPreferencesTransformer extends DisplayPreferencesTransformer {
    protected void transformPreference(OPPDisplayPreferences src, String srcProperty, Object target, PreferenceDefinition dstProperty, Object value) {
        // Any target that is not a GraphElement fails here with a ClassCastException.
        GraphElement dst = (GraphElement)target;
        dst.addProperty(DIFUtil.toDIFProperty(dstProperty.getStorageKey(), dstProperty.getValueMarshaller().encodeValue(value)));
    }
}
