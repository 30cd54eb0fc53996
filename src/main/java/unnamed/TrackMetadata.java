package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dordario.ev.R;
import com.dordario.ev.view.unit.UnitActivity;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;

/**
 * What the playback notification and the media session show of the item playing: its title,
 * subtitle (or the player's message), description, picture, the screen it opens, and the buttons
 * (previous, play or pause, next, repeat, close), as the last PlaybackEvent set them.
 */
public final class TrackMetadata {
    private static final String ACTION = "com.dordario.ev.unitSoundService.action.";
    private String title = "";
    private String artist = "";
    private String album = "";
    private String artworkUrl = "";
    private Intent launchIntent = new Intent();
    private boolean playing;
    private boolean repeat;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Takes the texts of request; position is the word's place in its unit (-1: none). */
    public void setSound(Context context, SoundRequest request, int position) {
        title = request.getTitle();
        String message = request.getMessage();
        artist = message != null && !message.isEmpty() ? message : request.getSubtitle();
        album = request.getDescription();
        artworkUrl = request.getImagePath();
        if (context != null) {
            launchIntent = new Intent(context, UnitActivity.class)
                    .putExtra("book_id", request.getBookId())
                    .putExtra("unit_id", request.getPageNumber())
                    .putExtra("word_id", Math.max(position, 0))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /** setSound with the default position (bit 4 of mask: none). */
    public static void setSound$default(TrackMetadata metadata, Context context, SoundRequest request, int position, int mask, Object marker) {
        metadata.setSound(context, request, (mask & 4) != 0 ? -1 : position);
    }

    public void update(PlaybackEvent event) {
        playing = event.getState() == SoundPlaybackState.PLAYING;
        repeat = event.isRepeatEnabled();
    }

    /** Adds the buttons (the compact view shows 1 to 3); each sends the service's action broadcast. */
    public void attachNotification(NotificationCompat.Builder builder, Service service) {
        builder.addAction(android.R.drawable.ic_menu_rotate, service.getString(R.string.sound_action_repeat)
                + (repeat ? " ✓" : ""), action(service, "repeat", 4));
        builder.addAction(android.R.drawable.ic_media_previous, service.getString(R.string.sound_action_previous),
                action(service, "previous", 1));
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                service.getString(playing ? R.string.sound_action_pause : R.string.sound_action_play),
                action(service, playing ? "pause" : "play", 2));
        builder.addAction(android.R.drawable.ic_media_next, service.getString(R.string.sound_action_next),
                action(service, "next", 3));
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, service.getString(R.string.sound_action_close),
                action(service, "close", 5));
    }

    private static PendingIntent action(Context context, String name, int requestCode) {
        Intent intent = new Intent(ACTION + name).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
