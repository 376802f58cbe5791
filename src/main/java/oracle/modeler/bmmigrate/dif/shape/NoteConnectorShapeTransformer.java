/*
 * Converts note connectors through the base edge handling, without a domain prefix. It replaces
 * the domain semantic model with a simple bridge that carries only the type "Attachment".
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;

/**
 * Shape transformer for note connectors
 *
 */
public class NoteConnectorShapeTransformer extends EdgeShapeTransformer
{
  public NoteConnectorShapeTransformer()
  {
    // no domain prefix for the note connectors
    super(null);
  }

  @Override
  protected SemanticModelBridge createSemanticModelBridge(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    // A new bridge is made on each call, and only its type info is set.
    SimpleSemanticModelBridge smb = new SimpleSemanticModelBridge();
    smb.setTypeInfo("Attachment");
    return smb;
  }
}
