/*
 * Converts note shapes as ordinary nodes without a domain prefix, then copies the note's "text"
 * display value onto the result as a "text" property. Notes report themselves as annotations. They
 * use a type-only "Note" bridge in place of a domain one.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.Property;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;

/**
 * Shape transformer for note shapes.
 *
 */
public class NoteShapeTransformer extends NodeShapeTransformer
{
  public NoteShapeTransformer()
  {
    // no domain prefix for the notes
    super(null);
  }

  @Override
  public GraphElement transformShape(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    GraphElement note = super.transformShape(visitor, shape);
    // This runs after super.transformShape has positioned the node and converted its connection
    // points and internal shapes, so the text property is added last.
    String text = (String)shape.getDisplayData().getPropertyValue("text");
    Property p = new Property();
    p.setKey("text");
    p.setValue(text);
    note.addProperty(p);
    return note;
  }

  @Override
  public boolean isAnnotationType()
  {
    return true;
  }
  
  protected SemanticModelBridge createSemanticModelBridge(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    // A simple bridge with only the type "Note" is set, so no domain element is referenced.
    SimpleSemanticModelBridge smb = new SimpleSemanticModelBridge();
    smb.setTypeInfo("Note");
    return smb;
  }
}
