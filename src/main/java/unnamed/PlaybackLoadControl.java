/*
 * Interface of load-control callbacks: allocator and back-buffer queries, decisions on continuing
 * to load and starting playback, and notifications for prepare, stop, release and track selection.
 */
package unnamed;

import androidx.media2.exoplayer.external.source.TrackGroupArray;

public interface PlaybackLoadControl {
    Allocator getAllocator();

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    boolean shouldContinueLoading(long j, float f);

    boolean shouldStartPlayback(long j, float f, boolean z);

    void onPrepared();

    void onReleased();

    void onStopped();

    void onTracksSelected(Renderer[] rendererArr, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray);
}
