package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Binds a screen to the sound service and unbinds it again.
 */
public interface SoundPlayerPresenterBinder {
    /** Starts and binds the sound service for the activity and listens to its broadcasts. */
    default void bind(Context context) {
        if (context instanceof FragmentActivity) {
            attachActivity((FragmentActivity) context);
            bindToActivity((FragmentActivity) context);
        }
        registerReceiver(context.getApplicationContext());
    }

    default void unbind(FragmentActivity activity) {
        unregisterReceiver(activity.getApplicationContext());
        unbindFromActivity(activity);
    }

    /** The screen's sound player (word cards play locally while no service is bound). */
    default SoundService getSoundService() {
        return this::getPresenter;
    }

    /* What UnitSoundPresenterBinder does; bind, unbind and getSoundService are made of them. */

    void attachActivity(FragmentActivity activity);

    void bindToActivity(FragmentActivity activity);

    void unbindFromActivity(FragmentActivity activity);

    void registerReceiver(Context applicationContext);

    void unregisterReceiver(Context applicationContext);

    SoundPlayer getPresenter();
}
