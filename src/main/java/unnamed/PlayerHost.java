package unnamed;

import android.content.Context;

/**
 * The screen-level owner of the sound player. The activity starts it in onStart and stops it in
 * onStop (with the application context); word presenters reach the player through it.
 */
public interface PlayerHost {
    void start(Context context);

    void stop(Context context);

    /**
     * The player of the bound sound service, or null while none is bound.
     */
    SoundPlayer getDataSource();

    /**
     * Text from a word card, handed on to the player.
     */
    void onTextChanged(String text);

    /** Same as getDataSource. */
    default SoundPlayer getSoundPlayer() {
        return getDataSource();
    }

    /** Same as onTextChanged. */
    default void submitText(String text) {
        onTextChanged(text);
    }

    /** The words pager's title. */
    default void setTitle(String title) {
    }
}
