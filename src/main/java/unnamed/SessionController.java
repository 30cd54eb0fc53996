/*
 * Declares the session operations a controller implements. The four default methods are alternate
 * names that forward straight to refreshMetadata, updatePlaybackState, updateMetadata and
 * setAlbumArt, so an implementer writes only the abstract methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media session of the sound service (MediaSessionController), with the names
 * SoundPlayerController calls it by.
 */
public interface SessionController {
    void attach(Context context);

    void updatePlaybackState();

    void updateMetadata(TrackMetadata metadata);

    void setAlbumArt(Bitmap bitmap);

    void refreshMetadata();

    void handleMediaButton(Intent intent);

    void release();

    MediaSessionCompat.Token getSessionToken();

    /**
     * Overriding one of these defaults changes only that name; override the target method to
     * change both names.
     */
    default void invalidate() {
        refreshMetadata();
    }

    default void syncPlaybackState() {
        updatePlaybackState();
    }

    default void setData(TrackMetadata metadata) {
        updateMetadata(metadata);
    }

    default void setArtwork(Bitmap bitmap) {
        setAlbumArt(bitmap);
    }
}
