// Stand-in for the DIF model's semantic bridge to a model element and its presentation.
package oracle.diagram.dif;

public class CoreSemanticModelBridge extends SemanticModelBridge
{
  String m_element;
  String m_presentation;

  public void setElement(String element)
  {
    m_element = element;
  }

  public void setPresentation(String presentation)
  {
    m_presentation = presentation;
  }
}
