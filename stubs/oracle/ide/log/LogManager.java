// Stand-in for the host IDE's log manager: its message page prints to standard output.
package oracle.ide.log;

public final class LogManager
{
  private static final LogManager s_logManager = new LogManager();

  private final MsgPage m_msgPage = new MsgPage();

  public static LogManager getLogManager()
  {
    return s_logManager;
  }

  public MsgPage getMsgPage()
  {
    return m_msgPage;
  }

  public static final class MsgPage
  {
    public void log(String message)
    {
      System.out.print(message);
      System.out.flush();
    }
  }
}
