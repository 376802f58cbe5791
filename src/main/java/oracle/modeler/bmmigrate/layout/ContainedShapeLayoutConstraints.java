package oracle.modeler.bmmigrate.layout;

import oracle.diagram.oppparse.OPPPropertyModel;
import oracle.diagram.oppparse.OPPXMLElementAdapter;
import oracle.xml.parser.v2.XMLElement;

/**
 * A wrapper for ContainedShapeLayoutConstraints.
 *
 * Stores a reference to the Modeler element <ContainedShapeLayoutConstraints> in the xml document.
 * Provides accessors to obtain contained layout information.
 *
 */
public class ContainedShapeLayoutConstraints extends OPPXMLElementAdapter
{
  private final OPPPropertyModel _model;

  
  /**
   * Create a new wrapper for a given model element.
   * @param element The model element.
   */
  public ContainedShapeLayoutConstraints(XMLElement element)
  {
    super(element);
    // The property model reads the same element that this adapter wraps.
    _model = new OPPPropertyModel(null, element);
  }

  /**
   * Returns the top proportion of this element.
   * @return The top proportion
   */
  public final float getTopProportion()
  {
    // The stored value is unboxed, so a null value throws NullPointerException, and a value that
    // is not a Float throws ClassCastException.
    return (Float)_model.getPropertyValue("TopProportion");
  }

  /**
   * Returns the bottom proportion of this element.
   * @return The bottom proportion
   */
  public final float getBottomProportion()
  {
    return (Float)_model.getPropertyValue("BottomProportion");
  }

  /**
   * Returns the side proportion of this element.
   * @return The side proportion
   */
  public final float getSideProportion()
  {
    return (Float)_model.getPropertyValue("SideProportion");
  }

  /**
   * Returns the boxed value, so a null value comes back as null instead of failing. The name is
   * used as the property key.
   */
  public final Float getInternalShapeProportion(String name)
  {
    return (Float)_model.getPropertyValue(name);
  }

  /**
   * Returns the property model of this element.
   * @return The property model
   */
  protected final OPPPropertyModel getModel()
  {
    return _model;
  }
}
