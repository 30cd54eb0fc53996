package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundMediaPlayerType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The sound player of a screen (SoundPlayerImpl): the local player for word cards and the bound
 * UnitSoundService's player for readings and the play-all modes. The word and reading screens'
 * SoundPlayer calls are mapped onto it here.
 */
public interface UnitSoundPlayer extends SoundPlayer {
    void init(Context context);

    BroadcastReceiver getReceiver();

    MutableLiveData getContentUpdates();

    MutableLiveData getViewUpdates();

    MutableLiveData getProgress();

    void loadSound(SoundRequest request);

    boolean playSound(SoundRequest request, SoundMediaPlayerType type);

    void prepareSound(String soundFileName, SoundMediaPlayerType type);

    void clearSound(String soundFileName, SoundMediaPlayerType type);

    /** Plays a queue on the service player; false when no service is bound yet (retried later). */
    boolean playDataModel(StateHolder queue);

    void stopPlayback();

    void reset(SoundMediaPlayerType type);

    void updateResumeFlag(boolean value, String soundFileName, SoundMediaPlayerType type);

    void clearService();

    void setServiceRef(WeakReference service);

    /** The application context, once a screen has set its activity (null before). */
    Context getContext();

    /** The screen's activity (null before one is set, or once it is gone). */
    FragmentActivity getActivity();

    @Override
    default MutableLiveData<SoundLoadState> getPlayState() {
        return getContentUpdates();
    }

    @Override
    default MutableLiveData<SoundProgress> getProgressData() {
        return getProgress();
    }

    @Override
    default MutableLiveData<PlaybackEvent> getStatusData() {
        return getViewUpdates();
    }

    /** Each screen plays where it plays (word cards LOCAL, readings and play-all SERVICE). */
    @Override
    default void setPlayerType(SoundMediaPlayerType type) {
    }

    @Override
    default void submitText(String text) {
    }

    @Override
    default void resume(SoundMediaPlayerType type) {
    }

    /** Whether the bound service's player is playing (a play-all run or a reading). */
    boolean isServicePlaying();

    /**
     * A word card's own sound (a part of it, or the word shown) waits while the service reads
     * aloud: the pages that follow a play-all run would otherwise interrupt it.
     */
    @Override
    default void requestPlayback(SoundRequest request) {
        if (!isServicePlaying()) {
            play(request, SoundMediaPlayerType.LOCAL);
        }
    }

    @Override
    default boolean play(SoundRequest request, SoundMediaPlayerType type) {
        return playSound(request, type);
    }

    @Override
    default void stop(SoundMediaPlayerType type) {
        reset(type);
    }

    @Override
    default void setRepeat(boolean repeat, String fileName, SoundMediaPlayerType type) {
        updateResumeFlag(repeat, fileName, type);
    }

    /** The service player's steps go through its own action broadcasts (as the notification's). */
    @Override
    default void previous(String fileName, SoundMediaPlayerType type) {
        sendAction("previous", type);
    }

    @Override
    default void next(String fileName, SoundMediaPlayerType type) {
        sendAction("next", type);
    }

    default void sendAction(String action, SoundMediaPlayerType type) {
        Context context = getContext();
        if (context != null && type == SoundMediaPlayerType.SERVICE) {
            context.sendBroadcast(new Intent("com.dordario.ev.unitSoundService.action." + action)
                    .setPackage(context.getPackageName()));
        }
    }

    @Override
    default boolean playUnit(int book, int unit) {
        return playQueue(SoundServiceType.PLAY_ALL, book, unit, 0);
    }

    /** All the book's readings from unit on (PLAY_ALL_READING). */
    @Override
    default boolean playReading(int book, int unit) {
        return playQueue(SoundServiceType.PLAY_ALL_READING, book, unit, unit - 1);
    }

    /** The review words (WordDataModel) one after another, as the options dialog chooses. */
    @Override
    default boolean playReview(List words) {
        return chooseAndPlay(SoundServiceType.PLAY_ALL_REVIEW, settings -> {
            StateHolder queue = new StateHolder();
            queue.setState(settings);
            queue.setItems(LicenseManager.INSTANCE.wordQueue(words, settings));
            playDataModel(queue);
        });
    }

    /** book's queue in type's mode from item first (counted from 0), as the options dialog chooses. */
    default boolean playQueue(SoundServiceType type, int book, int unit, int first) {
        Context context = getContext();
        return context != null && chooseAndPlay(type, settings -> {
            StateHolder queue = new StateHolder();
            queue.setState(settings);
            queue.setItems(LicenseManager.INSTANCE.loadSounds(context, book, unit, settings));
            queue.setCount(first);
            if (!queue.getItems().isEmpty()) {
                playDataModel(queue);
            }
        });
    }

    /** Shows the play-all options (SoundPlayerDialogs); play runs with them once confirmed. */
    default boolean chooseAndPlay(SoundServiceType type, java.util.function.Consumer<QueueSettings> play) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        SoundPlayerDialogs.INSTANCE.showSoundPlayerDialog(activity, type, settings -> {
            play.accept((QueueSettings) settings);
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }

    @Override
    default void onServiceConnected(WeakReference service) {
        setServiceRef(service);
    }

    @Override
    default void onServiceDisconnected() {
        clearService();
    }

    /** The screen is left: the local player lets its media player go. */
    @Override
    default void onDetach() {
        if (getContext() != null) {
            release();
        }
    }

    @Override
    default BroadcastReceiver getAudioReceiver() {
        return getReceiver();
    }
}
