/*
 * Player contract, with an event listener interface and an adapter base for it. The adapter turns
 * the callback that carries a timeline and an int into the three-argument onTimelineChanged. That
 * method calls the empty onTimelineUpdated hook, so a subclass can override just the hook. The
 * loading and playback-parameter callbacks go to PlayerEventHelper together with the adapter
 * itself.
 */
package unnamed;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.source.TrackGroupArray;

public interface Player {
    long a();

    void seekTo(int i, long j);

    int c();

    int d();

    long e();

    long f();

    int g();

    long h();

    Timeline getCurrentTimeline();

    long j();

    abstract class EventListenerAdapter implements EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, Object obj, int i) {
            onTimelineUpdated(timeline, obj);
        }

        @Override
        public void c(boolean z) {
            PlayerEventHelper.onLoadingChanged(this, z);
        }

        @Override
        public void onPlaybackParametersChanged(AspectRatio aspectRatio) {
            PlayerEventHelper.onPlaybackParametersChanged(this, aspectRatio);
        }

        /**
         * Empty by default; override it to receive timeline updates without the int argument.
         */
        public void onTimelineUpdated(Timeline timeline, Object obj) {
        }

        @Override
        public void x(Timeline timeline, int i) {
            Object obj = null;
            // Only when timeline.o() returns 1 is field b of window 0 passed on; otherwise obj
            // stays null.
            if (timeline.o() == 1) {
                obj = timeline.m(0, new Timeline.Window()).b;
            }
            onTimelineChanged(timeline, obj, i);
        }
    }

    interface EventListener {
        void c(boolean z);
        void onPlaybackParametersChanged(AspectRatio aspectRatio);
        void onPlayerError(ExoPlaybackException exoPlaybackException);
        void onPlayerStateChanged(boolean z, int i);
        void e(int i);
        void onSeekProcessed();
        void onTimelineChanged(Timeline timeline, Object obj, int i);
        void x(Timeline timeline, int i);
        void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray);
    }
}
