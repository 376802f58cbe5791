package oracle.modeler.bmmigrate.management;

/**
 * Migration property.
 *
 */
public final class MigrationProperty<T>
{
}
