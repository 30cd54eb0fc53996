/*
 * Sound player extended with media-session control. It covers attaching to and detaching from a
 * context, handling intents and media buttons, and setting the current item, its artwork and the
 * playback state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import com.dordario.ev.view.unit.soundPlayer.SoundPlayer;

public interface PlaybackService extends SoundPlayer {
   void attach(Context context);

   void detach(Context context);

   TrackMetadata getMetadata();

   /**
    * Token of the media session, for clients that need to connect to this player.
    */
   MediaSessionCompat.Token getSessionToken();

   void handleIntent(Intent intent);

   void handleMediaButton(Intent intent);

   boolean isPlaying2();

   void release();

   void setArtwork(Bitmap artwork);

   void setItem(TrackMetadata metadata);

   void setPlaybackState(StateHolder state);
}
