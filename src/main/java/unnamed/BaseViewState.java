/*
 * Abstract subtype of AbstractState that adds no members of its own.
 */
package unnamed;

abstract class BaseViewState extends AbstractState {
}
