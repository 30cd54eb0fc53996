/*
 * Wraps a MediaSessionCompat so the system and media buttons see the current sound playback. It
 * reads all playback facts from the SoundHelper given to the constructor. attach must run first,
 * because every other method uses the session it creates. After that, refreshMetadata and
 * updatePlaybackState push the media id, duration, position and allowed actions, and
 * updateMetadata and setAlbumArt add title, artist and artwork. One metadata builder and one
 * playback builder are reused across calls, so values put earlier stay in every later build.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

public final class MediaSessionController implements SessionController {

    private final SoundHelper soundHelper;
    private final MediaMetadataCompat.Builder metadataBuilder;
    private final PlaybackStateCompat.Builder playbackBuilder;
    private MediaSessionCompat mediaSessionCompat;
    
    public static final Companion companion = new Companion(null);

    public MediaSessionController(SoundHelper soundHelper) {
        this.soundHelper = soundHelper;
        this.metadataBuilder = new MediaMetadataCompat.Builder();
        PlaybackStateCompat.Builder playBackStateBuilder = new PlaybackStateCompat.Builder();
        // 512 is PlaybackStateCompat.ACTION_PLAY_PAUSE, so the state published at session creation
        // allows only play/pause.
        playBackStateBuilder.setActions(512L);
        this.playbackBuilder = playBackStateBuilder;
    }

    /**
     * Because the builder is shared, title, artist and art set earlier are kept. In the two
     * play-all modes no duration is written, but a duration stored by an earlier call is not
     * removed.
     */
    private final MediaMetadataCompat buildMetadata(String str) {
        MediaMetadataCompat.Builder builder = this.metadataBuilder;
        builder.putString("android.media.metadata.MEDIA_ID", str);
        if (this.soundHelper.getServiceType() != SoundServiceType.PLAY_ALL && this.soundHelper.getServiceType() != SoundServiceType.PLAY_ALL_REVIEW) {
            builder.putLong("android.media.metadata.DURATION", this.soundHelper.getDuration());
        }
        return builder.build();
    }

    /**
     * The actions are refreshed on every call. In the play-all modes, state, position and buffered
     * position are left as they were last set on the shared builder.
     */
    private final PlaybackStateCompat buildPlaybackState() {
        PlaybackStateCompat.Builder builder = this.playbackBuilder;
        // 3 = playing, 2 = paused
        int state = this.soundHelper.isPlaying() ? 3 : 2;
        setPlaybackActions(builder);
        if (this.soundHelper.getServiceType() != SoundServiceType.PLAY_ALL && this.soundHelper.getServiceType() != SoundServiceType.PLAY_ALL_REVIEW) {
            builder.setState(state, this.soundHelper.getCurrentPosition(), this.soundHelper.getPlaybackSpeed());
            builder.setBufferedPosition(this.soundHelper.getDuration());
        }
        return builder.build();
    }

    private final void createSession(Context context) {
        // Registers the androidx MediaButtonReceiver as the component that receives media button
        // events for this session.
        ComponentName mediaButtonService = new ComponentName(context, MediaButtonReceiver.class);
        this.mediaSessionCompat = new MediaSessionCompat(context, "SoundService", mediaButtonService, null);
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        mediaSessionCompat.setActive(true);
        // The callback holds the context only weakly, so the session does not keep it from being
        // collected.
        mediaSessionCompat.setCallback(new SessionCallback(new WeakReference<>(context)));
        mediaSessionCompat.setPlaybackState(this.playbackBuilder.build());
    }

    // Allowed playback actions (bitmask) depend on the kind of playback
    private final void setPlaybackActions(PlaybackStateCompat.Builder builder) {
        long actions;
        switch (this.soundHelper.getServiceType()) {
            case PLAY_ALL_REVIEW:
            case PLAY_ALL:
                actions = 560;
                break;
            case PLAY_ALL_READING:
                actions = 816;
                break;
            case PLAY_READING:
                actions = 840;
                break;
            // Any other service type throws here. The exception propagates out of
            // updatePlaybackState, but refreshMetadata catches and logs it.
            default:
                throw new NoWhenBranchMatchedException();
        }
        builder.setActions(actions);
    }

    @Override // unnamed.SessionController
    public void attach(Context context) {
        createSession(context);
    }

    @Override // unnamed.SessionController
    public void updatePlaybackState() {
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        mediaSessionCompat.setPlaybackState(buildPlaybackState());
    }

    @Override // unnamed.SessionController
    public void updateMetadata(TrackMetadata soundPlayer) {
        MediaMetadataCompat.Builder builder = this.metadataBuilder;
        builder.putString("android.media.metadata.TITLE", soundPlayer.getTitle());
        builder.putString("android.media.metadata.ARTIST", soundPlayer.getArtist());
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        mediaSessionCompat.setMetadata(this.metadataBuilder.build());
    }

    @Override // unnamed.SessionController
    public void setAlbumArt(Bitmap bitmap) {
        try {
            this.metadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", bitmap);
            MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
            mediaSessionCompat.setMetadata(this.metadataBuilder.build());
        } catch (Exception e) {
            // A failure while building or publishing metadata is logged rather than thrown to the
            // caller.
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    @Override // unnamed.SessionController
    public void refreshMetadata() {
        try {
            MediaMetadataCompat build = buildMetadata(this.soundHelper.getMediaId());
            MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
            mediaSessionCompat.setMetadata(build);
            updatePlaybackState();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    @Override // unnamed.SessionController
    public void handleMediaButton(Intent intent) {
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        MediaButtonReceiver.handleIntent(mediaSessionCompat, intent);
    }

    @Override // unnamed.SessionController
    public void release() {
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        mediaSessionCompat.release();
    }

    @Override // unnamed.SessionController
    public MediaSessionCompat.Token getSessionToken() {
        MediaSessionCompat mediaSessionCompat = this.mediaSessionCompat;
        return mediaSessionCompat.getSessionToken();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
