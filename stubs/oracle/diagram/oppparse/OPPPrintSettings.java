// Stand-in for the BM diagram reader's print settings, in hundredths of an inch.
package oracle.diagram.oppparse;

public class OPPPrintSettings
{
  private final OPPDimension m_paperSize;
  private final OPPInsets m_margins;
  private final boolean m_portrait;

  OPPPrintSettings(OPPDimension paperSize, OPPInsets margins, boolean portrait)
  {
    m_paperSize = paperSize;
    m_margins = margins;
    m_portrait = portrait;
  }

  public OPPDimension getPaperSize()
  {
    return m_paperSize;
  }

  public OPPInsets getPaperMargins()
  {
    return m_margins;
  }

  public boolean isPortrait()
  {
    return m_portrait;
  }
}
