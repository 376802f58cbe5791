// Stand-in for the BM diagram reader's shape states.
package oracle.diagram.oppparse;

public enum OPPShapeState
{
  NORMAL,
  EXPANDED,
  ICONIC
}
