package oracle.modeler.bmmigrate.preference;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.oppparse.OPPDisplayPreferences;

/**
 * BM display preferences transformer implementation 
 * can be used to transform a set of related BM display preferences to a corresponding set of new format preferences.<br> 
 * Can be extended for a specific object type, using {@link #registerPreferenceMapping(String,
 * PreferenceDefinition)} and {@link #unregisterPreferenceMapping(String)} to inject the necessary mapping.
 * <p>
 * The actual transformation procedure can be performed using the {@link #transformPreference(OPPDisplayPreferences, String, Object, PreferenceDefinition, Object)}
 * abstract method.
 */
@SuppressWarnings("rawtypes")
public abstract class DisplayPreferencesTransformer {

    /**
     * Keyed by OPP property name, one definition per name; registering a name again replaces its
     * previous definition.
     */
    private final Map<String, PreferenceDefinition> _dpMapping = new HashMap<String, PreferenceDefinition>();

    /**
     * Default constructor
     */
    protected DisplayPreferencesTransformer() {
    }
    
    /**
     * Transform all mapped preferences from <code>source</code> PP object 
     * to the specified <code>target</code> PP object
     * @param source OPP display preferences
     * @param target target preference object
     */
    public final void transformPreferences(OPPDisplayPreferences source, Object target) {
        // Walks the properties the source supports, not the mapping, so a mapped name the source
        // lacks is never visited. A null source throws here.
        for (String property : source.getSupportedProperties()) {
            PreferenceDefinition pd = _dpMapping.get(property);
            if (pd != null) {
                Object value = source.getPropertyValue(property);
                Class dp = pd.getType();
                // A null value takes the definition's type, so no conversion is tried and null is
                // passed through unchanged.
                Class op = (value != null) ? value.getClass() : dp;
                // Only Integer, Float and Double targets are converted. A mismatched value for any
                // other definition type is passed on as is.
                if (op != dp) {
                    // The int cast truncates toward zero, e.g. 2.7 becomes 2 and -2.7 becomes -2.
                    // NaN becomes 0 and out-of-range values clamp to the int limits.
                    if (dp == Integer.class) {
                        if (op == Float.class)
                            value = floatToInteger((Float)value);
                        else if (op == Double.class)
                            value = doubleToInteger((Double)value);
                        else
                            throwInvalidTypesException(property, op, dp);
                    } else if (dp == Float.class) {
                        // Float holds integers exactly only up to 2^24, so 16777217 becomes
                        // 16777216.0.
                        if (op == Integer.class)
                            value = integerToFloat((Integer)value);
                        else if (op == Double.class)
                            value = doubleToFloat((Double)value);
                        else
                            throwInvalidTypesException(property, op, dp);
                    } else if (dp == Double.class) {
                        if (op == Integer.class)
                            value = integerToDouble((Integer) value);
                        else if (op == Float.class)
                            value = floatToDouble((Float)value);
                        else
                            throwInvalidTypesException(property, op, dp);
                    }
                }
                // Runs for every mapped property, with any numeric conversion already applied. An
                // exception here stops the remaining properties.
                transformPreference(source, property, target, pd, value);
            }
        }
    }
    
    /**
     * Register the mapping between the <code>property</code> OPP properties identifier
     * to the <code>target</code> preference object
     * @param property property identifier
     * @param target preference object
     */
    public final void registerPreferenceMapping(String property, PreferenceDefinition target) {
        _dpMapping.put(property, target);
    }

    /**
     * Unregister the mapping between the <code>property</code> property identifier 
     * to the target model
     * @param property property identifier
     */
    public final void unregisterPreferenceMapping(String property) {
        _dpMapping.remove(property);
    }
    
    /**
     * Abstract transformation template method
     * @param source source PP display preferences
     * @param property property identifier
     * @param target target preference object
     * @param definition preference definition object
     * @param value raw property value
     */
    protected abstract void transformPreference(OPPDisplayPreferences source, String property, Object target, 
                                                PreferenceDefinition definition , Object value);

    /**
     * Always throws, so the caller's branch never completes and transformPreference is not reached
     * for that property.
     */
    private static void throwInvalidTypesException(String property, Class p, Class s) {
        throw new IllegalArgumentException("property: " + property + " cannot be mapped from: " + p.getName() +
                                           " to: " + s.getName());        
    }

    private static Integer floatToInteger(Float value) {
        return (value != null) ? new Integer((int)value.floatValue()) : null;
    }

    private static Integer doubleToInteger(Double value) {
        return (value != null) ? new Integer((int)value.doubleValue()) : null;
    }

    private static Float integerToFloat(Integer value) {
        return (value != null) ? new Float(value.intValue()) : null;
    }

    private static Float doubleToFloat(Double value) {
        return (value != null) ? new Float((float)value.doubleValue()) : null;
    }

    private static Double integerToDouble(Integer value) {
        return (value != null) ? new Double(value.intValue()) : null;
    }

    private static Double floatToDouble(Float value) {
        return (value != null) ? new Double(value.floatValue()) : null;
    }
}
