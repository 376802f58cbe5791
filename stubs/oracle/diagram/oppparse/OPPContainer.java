// Stand-in for the BM diagram reader's OPPContainer: the diagram, a shape or a connection point.
package oracle.diagram.oppparse;

public interface OPPContainer
{
}
