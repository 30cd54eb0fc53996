/*
 * Exposes a single name string through getName.
 */
package unnamed;

public interface Named {
    String getName();
}
