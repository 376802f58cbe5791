// Stand-in for the component's XMI export error.
package oracle.mof.xmi;

public class XMIException extends Exception
{
  public XMIException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
