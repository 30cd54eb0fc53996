/*
 * Callback for progress reports and completion that also supplies a progress index.
 */
package unnamed;

public interface PlaybackCallback {
    void onProgress(long i);
    void onFinish();
    int getProgressIndex();
}
