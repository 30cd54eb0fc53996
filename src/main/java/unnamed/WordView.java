package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import kotlin.jvm.functions.Function0;

/**
 * One word card (WordFragment) as its presenters see it. They name some calls their own way; the
 * defaults hand them over.
 */
public interface WordView extends DialogHelper2 {
    void setWordData(WordViewData data);

    void onPlaybackEvent(PlaybackEvent2 event);

    void setSoundBarEnabled(boolean enabled);

    void postDelayed(Runnable runnable, long delayMillis);

    LifecycleOwner getLifecycleOwner();

    /** Asks before grading a word again that was graded today; onConfirm grades it. */
    void showLearning(LearningData learningData, int rating, Function0 onConfirm);

    View findViewById(int id);

    SoundBarView getSoundBarView();

    default void updateItem(WordViewData data) {
        setWordData(data);
    }

    default void onEvent(PlaybackEvent2 event) {
        onPlaybackEvent(event);
    }

    default void setState(PlaybackEvent2 event) {
        onPlaybackEvent(event);
    }

    default void setInteractionEnabled(boolean enabled) {
        setSoundBarEnabled(enabled);
    }

    default void confirmReevaluation(LearningData learningData, int rating, Function0 onConfirm) {
        showLearning(learningData, rating, onConfirm);
    }
}
