package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

/**
 * The sound player as the word and review presenters see it: its play state, which player type
 * it uses, and text handed to it from a word card.
 */
public interface SoundPlayer {
    /**
     * Latest load state of the player; observers clear it (set null) once they have handled it.
     */
    MutableLiveData<SoundLoadState> getPlayState();

    void setPlayerType(SoundMediaPlayerType type);

    void submitText(String text);

    /**
     * Plays the given review words one after another (PLAY_ALL_REVIEW); false when it can't.
     */
    boolean playReview(List words);

    /* The calls of the unit and word screens. */

    /** Plays request with the player type; false when it can't (no file). */
    boolean play(SoundRequest request, SoundMediaPlayerType type);

    /** Plays part of a word's sound on the local player. */
    default void requestPlayback(SoundRequest request) {
        play(request, SoundMediaPlayerType.LOCAL);
    }

    /** Plays all the words of book's unit (PLAY_ALL); false when it can't. */
    boolean playUnit(int book, int unit);

    /** Plays the reading of book's unit (PLAY_READING); false when it can't. */
    boolean playReading(int book, int unit);

    void resume(SoundMediaPlayerType type);

    void stop(SoundMediaPlayerType type);

    void previous(String fileName, SoundMediaPlayerType type);

    void next(String fileName, SoundMediaPlayerType type);

    void seekTo(int position, boolean fromUser, SoundMediaPlayerType type);

    void setSpeed(SoundBarView.SoundSpeedMode speedMode, String fileName, SoundMediaPlayerType type);

    void setRepeat(boolean repeat, String fileName, SoundMediaPlayerType type);

    void release();

    /** Progress of the file playing. */
    LiveData<SoundProgress> getProgressData();

    /** State of the file playing. */
    LiveData<PlaybackEvent> getStatusData();

    /** The reading playing moved to another unit; observers clear it (set null). */
    MutableLiveData<SoundPageEvent> getPageEvents();

    default LiveData<SoundProgress> getProgress() {
        return getProgressData();
    }

    default LiveData<PlaybackEvent> getPlaybackEvents() {
        return getStatusData();
    }

    default MutableLiveData<SoundLoadState> getLoadState() {
        return getPlayState();
    }

    /* The sound binder's calls (UnitSoundPresenterBinder); UnitSoundPlayer gives them their work. */

    default void onServiceConnected(java.lang.ref.WeakReference service) {
    }

    default void onServiceDisconnected() {
    }

    default void onDetach() {
    }

    default void setActivity(androidx.fragment.app.FragmentActivity activity) {
    }

    default android.content.BroadcastReceiver getAudioReceiver() {
        return null;
    }
}
