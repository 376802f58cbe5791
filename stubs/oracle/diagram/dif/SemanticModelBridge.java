// Stand-in for the DIF model's link from a graph element to what it shows.
package oracle.diagram.dif;

public abstract class SemanticModelBridge
{
}
