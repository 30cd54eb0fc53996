/*
 * Extends DialogHelper2 with a loading-state setter and a retry callback.
 */
package unnamed;

public interface DisplayListener extends DialogHelper2 {
    void setLoading(boolean loading);

    void onRetry();
}
