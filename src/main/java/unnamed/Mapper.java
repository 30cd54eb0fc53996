/*
 * Declares one operation that maps a DependencyProvider to an object.
 */
package unnamed;

public interface Mapper {
    public Object map(DependencyProvider provider);
}
