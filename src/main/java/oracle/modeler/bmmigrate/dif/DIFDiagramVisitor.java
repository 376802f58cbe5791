/*
 * Converts a parsed OPP diagram tree into a DIF Diagram, handing each shape to the transformer of
 * the first registered ShapeRecognizer that accepts it. init must run first: it records each
 * shape's incident edges, then repeats filter visits until every shape is settled as MIGRATE,
 * MIGRATE_AND_KEEP or NONE in _migrateMap. Visiting the diagram with this object then creates the
 * Diagram, its semantic model, display preferences and print properties, and transforms every
 * shape not marked NONE. Transformers record their results through addDIFMapping. connectEdges
 * runs last and uses those mappings to anchor each DIF edge to connectors on its two ends.
 */
package oracle.modeler.bmmigrate.dif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.diagram.dif.Diagram;
import oracle.diagram.dif.GraphConnector;
import oracle.diagram.dif.GraphEdge;
import oracle.diagram.dif.GraphElement;
import oracle.diagram.dif.Property;
import oracle.diagram.dif.SimpleSemanticModelBridge;
import oracle.diagram.oppparse.OPPConnectionPoint;
import oracle.diagram.oppparse.OPPContainer;
import oracle.diagram.oppparse.OPPDiagram;
import oracle.diagram.oppparse.OPPDiagramEdge;
import oracle.diagram.oppparse.OPPDiagramNode;
import oracle.diagram.oppparse.OPPDiagramShape;
import oracle.diagram.oppparse.OPPDiagramVisitor;
import oracle.diagram.oppparse.OPPDimension;
import oracle.diagram.oppparse.OPPInsets;
import oracle.diagram.oppparse.OPPPrintSettings;
import oracle.diagram.oppparse.OPPTopLevelShape;
import oracle.ide.model.Project;
import oracle.modeler.bmmigrate.dif.util.DIFUtil;
import oracle.modeler.bmmigrate.preference.DisplayPreferencesTransformer;

public class DIFDiagramVisitor implements OPPDiagramVisitor {

  private static final int INITIAL_CAPACITY = 13333;
  
  /**
   * MIGRATE_AND_KEEP is given to shapes whose transformer reports an annotation type;
   * AnnotationCheckVisitor may later lower it to MIGRATE or NONE.
   */
  private enum MigrateType {NONE, MIGRATE, MIGRATE_AND_KEEP};
  
  private OPPDiagram _oppDiagram = null;
  private Diagram _diagram = null;
  
  //source container, edge
  private final MultivaluedMap<OPPTopLevelShape, OPPDiagramEdge> _edgesFrom = new MultivaluedMap<OPPTopLevelShape, OPPDiagramEdge>(HashMap.class, HashSet.class);
  //target container, edge
  private final MultivaluedMap<OPPTopLevelShape, OPPDiagramEdge> _edgesTo = new MultivaluedMap<OPPTopLevelShape, OPPDiagramEdge>(HashMap.class, HashSet.class);
  /**
   * Maps OPP containers (the diagram, shapes, connection points) to their DIF elements; filled by
   * visitDiagram and addDIFMapping, read when edges are connected.
   */
  private final Map<OPPContainer, GraphElement> _map = new HashMap<OPPContainer, GraphElement>(INITIAL_CAPACITY);
  /**
   * Connector cache keyed by the route's connection point or, when the route has none, by the end
   * shape, so edges meeting at the same key share one GraphConnector.
   */
  private final Map<OPPContainer, GraphConnector> _mapCP = new HashMap<OPPContainer, GraphConnector>(INITIAL_CAPACITY);
  //if MigrateType.NONE here, short-circuit processing altogether
  private Map<OPPTopLevelShape, MigrateType> _migrateMap = new HashMap<OPPTopLevelShape, MigrateType>(INITIAL_CAPACITY);
  //shapes marked MIGRATE or MIGRATE_AND_KEEP
  private Set<OPPTopLevelShape> _migrateSet = new HashSet<OPPTopLevelShape>(INITIAL_CAPACITY);
  //shapes marked MIGRATE_AND_KEEP
  private Set<OPPTopLevelShape> _migrateAndKeepSet = new HashSet<OPPTopLevelShape>(INITIAL_CAPACITY);
  //shapes marked NONE
  private Set<OPPTopLevelShape> _migrateNoneSet = new HashSet<OPPTopLevelShape>(INITIAL_CAPACITY);
  
