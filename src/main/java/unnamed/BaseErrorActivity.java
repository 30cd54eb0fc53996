package unnamed;

/**
 * Subclasses must implement onError; this class adds no handling of its own.
 */
public abstract class BaseErrorActivity extends so1 implements e31 {
    public abstract void onError(Throwable th);
}
