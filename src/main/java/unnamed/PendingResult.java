/*
 * Declares a result that callers can wait on with a timeout or observe through a listener that
 * receives a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult {
    public abstract void addStatusListener(ResultCallback statusListener);

    public abstract Result await(long timeout, TimeUnit unit);

    public interface ResultCallback {
        void onResult(Status status);
    }
}
