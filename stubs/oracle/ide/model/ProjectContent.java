// Stand-in for the host IDE's ProjectContent: one per project, holding one content set per key.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public final class ProjectContent
{
  private static final Map<Project, ProjectContent> s_contents = new HashMap<Project, ProjectContent>();

  private final Map<String, ContentSet> m_contentSets = new HashMap<String, ContentSet>();

  private ProjectContent()
  {
  }

  public static synchronized ProjectContent getInstance(Project project)
  {
    return s_contents.computeIfAbsent(project, p -> new ProjectContent());
  }

  public synchronized ContentSet getContentSet(String key)
  {
    return m_contentSets.computeIfAbsent(key, k -> new ContentSet());
  }
}
