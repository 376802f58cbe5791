/*
 * Transforms a classifier node into compartment nodes, one per available shape state. For the
 * expanded state it builds an EXPANDED node that holds two children: a Component node, sized from
 * layout constraint proportions, which receives the internal shapes, and a BodyCompartment node
 * inset by the shape's insets. Every other state gets a single COMPACT or SYMBOLIC node. Children
 * added later through addChild are placed in the body compartment, so transformInternalShapes must
 * already have run for that parent.
 */
package oracle.modeler.bmmigrate.dif.shape;

import java.util.Iterator;

import oracle.diagram.dif.DiagramElement;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.GraphNode;
import oracle.diagram.dif.SemanticModelBridge;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPDiagramNode;
import oracle.diagram.oppparse.OPPDimension;
import oracle.diagram.oppparse.OPPInsets;
import oracle.diagram.oppparse.OPPParseUtil;
import oracle.diagram.oppparse.OPPShapeState;
import oracle.diagram.oppparse.OPPShapeStateData;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.modeler.bmmigrate.dif.DIFDiagramVisitor;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.layout.ContainedShapeLayoutConstraints;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;
import oracle.modeler.uml.preference.UMLPreferences;

public class ClassifierShapeTransformer extends NodeShapeTransformer {
    /**
     * Type info that marks the body compartment node; transformInternalShapes writes it and
     * addChild looks it up.
     */
    protected static final String BODY_COMPARTMENT = "BodyCompartment";

    public static final String BM_ATTRIBUTE_COMPARTMENT = "attributesOfClass";
    public static final String BM_OPERATION_COMPARTMENT = "operationsOfClass";
    public static final String BM_OTHER_COMPARTMENT = "otherInfoOfClass";

    public ClassifierShapeTransformer( String domainPrefix ) {
        super(domainPrefix);
        
        // Maps the stored class display keys to UML preferences. The three compartment keys map to
        // the show-attributes, show-operations and show-inner-classes preferences.
        DisplayPreferencesTransformer dpt = getDisplayPreferencesTransformer();
        dpt.registerPreferenceMapping("pathOfClass", UMLPreferences.SHOW_PACKAGE);
        dpt.registerPreferenceMapping("stereotypeOfClass", UMLPreferences.SHOW_STEREOTYPE);
        dpt.registerPreferenceMapping("attributeFilterName", UMLPreferences.ATTRIBUTE_EXCLUDE_FILTER);
        dpt.registerPreferenceMapping("attributeFilterVisibility", UMLPreferences.ATTRIBUTE_VISIBILITY_FILTER);
        dpt.registerPreferenceMapping("attributeShowStatic", UMLPreferences.SHOW_ATTRIBUTE_STATIC);
        dpt.registerPreferenceMapping("attributeShowType", UMLPreferences.SHOW_ATTRIBUTE_TYPE);
        dpt.registerPreferenceMapping("attributeShowVisibility", UMLPreferences.SHOW_ATTRIBUTE_VISIBILITY);
        dpt.registerPreferenceMapping("attributeSortAlpha", UMLPreferences.SORT_ATTRIBUTES_ALPHA);
        dpt.registerPreferenceMapping("attributesOfClass", UMLPreferences.SHOW_ATTRIBUTES);
        dpt.registerPreferenceMapping("operationFilterName", UMLPreferences.OPERATION_EXCLUDE_FILTER);
        dpt.registerPreferenceMapping("operationFilterVisibility", UMLPreferences.OPERATION_VISIBILITY_FILTER);
        dpt.registerPreferenceMapping("operationShowParameters", UMLPreferences.SHOW_PARAMETERS);
        dpt.registerPreferenceMapping("operationShowReturnType", UMLPreferences.SHOW_OPERATION_TYPE);
        dpt.registerPreferenceMapping("operationShowStatic", UMLPreferences.SHOW_OPERATION_STATIC);
        dpt.registerPreferenceMapping("operationShowVisibility", UMLPreferences.SHOW_OPERATION_VISIBILITY);
        dpt.registerPreferenceMapping("operationSortAlpha", UMLPreferences.SORT_OPERATIONS_ALPHA);
        dpt.registerPreferenceMapping("operationsOfClass", UMLPreferences.SHOW_OPERATIONS);
        dpt.registerPreferenceMapping("otherInfoOfClass", UMLPreferences.SHOW_INNER_CLASSES);
        
        // The same three compartment keys also name internal shapes, which become attribute,
        // operation and classifier compartment nodes.
        addInternalShapeMapping("attributesOfClass", "AttributeCompartment");
        addInternalShapeMapping("operationsOfClass", "OperationCompartment");
        addInternalShapeMapping("otherInfoOfClass", "ClassifierCompartment");

    }

