// Stand-in for the BM diagram reader's CID (compound identifier) helper.
package oracle.diagram.oppparse;

import java.util.regex.Pattern;

public final class OPPCID
{
  private OPPCID()
  {
  }

  /**
   * The parts of the CID, split at "::".
   */
  public static String[] parseCID(String cid)
  {
    return cid.split(Pattern.quote("::"), -1);
  }
}
