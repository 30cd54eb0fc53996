/*
 * Implements Callbacks without declaring any members of its own.
 */
package unnamed;

final class NoOpCallbacks implements Callbacks {
}
