/*
 * Abstract base that implements m20 and declares no members of its own.
 */
package unnamed;

public abstract class AbstractProvider
        implements m20 {
}
