package oracle.modeler.bmmigrate.preference;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.oppparse.OPPGraphicalProperties;
import oracle.diagram.oppparse.OPPGraphicalProperties.Property;

/**
 * UOBM graphical properties transformer implementation
 * can be used to transform a set if related UOBM graphical properties to a corresponding set of new format preferences.<br>
 * Can be extended for a specific object type, using {@link #registerPreferenceMapping(Property,
 * PreferenceDefinition)} and {@link #unregisterPreferenceMapping(Property)} to inject the necessary mapping.
 * <p>
 * The actual transformation procedure can be performed using the {@link #transformPreference(OPPGraphicalProperties, 
 * Property, Object, PreferenceDefinition, Object)} abstract method.
 */
@SuppressWarnings("rawtypes")
public abstract class GraphicalPropertiesTransformer {

    /**
     * Starts with the five defaults set in the constructor. Subclasses can replace them with
     * registerPreferenceMapping or drop them with unregisterPreferenceMapping.
     */
    private final Map<Property, PreferenceDefinition> _gpMapping = new HashMap<Property, PreferenceDefinition>();

    /**
     * Default constructor 
     */
    protected GraphicalPropertiesTransformer() {
        // Initialize default GraphicalProperties -> Preferences mapping
        _gpMapping.put(Property.FILL_COLOR, Preferences.FILL_COLOR);
        _gpMapping.put(Property.LINE_COLOR, Preferences.LINE_COLOR);
        _gpMapping.put(Property.FONT_COLOR, Preferences.FONT_COLOR);
        _gpMapping.put(Property.FONT, Preferences.FONT);
        _gpMapping.put(Property.LINE_WIDTH, Preferences.LINE_WIDTH);
    }

    /**
     * Transform all mapped preferences from <code>source</code> PP object 
     * to the specified <code>target</code> PP object
     * @param source source PP graphical properties
     * @param target target preference object
     */
    public final void transformPreferences(OPPGraphicalProperties source, Object target) {
        // A null source does nothing here, whereas the display preferences transformer
        // dereferences its source without checking.
        if (source != null) {
            for (Property property : source.getSupportedProperties()) {
                PreferenceDefinition pd = _gpMapping.get(property);
                if (pd != null) {  
                    // The value is passed raw, with no numeric conversion, so each subclass must
                    // handle the type it receives.
                    transformPreference(source, property, target, pd, source.getProperty(property));
                }
            }
        }
    }

    /**
     * Register the mapping between the <code>property</code> graphical property identifier 
     * to the <code>target</code> preference object
     * @param property property identifier
     * @param target preferences object
     */
    public final void registerPreferenceMapping(Property property, PreferenceDefinition target) {
        // Replaces the default definition for a property set in the constructor.
        _gpMapping.put(property, target);
    }

    /**
     * Unregister the mapping between the <code>property</code> graphical property identifier 
     * to the target model
     * @param property property identifier
     */
    public final void unregisterPreferenceMapping(Property property) {
        // Removing a default makes that property skipped during transformation.
        _gpMapping.remove(property);
    }

    /**
     * Abstract transformation template method 
     * @param source source PP graphical properties
     * @param property property identifier
     * @param target target preference object
     * @param definition preference definition object
     * @param value raw property value
     */
    protected abstract void transformPreference(OPPGraphicalProperties source, Property property, Object target, 
                                                PreferenceDefinition definition, Object value);
}
