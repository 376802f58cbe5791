/*
 * Converts URL link shapes as ordinary nodes, then adds two properties taken from the shape's
 * display data: the anchor text and the link target. Links report themselves as annotations and
 * use a type-only "URLLink" bridge. The old "pathOfClass" setting maps to the show-package
 * preference.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.Property;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.uml.config.URLLinkConfig;
import oracle.modeler.uml.preference.UMLPreferences;

/**
 *
 * Shape transformer for url link shapes.
 *
 */
public class URLLinkShapeTransformer extends NodeShapeTransformer
{
  public URLLinkShapeTransformer(String domainPrefix)
  {
    super(domainPrefix);
    DisplayPreferencesTransformer dpt= getDisplayPreferencesTransformer();
    dpt.registerPreferenceMapping("pathOfClass", UMLPreferences.SHOW_PACKAGE);
  }

  public GraphElement transformShape(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    GraphElement urlLink = super.transformShape(visitor, shape);
    
    // setting the display properties
    // anchor text
    String anchorText = (String)shape.getDisplayData().getPropertyValue("AnchorText");
    Property textProperty = new Property();
    textProperty.setKey(URLLinkConfig.URLLinkGraphicBridge.TEXT_PROPERTY);
    // A missing anchor text is stored as an empty string, so the property always has a non-null
    // value.
    textProperty.setValue(anchorText == null ? "" : anchorText);
    urlLink.addProperty(textProperty);

    // url
    String url = (String)shape.getDisplayData().getPropertyValue("RelUrlString");
    // The relative URL is preferred, and the absolute URL is used only when the relative one is
    // null or blank. For example, a RelUrlString of "   " falls through to AbsUrlString, while
    // "docs/a.html" is kept even if an absolute URL also exists.
    url = (url == null || "".equals(url.trim())) ? (String)shape.getDisplayData().getPropertyValue("AbsUrlString") : url;
    Property urlProperty = new Property();
    urlProperty.setKey(URLLinkConfig.URLLinkGraphicBridge.URL_PROPERTY);
    // If both URLs are missing, the property gets an empty string instead of null.
    urlProperty.setValue(url == null ? "" : url);
    urlLink.addProperty(urlProperty);
    return urlLink;
  }

  protected SemanticModelBridge createSemanticModelBridge(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    // A type-only bridge replaces the domain bridge that NodeShapeTransformer would build.
    SimpleSemanticModelBridge smb = new SimpleSemanticModelBridge();
    smb.setTypeInfo("URLLink");
    return smb;
  }

  @Override
  public boolean isAnnotationType()
  {
    return true;
  }

}
