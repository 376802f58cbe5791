package oracle.modeler.bmmigrate.dif;

import oracle.diagram.oppparse.OPPTopLevelShape;

/**
 * Interface used to extend the migration capabilities of the BM->DIF Migration library.  A 
 * ShapeRecognizer is registered with MigrateToDIF and will be consulted whenever a diagram
 * shape is parsed so that diagram shapes may be converted to their DIF form.
 */
public interface ShapeRecognizer {
    /**
     * Called when a shape is parsed.  If the recognizer plugin understands the shape, it should
     * return a subclass of DIFShapeTransformer to perform the specific conversion, otherwise null
     * is returned.
     *
     * @param oppShape OPP/BM representation of shape
     *
     * @return transformer that can convert shape to the DIF form.  Implementations are encouraged 
     * to return the same DIFShapeTransformer instance when given logically equivalent input 
     * shapes.
     */
    public DIFShapeTransformer recognizeShape(OPPTopLevelShape oppShape);
    
    /**
     * Returns the DIF diagram type this recognizer prefers as the target of a migrated diagram.
     *
     * @return The preferred diagram type.
     */
    public String getPreferredDiagramType();
}
