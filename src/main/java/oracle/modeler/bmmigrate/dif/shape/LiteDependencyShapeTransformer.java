/*
 * Transforms dependency edges like any edge transformer, with no domain prefix, but always gives
 * them a simple semantic bridge of type LWDependency, ignoring the visitor and the shape.
 */
package oracle.modeler.bmmigrate.dif.shape;

import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;

public class LiteDependencyShapeTransformer extends EdgeShapeTransformer {
    public LiteDependencyShapeTransformer() {
        super(null);
    }
    
    
    protected SemanticModelBridge createSemanticModelBridge( DIFDiagramVisitor visitor, OPPTopLevelShape shape ) {
        SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
        ssmb.setTypeInfo("LWDependency");
        return ssmb;
    }
} // class LiteDependencyShapeTransformer
