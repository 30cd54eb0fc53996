/*
 * Binder callback interface that reports a playback's start, progress, completion or failure, each
 * with a Bundle payload.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface PlaybackCallback2 extends IInterface {
    void onCompleted(final Bundle bundle);

    void onFailed(final Bundle bundle);

    void onProgress(final Bundle bundle);

    void onStarted(final Bundle bundle);
}
