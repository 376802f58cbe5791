package oracle.modeler.bmmigrate.dif.util;

import java.awt.geom.Point2D;

import oracle.diagram.dif.Dimension;
import oracle.diagram.dif.Point;
import oracle.diagram.dif.Property;
import oracle.diagram.oppparse.OPPDimension;

/**
 * DIF utilities
 *
 */
public final class DIFUtil
{
  /**
   * Holds only static helpers and is never instantiated.
   */
  private DIFUtil()
  {
    super();
  }
  
  /**
   * @param key
   * @param value
   * @return
   * Returns the DIF property for the key/value.
   */
  public static Property toDIFProperty(String key, String value)
  {
    Property p = new Property();
    p.setKey(key);
    p.setValue(value);
    return p;
  }

  /**
   * @param w width of the node
   * @param h height of the node
   * @return The DIF dimension for the width, height
   */
  public static Dimension toDIFDimension(float w, float h)
  {
    Dimension difDim = new Dimension();
    difDim.setWidth(w);
    difDim.setHeight(h);
    return difDim;
  }

  /**
   * @param dim bm dimension
   * @return The DIF dimension for the OPPDimension
   */
  public static Dimension toDIFDimension(OPPDimension dim)
  {
    // The dimension must not be null.
    return toDIFDimension(dim.getWidth(), dim.getHeight());
  }

  /**
   * @param point bm point
   * @return The DIF point for the Point2D
   */
  public static Point toDIFPoint(Point2D point)
  {
    // The double coordinates are narrowed to float, so very large or very precise values lose
    // precision.
    return toDIFPoint((float)point.getX(), (float)point.getY());
  }

  /**
   * @param x x
   * @param y y
   * @return The DIF point for the x, y
   */
  public static Point toDIFPoint(float x, float y)
  {
    return new Point(x, y);
  }

}
