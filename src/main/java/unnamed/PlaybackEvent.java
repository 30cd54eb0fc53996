package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

/**
 * The sound player's state for one file (a word's text or a reading's file name), as the sound
 * bars show it.
 */
public final class PlaybackEvent {
    private final String fileName;
    private final SoundPlaybackState state;
    private final boolean enabled;
    private final SoundBarView.SoundSpeedMode speedMode;
    private final boolean repeatEnabled;

    public PlaybackEvent(String fileName, SoundPlaybackState state, boolean enabled, SoundBarView.SoundSpeedMode speedMode,
            boolean repeatEnabled) {
        this.fileName = fileName;
        this.state = state;
        this.enabled = enabled;
        this.speedMode = speedMode;
        this.repeatEnabled = repeatEnabled;
    }

    public String getFileName() {
        return fileName;
    }

    public String getWord() {
        return fileName;
    }

    public SoundPlaybackState getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == SoundPlaybackState.PLAYING;
    }

    /** Whether seeking is possible. */
    public boolean isEnabled() {
        return enabled;
    }

    public SoundBarView.SoundSpeedMode getSpeedMode() {
        return speedMode;
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled;
    }
}
