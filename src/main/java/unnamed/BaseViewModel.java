/*
 * Declares an abstract class that adds no members to its superclass.
 */
package unnamed;

public abstract class BaseViewModel extends androidx.lifecycle.p {}
