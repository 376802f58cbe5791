// Stand-in for the host IDE's Project node, made from the project directory's URL.
package oracle.ide.model;

import java.net.URL;

public class Project extends Node
{
  public Project(URL url)
  {
    super(url);
  }
}
