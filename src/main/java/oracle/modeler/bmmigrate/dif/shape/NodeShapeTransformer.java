/*
 * Converts a parsed node shape into a DIF graph node. It registers the shape-to-node mapping, then
 * sizes and positions the node and attaches it to the parent's mapped element. It then fills in
 * display preferences, a semantic model bridge, connection points and internal shapes. Subclasses
 * change single steps by overriding createSemanticModelBridge or setNodeSize, or they extend
 * transformShape.
 */
package oracle.modeler.bmmigrate.dif.shape;

import ilog.views.IlvPoint;

import java.awt.geom.Point2D;

import oracle.diagram.dif.CoreSemanticModelBridge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.GraphNode;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPDiagramNode;
import oracle.diagram.oppparse.OPPDiagramShape;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;
import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;

/**
 * Shape transformer for nodes.
 *
 */
public class NodeShapeTransformer extends DIFShapeTransformer
{
  public NodeShapeTransformer(String domainPrefix)
  {
    super(domainPrefix);
  }

  public GraphElement transformShape(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    OPPDiagramNode node = (OPPDiagramNode)shape;// TODO: assert instanceof
    OPPDiagram oppDiagram = OPPDiagram.getDiagram(node);

    GraphNode n = new GraphNode();
    // The mapping is recorded before positioning, parenting and the nested steps run, so n is
    // already known to the visitor while they execute.
    visitor.addDIFMapping(node, n);

    // position
    GraphElement parent = visitor.getDIFMapping(node.getParent());
    setNodeSize(visitor, node, n);
    // A node nested in another shape keeps its own position and is handed to the parent's
    // transformer, if one exists, so that transformer can attach it. A top-level node is offset by
    // the diagram's top-left corner. For example, a diagram top-left of (10, 20) and a node at (5,
    // 5) give the DIF position (15, 25).
    if (node.getParent() != oppDiagram)
    {
      n.setPosition(DIFUtil.toDIFPoint(node.getPosition()));
      DIFShapeTransformer t = visitor.getShapeTransformer((OPPTopLevelShape)node.getParent());
      // Without a transformer for the parent, the node is simply added to the parent's contained
      // elements.
      if (t != null)
        t.addChild(visitor, (OPPTopLevelShape)node.getParent(), parent, n);
      else
        parent.addContained(n);
    }
    else
    {
      Point2D diagTL = oppDiagram.getDiagramTopLeft();
      Point2D nodeTL = node.getPosition();
      // The sums are narrowed to float because IlvPoint is built from float coordinates here.
      n.setPosition(DIFUtil.toDIFPoint(new IlvPoint((float)(diagTL.getX() + nodeTL.getX()), (float)(diagTL.getY() + nodeTL.getY()))));
      parent.addContained(n);
    }
    
    mapPreferences(visitor, node, n);

    // semantic model
    n.setSemanticModel(createSemanticModelBridge(visitor, node));

    // connection points
    transformConnectionPoints(visitor, node, n);
    
    // internal shapes
    transformInternalShapes(visitor, node, n);
    
    return n;
  }
  
  /**
   * Each internal shape is converted in the order getInternalShapes returns it, with difNode
   * passed as the target.
   */
  protected void transformInternalShapes(DIFDiagramVisitor visitor, OPPDiagramNode oppNode, GraphNode difNode)
  {
    for (OPPDiagramShape is : oppNode.getInternalShapes())
      transformInternalShape(visitor, difNode, is);
  }

  @Override
  protected SemanticModelBridge createSemanticModelBridge(DIFDiagramVisitor visitor, OPPTopLevelShape shape)
  {
    CoreSemanticModelBridge csmb = (CoreSemanticModelBridge)super.createSemanticModelBridge(visitor, shape);
    
    // Maps the shape state to a presentation name: EXPANDED stays EXPANDED, NORMAL becomes
    // SYMBOLIC and ICONIC becomes COMPACT. Any other state also falls back to SYMBOLIC.
    switch (shape.getState())
    {
    case EXPANDED:
      csmb.setPresentation("EXPANDED");
      break;
    case NORMAL:
      csmb.setPresentation("SYMBOLIC");
      break;
    case ICONIC:
      csmb.setPresentation("COMPACT");
      break;
    default:
      csmb.setPresentation("SYMBOLIC");
    }
    return csmb;
  }
  
  /**
   * Uses the shape's current size unchanged; subclasses can override this to size nodes another
   * way.
   */
  protected void setNodeSize(DIFDiagramVisitor visitor, OPPDiagramNode oppNode, GraphNode difNode)
  {
    difNode.setSize(DIFUtil.toDIFDimension(oppNode.getCurrentSize()));
  }

}
