/*
 * Supplier whose get returns a value and may throw any checked Exception.
 */
package unnamed;

public interface ThrowingSupplier {
   Object get() throws Exception;
}
