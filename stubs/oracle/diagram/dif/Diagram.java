// Stand-in for the DIF model's diagram, the root node.
package oracle.diagram.dif;

public class Diagram extends GraphNode
{
}
