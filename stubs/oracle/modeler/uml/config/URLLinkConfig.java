// Stand-in for the modeler's URL link shape configuration: the property keys of a link.
package oracle.modeler.uml.config;

public final class URLLinkConfig
{
  private URLLinkConfig()
  {
  }

  public static final class URLLinkGraphicBridge
  {
    public static final String TEXT_PROPERTY = "text";
    public static final String URL_PROPERTY = "url";

    private URLLinkGraphicBridge()
    {
    }
  }
}
