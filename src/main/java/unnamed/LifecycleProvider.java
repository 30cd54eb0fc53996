/*
 * Exposes the androidx Lifecycle of the implementing object.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider
{
    Lifecycle getLifecycle();
}
