// Stand-in for the BM diagram reader's visitor of a parsed diagram.
package oracle.diagram.oppparse;

public interface OPPDiagramVisitor
{
  void visitDiagram(OPPDiagram diagram);

  void visitNodeShape(OPPDiagramNode node);

  void visitEdgeShape(OPPDiagramEdge edge);
}
