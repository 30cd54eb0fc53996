/*
 * Single-method contract for any source that supplies a string identifier.
 */
package unnamed;

public interface IdentifierSource {
    String getIdentifier();
}
