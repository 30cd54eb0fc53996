/*
 * Abstract base type that adds no members of its own to BaseLoadCallback.
 */
package unnamed;

public abstract class BaseContentFragment extends BaseLoadCallback {
}
