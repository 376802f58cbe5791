// Stand-in for the diagram framework's preference definition: its type, storage key and value encoding.
package oracle.diagram.framework.preference;

import java.awt.Color;
import java.awt.Font;

public class PreferenceDefinition
{
  private final String m_storageKey;
  private final Class m_type;
  private final ValueMarshaller m_marshaller = new ValueMarshaller();

  public PreferenceDefinition(String storageKey, Class type)
  {
    m_storageKey = storageKey;
    m_type = type;
  }

  public Class getType()
  {
    return m_type;
  }

  public String getStorageKey()
  {
    return m_storageKey;
  }

  public ValueMarshaller getValueMarshaller()
  {
    return m_marshaller;
  }

  public static class ValueMarshaller
  {
    /**
     * A Color as #rrggbb, a Font as Font.decode reads it, others by String.valueOf; null stays null.
     */
    public String encodeValue(Object value)
    {
      if (value instanceof Color)
        return String.format("#%06x", ((Color)value).getRGB() & 0xffffff);
      if (value instanceof Font)
      {
        Font font = (Font)value;
        String style = font.isBold() ? (font.isItalic() ? "BOLDITALIC" : "BOLD") : (font.isItalic() ? "ITALIC" : "PLAIN");
        return font.getName() + "-" + style + "-" + font.getSize();
      }
      return value == null ? null : String.valueOf(value);
    }
  }
}
