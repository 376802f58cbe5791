// Stand-in for the host IDE's TraversableContext: the context a migration is run in, passed through.
package oracle.ide.panels;

public class TraversableContext
{
}
