/*
 * Turns media session commands into broadcasts. Each override calls send with a short action name,
 * which is appended to PREFIX to form the intent action and is limited to the app's own package.
 * Only onSeekTo carries a position; the others pass -1, which send reads as no position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import java.lang.ref.WeakReference;

/**
 * Media buttons and other media controllers of the sound service's session: each command is sent
 * as the service's own action broadcast (com.dordario.ev.unitSoundService.action.*), as the
 * notification's buttons are.
 */
public final class SessionCallback extends MediaSessionCompat.Callback {
    private static final String PREFIX = "com.dordario.ev.unitSoundService.action.";
    private final WeakReference<Context> contextRef;

    public SessionCallback(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    private void send(String action, long position) {
        Context context = contextRef.get();
        // The context is held weakly, so once it has been collected the command is dropped without
        // sending anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(PREFIX + action).setPackage(context.getPackageName());
        // A seek to 0 still adds the extra because the test is >= 0; only negative values leave it
        // out.
        if (position >= 0) {
            intent.putExtra("sound_play_position", position);
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void onPlay() {
        send("play", -1);
    }

    @Override
    public void onPause() {
        send("pause", -1);
    }

    @Override
    public void onSkipToNext() {
        send("next", -1);
    }

    @Override
    public void onSkipToPrevious() {
        send("previous", -1);
    }

    @Override
    public void onFastForward() {
        send("forward", -1);
    }

    @Override
    public void onRewind() {
        send("rewind", -1);
    }

    @Override
    public void onStop() {
        // Stop goes out as the close action, not as a stop action.
        send("close", -1);
    }

    @Override
    public void onSeekTo(long pos) {
        send("seekTo", pos);
    }
}