    public void addChild( DIFDiagramVisitor visitor, OPPTopLevelShape parentShape, GraphElement difParent, GraphElement child ) {
        // Walks from difParent to its EXPANDED child and then to that child's BodyCompartment. If
        // either is absent the lookup yields null, and addContained throws a NullPointerException.
        difParent = findNamedChildElement(findNamedChildElement(difParent, "EXPANDED"), BODY_COMPARTMENT);
        difParent.addContained(child);
    }
    
    protected void transformInternalShapes( DIFDiagramVisitor visitor, OPPDiagramNode oppNode, GraphNode difNode ) {
        // Each state adds its own child under difNode, so a node with both expanded and iconic
        // states gets both an EXPANDED and a COMPACT child.
        for (OPPShapeState state : oppNode.getAvailableStates()) {
            OPPShapeStateData data = oppNode.getShapeStateData(state);
            if (OPPShapeState.EXPANDED == state) {
                
                OPPDimension dim = data.getShapeSize();
                OPPInsets ins = data.getInsets();

                // The EXPANDED wrapper takes the full shape size, and its Component and
                // BodyCompartment nodes are placed inside it.
                GraphNode expanded = new GraphNode();
                SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
                ssmb.setTypeInfo("EXPANDED");
                expanded.setSemanticModel(ssmb);
                expanded.setSize(DIFUtil.toDIFDimension(data.getShapeSize()));
                difNode.addContained(expanded);

                GraphNode component = new GraphNode();
                SimpleSemanticModelBridge ssmb2 = new SimpleSemanticModelBridge();
                ssmb2.setTypeInfo("Component");
                component.setSemanticModel(ssmb2);
                expanded.addContained(component);
                // the component compartment is sized from the proportions in the layout constraints
                ContainedShapeLayoutConstraints cons = 
                    new ContainedShapeLayoutConstraints(OPPParseUtil.getNamedChild(data.getXMLSource(), null, "layoutConstraints"));
                // The width is the side proportion, as a percent, of the shape width; the height
                // loses the top and bottom percents. For a 200x100 shape with side 80, top 10 and
                // bottom 20, this gives 160 wide and 100 - 0.30*100 = 70 high.
                component.setSize(DIFUtil.toDIFDimension(dim.getWidth()*(cons.getSideProportion()/100.0f), 
                                                         dim.getHeight() - ((cons.getTopProportion() + cons.getBottomProportion())/100.0f)*(dim.getHeight())));
                
                // Internal shapes go under the Component node rather than difNode, so the
                // compartments sit inside the expanded wrapper.
                super.transformInternalShapes(visitor, oppNode, component);

                GraphNode body = new GraphNode();
                // The body fills the shape minus its insets and sits at the top-left inset. A
                // 200x100 shape with insets of 5 on each side gives a 190x90 body at (5,5).
                body.setSize(DIFUtil.toDIFDimension(dim.getWidth() - (ins.getLeft() + ins.getRight()),
                                              dim.getHeight() - (ins.getTop() + ins.getBottom())));
                body.setPosition(DIFUtil.toDIFPoint(ins.getLeft(), ins.getTop()));
                SimpleSemanticModelBridge ssmb3 = new SimpleSemanticModelBridge();
                ssmb3.setTypeInfo(BODY_COMPARTMENT);
                body.setSemanticModel(ssmb3);
                expanded.addContained(body);

            } else {
                GraphNode component = new GraphNode();
                SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
                // ICONIC maps to COMPACT and every other non-expanded state maps to SYMBOLIC. The
                // node takes the state's full shape size.
                ssmb.setTypeInfo(OPPShapeState.ICONIC == state ? "COMPACT" : "SYMBOLIC");
                component.setSemanticModel(ssmb);
                component.setSize(DIFUtil.toDIFDimension(data.getShapeSize()));
                difNode.addContained(component);
                super.transformInternalShapes(visitor, oppNode, component);
            }
        }
    }
    
    /**
     * Returns the first directly contained GraphElement whose bridge is a
     * SimpleSemanticModelBridge with type info equal to name. Grandchildren are not searched, and
     * it returns null for a null parent, a null name or no match.
     */
    private static final GraphElement findNamedChildElement( GraphElement parent, String name ) {
        if (null != parent && null != name) {
            for(Iterator<DiagramElement> i = parent.getContained(); i.hasNext(); ) {
                DiagramElement e = i.next();
                if (e instanceof GraphElement) {
                    SemanticModelBridge bridge = ((GraphElement)e).getSemanticModel();
                    if (bridge instanceof SimpleSemanticModelBridge && name.equals(((SimpleSemanticModelBridge)bridge).getTypeInfo())) {
                        return (GraphElement)e;
                    }
                }
            }
        }

        return null;
    }
}
