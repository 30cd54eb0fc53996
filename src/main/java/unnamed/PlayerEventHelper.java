/*
 * Static callback bodies that each receive the Player.EventListener as an explicit first
 * parameter; only the timeline dispatcher calls back into that listener.
 */
package unnamed;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.source.TrackGroupArray;

/**
 * Default implementations of {@link Player.EventListener} callbacks.
 *
 * <p>All methods are no-ops except {@link #dispatchTimeline}, which forwards the timeline
 * together with the manifest of a single-window timeline.
 */
public abstract class PlayerEventHelper
{
  public static void onPlayerStateChanged(Player.EventListener eventListener, boolean playWhenReady, int playbackState)
  {
  }

  /**
   * This static method does nothing itself; dispatchTimeline calls the listener's own
   * onTimelineChanged rather than this one.
   */
  public static void onTimelineChanged(Player.EventListener eventListener, Timeline timeline, Object manifest, int reason)
  {
  }

  public static void onTracksChanged(Player.EventListener eventListener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
  {
  }

  public static void onPlayerError(Player.EventListener eventListener, ExoPlaybackException error)
  {
  }

  public static void onPositionDiscontinuity(Player.EventListener eventListener, int reason)
  {
  }

  public static void onPlaybackParametersChanged(Player.EventListener eventListener, AspectRatio playbackParameters)
  {
  }

  public static void onLoadingChanged(Player.EventListener eventListener, boolean isLoading)
  {
  }

  public static void onSeekProcessed(Player.EventListener eventListener)
  {
  }

  public static void dispatchTimeline(Player.EventListener eventListener, Timeline timeline, int reason)
  {
    // The manifest is field b of the Window that m(0, ...) fills, taken only when o() returns 1;
    // any other value passes null.
    Object manifest = timeline.o() == 1 ? timeline.m(0, new Timeline.Window()).b : null;
    // The listener receives the original timeline and reason unchanged, with the manifest chosen
    // above.
    eventListener.onTimelineChanged(timeline, manifest, reason);
  }
}
