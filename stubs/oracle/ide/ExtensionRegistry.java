// Stand-in for the host IDE's extension registry: loads every META-INF/extension.xml on the class path.
package oracle.ide;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ide.extension.ElementName;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.extension.HashStructureHook;
import oracle.ide.extension.LazyClassAdapter;
import oracle.javatools.data.HashStructure;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ExtensionRegistry
{
  private static ExtensionRegistry s_registry;

  private final List<Extension> m_extensions = new ArrayList<Extension>();
  private final Map<ElementName, HashStructureHook> m_hooks = new HashMap<ElementName, HashStructureHook>();

  public static synchronized ExtensionRegistry getExtensionRegistry()
  {
    if (s_registry == null)
    {
      s_registry = new ExtensionRegistry();
      s_registry.load();
    }
    return s_registry;
  }

  /**
   * The handler declared for the element name, fed every element of that name in the manifests.
   */
  public HashStructureHook getHook(ElementName name)
  {
    return m_hooks.get(name);
  }

  public List<Extension> getExtensions()
  {
    return m_extensions;
  }

  private void load()
  {
    List<Element> manifests = new ArrayList<Element>();
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources("META-INF/extension.xml");
      while (urls.hasMoreElements())
        manifests.add(factory.newDocumentBuilder().parse(urls.nextElement().toString()).getDocumentElement());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the extension manifests", e);
    }
    // every manifest's hook handlers are created before any hook element is handed on
    Map<ElementName, String[]> tags = new HashMap<ElementName, String[]>();
    for (Element manifest : manifests)
    {
      NodeList handlers = manifest.getElementsByTagNameNS("*", "hook-handler");
      for (int i = 0; i < handlers.getLength(); i++)
      {
        Element handler = (Element)handlers.item(i);
        String namespace = handler.hasAttribute("namespace") ? handler.getAttribute("namespace") : handler.getNamespaceURI();
        ElementName name = new ElementName(namespace, handler.getAttribute("tag-name"));
        HashStructureHook hook = (HashStructureHook)LazyClassAdapter.getInstance(toHashStructure(handler))
          .createInstance(HashStructureHook.class, "handler-class");
        if (hook != null)
        {
          m_hooks.put(name, hook);
          tags.put(name, new String[] { namespace, handler.getAttribute("tag-name") });
        }
      }
    }
    for (Element manifest : manifests)
    {
      for (Map.Entry<ElementName, String[]> tag : tags.entrySet())
      {
        NodeList elements = manifest.getElementsByTagNameNS(tag.getValue()[0], tag.getValue()[1]);
        for (int i = 0; i < elements.getLength(); i++)
          m_hooks.get(tag.getKey()).processElement((Element)elements.item(i));
      }
      m_extensions.add(new Extension(manifest));
    }
  }

  private static HashStructure toHashStructure(Element element)
  {
    HashStructure hs = new HashStructure();
    hs.add(element);
    return hs;
  }

  /**
   * One loaded manifest: its texts from its resource bundle, and its add-ins.
   */
  public static final class Extension
  {
    private final Element m_manifest;
    private final List<Addin> m_addins = new ArrayList<Addin>();

    private Extension(Element manifest)
    {
      m_manifest = manifest;
      NodeList addins = manifest.getElementsByTagNameNS("*", "addin");
      for (int i = 0; i < addins.getLength(); i++)
      {
        Addin addin = (Addin)LazyClassAdapter.getInstance(toHashStructure((Element)addins.item(i)))
          .createInstance(Addin.class, "#text");
        if (addin != null)
          m_addins.add(addin);
      }
    }

    public String getName()
    {
      return getText("name");
    }

    public String getOwner()
    {
      return getText("owner");
    }

    public String getDescription()
    {
      return getText("description");
    }

    public List<Addin> getAddins()
    {
      return m_addins;
    }

    private String getText(String tag)
    {
      Element element = (Element)m_manifest.getElementsByTagNameNS("*", tag).item(0);
      if (element == null || !element.hasAttribute("rskey"))
        return element == null ? null : element.getTextContent().trim();
      return ResourceBundle.getBundle(m_manifest.getAttribute("rsbundle")).getString(element.getAttribute("rskey"));
    }
  }
}
