package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundPlaybackState;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

/**
 * The sound player's state for one file (a word's text or a reading's file name), as the sound
 * bars show it.
 */
public final class PlaybackEvent implements java.io.Serializable {
    private String fileName;
    private SoundPlaybackState state;
    private boolean enabled;
    private SoundBarView.SoundSpeedMode speedMode;
    private boolean repeatEnabled;

    public PlaybackEvent(String fileName, SoundPlaybackState state, boolean enabled, SoundBarView.SoundSpeedMode speedMode,
            boolean repeatEnabled) {
        this.fileName = fileName;
        this.state = state;
        this.enabled = enabled;
        this.speedMode = speedMode;
        this.repeatEnabled = repeatEnabled;
    }

    /** A paused, inactive state of fileName at normal speed; the setters change it. */
    public PlaybackEvent(String fileName) {
        this(fileName, SoundPlaybackState.PAUSED, false, SoundBarView.SoundSpeedMode.SPEED_100, false);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setState(SoundPlaybackState state) {
        this.state = state;
    }

    /** Whether the player is active on this file (the sound bar can seek). */
    public boolean isActive() {
        return enabled;
    }

    public void setActive(boolean active) {
        this.enabled = active;
    }

    /** The same flag, as the local player sets it after a tap. */
    public void setClickAction(boolean clickAction) {
        this.enabled = clickAction;
    }

    public void setSpeedMode(SoundBarView.SoundSpeedMode speedMode) {
        this.speedMode = speedMode;
    }

    public void setRepeat(boolean repeat) {
        this.repeatEnabled = repeat;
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
