package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Binds a screen to the sound service and unbinds it again.
 */
public interface SoundPlayerPresenterBinder {
    void bind(Context context);

    void unbind(FragmentActivity activity);

    /**
     * The bound service, or null while none is bound.
     */
    SoundService getSoundService();
}
