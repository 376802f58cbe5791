// Stand-in for the host IDE's add-in interface: the host calls initialize() once at start.
package oracle.ide;

public interface Addin
{
  void initialize();
}
