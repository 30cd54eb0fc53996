/*
 * A JobHandle that also exposes a CancellationException through getCancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancelableHost extends JobHandle {
    CancellationException getCancellationException();
}