  /**
   * Order matters: the first recognizer that yields a transformer for a shape wins.
   */
  private final List<ShapeRecognizer> _recognizers = new ArrayList<ShapeRecognizer>(64);
  private DisplayPreferencesTransformer _diagramTx = null;
  private Project _project = null;
   
  public DIFDiagramVisitor() {}
  
  public final void addShapeRecognizer(ShapeRecognizer recognizer) {
    _recognizers.add(recognizer);
  }
  
  public final void setProject(Project project) {
    _project = project;
  }

  public final Project getProject() {
    return _project;
  }
  
  public final void setDiagramDisplayPreferencesTransformer(DisplayPreferencesTransformer tx) {
    _diagramTx = tx;
  }
  
  protected final DisplayPreferencesTransformer getDiagramDisplayPreferencesTransformer() {
    return _diagramTx;
  }

  /**
   * Returns the first recognizer whose recognizeShape gives non-null; an exception from one
   * recognizer is printed and the next is tried, and null means no match.
   */
  protected ShapeRecognizer recognizeShape(OPPTopLevelShape shape) {
    for(ShapeRecognizer recognizer : _recognizers) {
      try {
        if (recognizer.recognizeShape(shape) == null)
          continue;
        return recognizer;
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Same search as recognizeShape but returns the transformer; recognition is re-run on every
   * call, nothing is cached.
   */
  public DIFShapeTransformer getShapeTransformer(OPPTopLevelShape shape) {
    for(ShapeRecognizer recognizer : _recognizers) {
      try {
        final DIFShapeTransformer t;
        if ((t = recognizer.recognizeShape(shape)) == null)
          continue;
        return t;
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return null;
  }
  
  /**
   * Must be called before visiting with this object: a shape with no entry in _migrateMap is not
   * treated as NONE and gets transformed whenever a recognizer matches.
   */
  public void init(OPPDiagram diagram) {
    diagram.visit(new EdgeFinderVisitor());
    //the parse tree needs to have unprocessed shapes
    //(1) marked for migration -or-
    //(2) unmarked for migration
    //So first, filter out and markup the unsupported shapes
    preFilterDiagramParseTree(diagram);
  }
  
  /**
   * The first visit is pass 0, which gives each shape its initial type; the inner loop then
   * spreads NONE until a pass changes nothing, and AnnotationCheckVisitor may mark more shapes,
   * which sends control back to the inner loop. After pass 0 every change only moves a shape to
   * NONE or from MIGRATE_AND_KEEP to MIGRATE, so both loops end.
   */
  protected void preFilterDiagramParseTree(OPPDiagram diagram) {
    final PreMigrateFilterVisitor fv = new PreMigrateFilterVisitor();
    final AnnotationCheckVisitor av = new AnnotationCheckVisitor();
    diagram.visit(fv);
    for(;;) {
      for(;;) {
        diagram.visit(fv);
        if (!fv.hasChanges())
          break;
      }
      diagram.visit(av);
      if (av.hasChanges() == false)
        break; 
    }
    //classify the shapes by their migration type
    for(Iterator<OPPTopLevelShape> iterator = _migrateMap.keySet().iterator();iterator.hasNext();) {
      final OPPTopLevelShape shape = iterator.next();
      final MigrateType migType = _migrateMap.get(shape);
      if (MigrateType.MIGRATE.equals(migType) ||
          MigrateType.MIGRATE_AND_KEEP.equals(migType))
        _migrateSet.add(shape);
      if (MigrateType.MIGRATE_AND_KEEP.equals(migType))
        _migrateAndKeepSet.add(shape);
      if (MigrateType.NONE.equals(migType))
        _migrateNoneSet.add(shape);
    }
  }
  
  /**
   * Works only after visitDiagram has created _diagram and its SimpleSemanticModelBridge.
   */
  public void setDiagramType(String diagramType) {
    ((SimpleSemanticModelBridge)_diagram.getSemanticModel()).setTypeInfo(diagramType);
  }
  
  //called after all processors registered/added
  public String getBestMatchDiagramType(String defaultType) {
    final Map<String, int[]> types = new HashMap<String, int[]>();
    types.put(defaultType, new int[]{1});
    for(Iterator<OPPTopLevelShape> shapeIterator = getMigrationSet().iterator(); shapeIterator.hasNext();) {
      final OPPTopLevelShape shape = shapeIterator.next();
      final ShapeRecognizer recognizer = recognizeShape(shape);
      if (recognizer != null) {
        final String type = recognizer.getPreferredDiagramType();
        if (type != null) {
          final int[] count = types.get(type);
          if (count != null) {
            count[0]++;
          }
          else {
            types.put(type, new int[]{1});
          }
        }
      }
    }
    final Set<Map.Entry<String, int[]>> entries = types.entrySet();
    final List<Map.Entry<String, int[]>> l = new ArrayList<Map.Entry<String, int[]>>(entries.size());
    l.addAll(entries);
    // Reversing an ascending comparator puts the highest count first; the list is never empty
    // because the default is always present.
    Collections.sort(l, Collections.reverseOrder(new Comparator<Map.Entry<String, int[]>>(){
      @Override
      public int compare(Map.Entry<String, int[]> o1, Map.Entry<String, int[]> o2) {
        final int v1 = o1.getValue()[0];
        final int v2 = o2.getValue()[0];
        if (v1 < v2) return -1;
        if (v1 > v2) return  1;
        return 0;
      }}));
    return l.get(0).getKey();
  }
  
  /**
   * Read-only views of the sets that preFilterDiagramParseTree fills; they are empty before init.
   */
  public Collection<OPPTopLevelShape> getMigrationSet() {
    return Collections.unmodifiableSet(_migrateSet);
  }
  
  public Collection<OPPTopLevelShape> getMigrateNoneSet() {
    return Collections.unmodifiableSet(_migrateNoneSet);
  }
  
  public Collection<OPPTopLevelShape> getMigrateAndKeepSet() {
    return Collections.unmodifiableSet(_migrateAndKeepSet);
  }
  
  //Visitor callbacks ==========================================================
  public void visitDiagram(OPPDiagram diagram) {
    // Kept so connectEdges can walk the same tree again.
    _oppDiagram = diagram;
    
    //construct the basic DIF model
    _diagram = new Diagram();
    
    //add basic mapping
    _map.put(diagram, _diagram);
    
    //Create a minimal semantic model
    SimpleSemanticModelBridge ssmb = new SimpleSemanticModelBridge();
    _diagram.setSemanticModel(ssmb);

    //transform the properties
    DisplayPreferencesTransformer tx = getDiagramDisplayPreferencesTransformer();
    // The transformer is optional; without it no display preferences are carried over.
    if (tx != null)
      tx.transformPreferences(diagram.getDisplayPreferences(), _diagram);
    

    //transform the print settings
    transformPrintSettings(diagram, _diagram);
  }
  
  public void visitNodeShape(OPPDiagramNode node) {
    // Only shapes explicitly marked NONE are skipped.
    if (MigrateType.NONE.equals(_migrateMap.get(node)))
      return; 
    final DIFShapeTransformer t = getShapeTransformer(node);
    if (t != null)
      t.transformShape(this, node);
  }
  
  public void visitEdgeShape(OPPDiagramEdge edge) {
    if (MigrateType.NONE.equals(_migrateMap.get(edge)))
      return; 
    DIFShapeTransformer t = getShapeTransformer(edge);
    if (t != null)
      t.transformShape(this, edge);
  }
  
  public final Diagram getDiagram() {
    return _diagram;
  }
  
  /**
   * Transformers receive this visitor in transformShape and register their output here; an edge's
   * entry must be a GraphEdge for connectEdges to handle it.
   */
  public void addDIFMapping(OPPContainer shape, GraphElement difElement) {
    _map.put(shape, difElement);
  }
  
  public GraphElement getDIFMapping(OPPContainer shape) {
    return _map.get(shape);
  }
  
  /**
   * Needs visitDiagram to have run (it sets _oppDiagram) and the shapes to have been transformed,
   * otherwise edges have no mapping to connect.
   */
  public void connectEdges() {
    _oppDiagram.visit(new EdgeConnectionVisitor());
  } 
  
  //helper to transformer the print settings
  private void transformPrintSettings(OPPDiagram oppDiagram, Diagram difDiagram) {
    // Each key gets a fresh Property because every instance is added to the diagram; sizes and
    // margins are converted from hundredths of an inch to points.
    final OPPPrintSettings ps = oppDiagram.getPrintSettings(); 
    //transformation
    final OPPDimension paperSize = ps.getPaperSize();
    Property p = new Property();
    p.setKey("PaperWidth");
    p.setValue(Float.toString(toPoints(paperSize.getWidth())));
    difDiagram.addProperty(p);
    p = new Property();
    p.setKey("PaperHeight");
    p.setValue(Float.toString(toPoints(paperSize.getHeight())));
    difDiagram.addProperty(p);
    
    final OPPInsets margins = ps.getPaperMargins();
    
    p = new Property();
    p.setKey("PaperTopMargin");
    p.setValue(Float.toString(toPoints(margins.getTop())));
    difDiagram.addProperty(p);
    p = new Property();
    p.setKey("PaperLeftMargin");
    p.setValue(Float.toString(toPoints(margins.getLeft())));
    difDiagram.addProperty(p);
    p = new Property();
    p.setKey("PaperBottomMargin");
    p.setValue(Float.toString(toPoints(margins.getBottom())));
    difDiagram.addProperty(p);
    p = new Property();
    p.setKey("PaperRightMargin");
    p.setValue(Float.toString(toPoints(margins.getRight())));
    difDiagram.addProperty(p);

    p = new Property();
    p.setKey("PaperOrientation");
    p.setValue(ps.isPortrait() ? "Portrait" : "Landscape");
    difDiagram.addProperty(p);
  }
  
  //helper: converts hundredths of an inch to points
  protected static float toPoints(float hundredths) {
    // For example, 850 (8.5 in) gives 850/100*72 = 612.0 points, and 1100 gives 792.0.
    return (hundredths/100f * 72f);
  }
  
  //Visitor -- Scan through the parse tree and perform a one-time pre-processing
  protected class PreMigrateFilterVisitor implements OPPDiagramVisitor {
    /**
     * Set whenever a pass changes _migrateMap; the inner loop stops on the first pass that leaves
     * it false.
     */
    private boolean _changesMade = false;
    /**
     * Starts at -1 so the first visitDiagram call makes it 0; this relies on visitDiagram being
     * called before the shapes on every visit.
     */
    private int _pass = -1;
    public void visitDiagram(OPPDiagram diagram) {
      _pass++;
      _changesMade = false;
    }
    
    public boolean hasChanges() { return _changesMade; }
    
    protected void visitShapeImpl(OPPTopLevelShape shape) {
      final OPPContainer parent = shape.getParent();
      // A shape nested in a non-diagram parent marked NONE inherits NONE; the flag is raised only
      // on a real change, so repeated passes settle.
      if (((parent instanceof OPPDiagram) == false) && MigrateType.NONE.equals(_migrateMap.get(parent))) {
        if (!MigrateType.NONE.equals(_migrateMap.get(shape))) { 
          _migrateMap.put(shape, MigrateType.NONE);
          _changesMade = true;
          
        }
        return;
      }
      // Pass 0 classification: no transformer gives NONE, an annotation-type transformer gives
      // MIGRATE_AND_KEEP, and any other transformer gives MIGRATE.
      if (_pass == 0) {
        final DIFShapeTransformer t = getShapeTransformer(shape);
        //note that in the absence of an available transformer/processor, the shape does not migrate
        _migrateMap.put(shape, t != null ? (t.isAnnotationType() ? MigrateType.MIGRATE_AND_KEEP : MigrateType.MIGRATE) : MigrateType.NONE);
        _changesMade = true;
      }
    }
    public void visitNodeShape(OPPDiagramNode node) {
      visitShapeImpl(node);
    }
    public void visitEdgeShape(OPPDiagramEdge edge) {
      visitShapeImpl(edge);
      // On pass 0 an edge's endpoints may not be classified yet, so the endpoint check waits for
      // later passes.
      if (_pass == 0)
        return;
        // A migrating edge drops to NONE if either endpoint is NONE; the raised flag triggers
        // another pass, so shapes nested in that edge follow it.
        final MigrateType migType = _migrateMap.get(edge);
        if (MigrateType.MIGRATE.equals(migType) || MigrateType.MIGRATE_AND_KEEP.equals(migType)) {
          //an edge whose source or destination does not migrate does not migrate either
          final OPPDiagramShape src = edge.getOriginalRoute().getSource();
          if (MigrateType.NONE.equals(_migrateMap.get(src))) {
            _migrateMap.put(edge, MigrateType.NONE);
            _changesMade = true;
            return;
          }
          final OPPDiagramShape dst = edge.getOriginalRoute().getDestination();
          if (MigrateType.NONE.equals(_migrateMap.get(dst))) {
            _migrateMap.put(edge, MigrateType.NONE);
            _changesMade = true;
            return; 
          }
        }
    }
  }
  
  //Visitor -- if the count of edges connected to the node do not migrate and the
  //node itself does not migrate (KEEP) then fully filter out the node itself 
  protected class AnnotationCheckVisitor implements OPPDiagramVisitor {
    /**
     * Reset at the start of each visit; the outer loop in preFilterDiagramParseTree ends on a
     * visit that leaves it false.
     */
    private boolean _changes = false;
    public boolean hasChanges() { return _changes; }
    public void visitDiagram(OPPDiagram diagram) {
      _changes = false;
    }
    public void visitEdgeShape(OPPDiagramEdge edge) { visit(edge); }
    public void visitNodeShape(OPPDiagramNode node) { visit(node); }
    protected void visit(OPPTopLevelShape shape) {
      // Only MIGRATE_AND_KEEP shapes are checked. With no incident edges, or with any
      // MIGRATE_AND_KEEP edge, the shape keeps its mark. With only NONE edges it becomes NONE;
      // with NONE and MIGRATE edges mixed it keeps its mark; with only MIGRATE edges it becomes
      // MIGRATE. For example, two NONE edges give NONE, while three MIGRATE edges give MIGRATE.
      if (MigrateType.MIGRATE_AND_KEEP.equals(_migrateMap.get(shape))) {
        //Check incident edges, if any
        int migrateCount = 0;
        int noneCount = 0;
        int migrateAndKeepCount = 0;
        // Outgoing and incoming edges are combined, so an edge that starts and ends on the same
        // shape is counted twice; edges with no entry in _migrateMap are not counted at all.
        for(Collection<OPPDiagramEdge> edges : new Collection[]{_edgesFrom.get(shape), _edgesTo.get(shape)}) {
          if (edges == null)
            continue; //shape is unconnected
          for(OPPDiagramEdge edge : edges) {
            final MigrateType mt = _migrateMap.get(edge);
            if (MigrateType.NONE.equals(mt))
              ++noneCount;
            else if (MigrateType.MIGRATE_AND_KEEP.equals(mt))
              ++migrateAndKeepCount;
            else if (MigrateType.MIGRATE.equals(mt))
              ++migrateCount;
          }
        }
        if (migrateCount + migrateAndKeepCount + noneCount == 0)
          return; //no incident edges
        if (migrateAndKeepCount != 0)
          return; //keep status stays in effect
        if (noneCount != 0) {
          //no migration, in fact no edges migrate
          if (migrateAndKeepCount == 0 && migrateCount == 0) {
            // Marking NONE here makes the outer loop repeat the filter passes, so this shape's
            // nested shapes and its migrating edges drop to NONE as well.
            _migrateMap.put(shape, MigrateType.NONE);
            _changes = true;
          }
          return;
        }
        //all incident edges migrate plainly--mark shape for migration only but no native annotation 
        _migrateMap.put(shape, MigrateType.MIGRATE);
        _changes = true;
      }
    }
  };
  
  //Visitor -- Collect edges
  protected class EdgeFinderVisitor implements OPPDiagramVisitor {
    public void visitDiagram(OPPDiagram diagram) {}
    public void visitEdgeShape(OPPDiagramEdge edge) {
      // Endpoints are cast to OPPTopLevelShape and keyed by the route's source and destination;
      // the HashSet values collapse a duplicate edge for the same end.
      OPPTopLevelShape src = (OPPTopLevelShape)edge.getOriginalRoute().getSource();
      _edgesFrom.put(src, edge);
      OPPTopLevelShape dst = (OPPTopLevelShape)edge.getOriginalRoute().getDestination();
      _edgesTo.put(dst, edge);
    }
    public void visitNodeShape(OPPDiagramNode node) {}
  }
  
  //Visitor -- Connect edges
  protected class EdgeConnectionVisitor implements OPPDiagramVisitor {
    public void visitDiagram(OPPDiagram diagram) {}
    public void visitNodeShape(OPPDiagramNode node) {}
    public void visitEdgeShape(OPPDiagramEdge edge) {
      // Edges that no transformer mapped are left unconnected.
      final GraphEdge difEdge = (GraphEdge)_map.get(edge);
      if (difEdge == null) {
        return;
      }
      // The source connector is resolved and anchored before the destination one, and each
      // connector records the edge with the flag for its end.
      final GraphConnector src = findOrCreateGraphConnector(edge, true);
      difEdge.addAnchor(src);
      src.addGraphEdge(difEdge, true);
      final GraphConnector dst = findOrCreateGraphConnector(edge, false);
      difEdge.addAnchor(dst);
      dst.addGraphEdge(difEdge, false);
    } 
    
    //helpers
    protected GraphConnector findOrCreateGraphConnector(OPPDiagramEdge edge, boolean src) {
      final OPPDiagramShape end = src ? edge.getOriginalRoute().getSource() : edge.getOriginalRoute().getDestination();
      final OPPConnectionPoint cp = src ? edge.getOriginalRoute().getSourceConnectionPoint() : edge.getOriginalRoute().getDestinationConnectionPoint();
      GraphConnector difCP = _mapCP.get(cp != null ? cp : end);
      if (difCP != null)
        return difCP; 
      boolean isTransformedConnectionPoint = false;
      GraphElement difEnd = null;
      if (cp != null) {
        //user specified connection point -- see if a mapping already exists.. if not
        //give it to the end node itself
        difEnd = getDIFMapping(cp);
        if (difEnd != null)
          isTransformedConnectionPoint = true;
      }
      if (difEnd == null)
        difEnd = getDIFMapping(src ? edge.getOriginalRoute().getSource() : edge.getOriginalRoute().getDestination());
      difCP = new GraphConnector();
      if (cp != null) {
        _mapCP.put(cp, difCP);
        if (!isTransformedConnectionPoint)
          difCP.setPosition(DIFUtil.toDIFPoint((float)cp.getExtent().getX(), (float)cp.getExtent().getY()));
      }
      else
        _mapCP.put(end, difCP);
      difEnd.addAnchorage(difCP);
      return difCP;
    }
  }
}
