// Stand-in for the component's XMI writer factory.
package oracle.mof.xmi;

public final class XMIWriterFactory
{
  private XMIWriterFactory()
  {
  }

  /**
   * A null version gives a writer of XMI 2.1.
   */
  public static XMIWriter createWriter(String version)
  {
    return new XMIWriter(version == null ? "2.1" : version);
  }
}
