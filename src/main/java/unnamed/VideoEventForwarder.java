/*
 * Each overridden callback makes exactly one call on the listener given at construction, with no
 * state or filtering. The mute flag passes through unchanged.
 */
package unnamed;

/**
 * Forwards video lifecycle callbacks to an {@link AdVideoController.VideoEventListener}.
 */
public final class VideoEventForwarder extends VideoEventBase {
    private final AdVideoController.VideoEventListener listener;

    public VideoEventForwarder(AdVideoController.VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMuteChanged(boolean isMuted) {
        listener.onVideoMute(isMuted);
    }

    /**
     * zze maps to onVideoEnd, zzg to onVideoPause, zzh to onVideoPlay and zzi to onVideoStart.
     */
    @Override
    public final void zze() {
        listener.onVideoEnd();
    }

    @Override
    public final void zzg() {
        listener.onVideoPause();
    }

    @Override
    public final void zzh() {
        listener.onVideoPlay();
    }

    @Override
    public final void zzi() {
        listener.onVideoStart();
    }
}
