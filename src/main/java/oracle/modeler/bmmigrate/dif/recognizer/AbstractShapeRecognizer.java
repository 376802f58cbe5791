/*
 * Recognizes a top-level shape by the type string of its primary element reference, and leaves the
 * choice of transformer for that type to subclasses. No diagram type is preferred.
 */
package oracle.modeler.bmmigrate.dif.recognizer;

import oracle.diagram.oppparse.OPPElementReference;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.ShapeRecognizer;

public abstract class AbstractShapeRecognizer implements ShapeRecognizer {
    protected AbstractShapeRecognizer() {
    }
    
    public DIFShapeTransformer recognizeShape( OPPTopLevelShape shape ) {
        // The shape must have a primary element reference, or the next line throws.
        OPPElementReference er = shape.getPrimaryElementReference();
        String type = er.getType();
        return recognizeType(type);
    } // recognizeShape()
    
    protected abstract DIFShapeTransformer recognizeType( String type );
    
    public String getPreferredDiagramType() { return null; }
} // class AbstractShapeRecognizer
