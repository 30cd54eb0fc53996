/*
 * Package-private abstract subtype of DelegateSupport that declares no members, so its subclasses
 * get exactly DelegateSupport's behavior.
 */
package unnamed;

abstract class BaseDelegate extends DelegateSupport {
}
