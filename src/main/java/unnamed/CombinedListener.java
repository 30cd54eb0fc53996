/*
 * Joins Listener and Disposable into one type with no members of its own.
 */
package unnamed;

public interface CombinedListener extends Listener, Disposable {
}
