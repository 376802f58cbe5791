// Stand-in for the DIF model's base of every diagram element.
package oracle.diagram.dif;

public abstract class DiagramElement
{
}
