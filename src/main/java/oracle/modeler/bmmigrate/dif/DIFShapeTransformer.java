/*
 * Converts one parsed top-level diagram shape into a DIF graph element, with subclasses
 * implementing transformShape and building on the protected helpers. mapPreferences passes the
 * shape's graphical properties and then its display preferences to two transformers that each
 * instance owns. An internal shape is converted only when its name has been registered in the
 * per-instance name-to-type-info map. Connection points yield nodes only when a subclass overrides
 * transformConnectionPoint, and each non-null node is recorded on the visitor through
 * addDIFMapping. The domain prefix is fixed at construction and qualifies the semantic element
 * reference.
 */
package oracle.modeler.bmmigrate.dif;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import oracle.diagram.dif.CoreSemanticModelBridge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.GraphNode;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPConnectionPoint;
import oracle.diagram.oppparse.OPPDiagramShape;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.preference.DIFDisplayPreferencesTransformer;
import oracle.modeler.bmmigrate.dif.preference.DIFGraphicalPropertiesTransformer;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.bmmigrate.preference.GraphicalPropertiesTransformer;

public abstract class DIFShapeTransformer {
    private final DIFDisplayPreferencesTransformer _dpt = new DIFDisplayPreferencesTransformer();
    private final DIFGraphicalPropertiesTransformer _gpt = new DIFGraphicalPropertiesTransformer();
    /**
     * Keys are internal shape names and values are the type-info strings set on the new node's
     * SimpleSemanticModelBridge; a name with no entry means that internal shape is skipped.
     */
    private final Map<String, String> _isMapping = new HashMap<String, String>();
    /**
     * Null means no prefix, so createSemanticModelBridge uses the element reference as it stands.
     */
    private final String _domainPrefix;

    protected DIFShapeTransformer() {
        this(null);
    }
    
    protected DIFShapeTransformer(String domainPrefix) {
        _domainPrefix = domainPrefix;
    }

    
    public abstract GraphElement transformShape(DIFDiagramVisitor visitor, OPPTopLevelShape shape);
    
    /**
     * By default the child goes straight into the DIF parent; the method is public and not final,
     * so a subclass can override it to nest the child elsewhere.
     */
    public void addChild(DIFDiagramVisitor visitor, OPPTopLevelShape parentShape,
                          GraphElement difParent, GraphElement child) {
        difParent.addContained(child);
    }
    
    protected void mapPreferences(DIFDiagramVisitor visitor, OPPTopLevelShape shape,
                                  GraphElement difElement) {
        _gpt.transformPreferences(shape.getGraphicalProperties(), difElement);
        _dpt.transformPreferences(shape.getDisplayPreferences(), difElement);
    }
    
    protected GraphNode transformInternalShape(DIFDiagramVisitor visitor, GraphElement parentDIFElement, 
                                             OPPDiagramShape internalShape) {
        String name = internalShape.getName();
        // A null mapping makes this method return null without touching the parent, so callers
        // must handle null.
        String mapping = getInternalShapeMapping(name);
        if(mapping != null) {
            GraphNode node = new GraphNode();
            SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
            ssmb.setTypeInfo(mapping);
            node.setSemanticModel(ssmb);
            // Only the size is copied from the internal shape; the node's position is not set
            // here.
            node.setSize(DIFUtil.toDIFDimension(internalShape.getCurrentSize()));
            parentDIFElement.addContained(node);
            return node;
        }
            
        return null;
    }

    protected void transformConnectionPoints(DIFDiagramVisitor visitor, OPPTopLevelShape parentShape,
                                            GraphElement parentDIFElement) {
        for(OPPConnectionPoint cp : parentShape.getConnectionPoints()) {
            GraphNode result = transformConnectionPoint(visitor, parentDIFElement, cp);
            // Null results are skipped, so with the default transformConnectionPoint no connection
            // point is mapped on the visitor.
            if(result != null)
                visitor.addDIFMapping(cp, result);
        }
    }

    
    protected GraphNode transformConnectionPoint(DIFDiagramVisitor visitor, GraphElement parentDIFElement, 
                                               OPPConnectionPoint connectionPoint) {
        // Returns null by default, which means no connection points are migrated unless a subclass
        // overrides this.
        return null;
    }
    
    /**
     * Builds a node from the point's extent rectangle, for example extent (10, 20, 5, 5) gives
     * position (10, 20) and size 5 by 5; passing false for addToParent lets the caller attach the
     * node itself.
     */
    protected final GraphNode createConnectionPoint(DIFDiagramVisitor visitor, GraphElement parentDIFElement, 
                                                    OPPConnectionPoint connectionPoint, boolean addToParent) {
        GraphNode gn = new GraphNode();
        Rectangle2D r = connectionPoint.getExtent();
        gn.setPosition(DIFUtil.toDIFPoint((float)r.getX(), (float)r.getY()));
        gn.setSize(DIFUtil.toDIFDimension((float)r.getWidth(), (float)r.getHeight()));
        if(addToParent)
            parentDIFElement.addContained(gn);
        
        return gn;
    }

    protected SemanticModelBridge createSemanticModelBridge(DIFDiagramVisitor visitor, 
                                                            OPPTopLevelShape shape) {
        CoreSemanticModelBridge csmb = new CoreSemanticModelBridge();
        String prefix = getDomainPrefix();
        // With prefix "p" and reference value "X" the element becomes "p:X"; with a null prefix it
        // is just "X".
        csmb.setElement(prefix != null ? prefix + ":" + shape.getPrimaryElementReference().getValue() :
            shape.getPrimaryElementReference().getValue());
        return csmb;
    }

    protected final DisplayPreferencesTransformer getDisplayPreferencesTransformer() {
        return _dpt;
    }

    protected final GraphicalPropertiesTransformer getGraphicalPropertiesTransformer() {
        return _gpt;
    }
    
    /**
     * A second call for the same source name replaces the earlier target.
     */
    protected final void addInternalShapeMapping(String src, String target) {
        _isMapping.put(src, target);
    }

    protected final void removeInternalShapeMapping(String src) {
        _isMapping.remove(src);
    }
    
    protected final String getInternalShapeMapping(String src) {
        return _isMapping.get(src);
    }

    protected final String getDomainPrefix() {
        return _domainPrefix;
    }
    
    /**
     * Returns false here; subclasses can override it to report true.
     */
    public boolean isAnnotationType() {
        return false;
    }
}
