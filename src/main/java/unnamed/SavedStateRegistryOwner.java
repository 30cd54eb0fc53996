/*
 * Adds access to a SavedStateRegistry on top of LifecycleProvider.
 */
package unnamed;

public interface SavedStateRegistryOwner extends LifecycleProvider {

    androidx.savedstate.SavedStateRegistry getSavedStateRegistry ();
}
