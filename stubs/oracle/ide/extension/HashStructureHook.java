// Stand-in for the host's hook base class: collects what the hook's elements in all manifests hold.
package oracle.ide.extension;

import oracle.javatools.data.HashStructure;

import org.w3c.dom.Element;

public abstract class HashStructureHook
{
  private final HashStructure m_hashStructure = new HashStructure();

  /**
   * Called by the registry for every element of the hook's name found in a manifest.
   */
  public void processElement(Element element)
  {
    m_hashStructure.add(element);
  }

  public HashStructure getHashStructure()
  {
    return m_hashStructure;
  }
}
