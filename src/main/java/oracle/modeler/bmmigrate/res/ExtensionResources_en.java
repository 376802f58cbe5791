package oracle.modeler.bmmigrate.res;

/**
 * Constants for extension name and description English resources
 */
public class ExtensionResources_en extends ExtensionResources { 
}
