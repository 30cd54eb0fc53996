package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;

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
}
