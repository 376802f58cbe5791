/*
 * Maps four fixed element type strings to matching shape transformers. Each transformer is a
 * single static instance, shared by every recognizer and by every shape it handles.
 */
package oracle.modeler.bmmigrate.dif.recognizer;

import oracle.modeler.bmmigrate.dif.DIFShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.LiteDependencyShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.NoteConnectorShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.NoteShapeTransformer;
import oracle.modeler.bmmigrate.dif.shape.URLLinkShapeTransformer;

public class MiscShapeRecognizer extends AbstractShapeRecognizer {
    private static final DIFShapeTransformer _liteDepTx = new LiteDependencyShapeTransformer();
    private static final DIFShapeTransformer _noteTx = new NoteShapeTransformer();
    private static final DIFShapeTransformer _urlLinkTx = new URLLinkShapeTransformer(null);
    private static final DIFShapeTransformer _noteConTx = new NoteConnectorShapeTransformer();
    
    /**
     * Each comparison puts the literal first, so a null type falls through every test. A null or
     * unknown type returns null, meaning this recognizer does not handle the shape.
     */
    protected DIFShapeTransformer recognizeType( final String type ) {
        if ("DiagramNote".equals(type)) {
            return _noteTx;
        }
        if ("DependsLite".equals(type)) {
            return _liteDepTx;
        }
        if ("URLLink".equals(type)) {
            return _urlLinkTx;
        }
        if ("DiagramNoteConnector".equals(type)) {
            return _noteConTx;
        }

        return null;
    } // recognizeType()
} // class MiscShapeRecognizer
