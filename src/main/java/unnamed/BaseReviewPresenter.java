package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Screen-level presenter of an activity that plays word sounds (the review screen): it holds the
 * activity weakly, follows its attach/detach and start/stop, and reaches the sound player through
 * the sound binder, when one is set.
 */
public abstract class BaseReviewPresenter extends ActivityBoundPresenter {
    /**
     * Null until setSoundBinder; without it there is no sound player and start/stop bind nothing.
     */
    private SoundPlayerPresenterBinder soundBinder;

    /**
     * The screen's view, held weakly.
     */
    public abstract WeakReference getViewRef();

    /**
     * Unbinds the sound service; called when the screen stops.
     */
    public abstract void dismissDialog();

    @Override
    public WeakReference getPresenterRef() {
        return getViewRef();
    }

    protected final Object getView() {
        return getViewRef().get();
    }

    protected final SoundPlayerPresenterBinder getSoundBinder() {
        return this.soundBinder;
    }

    public final void setSoundBinder(SoundPlayerPresenterBinder soundBinder) {
        this.soundBinder = soundBinder;
    }

    public void attach(FragmentActivity activity) {
        attachActivity(activity);
    }

    /**
     * Lets go of the sound service and the activity.
     */
    public void detach(FragmentActivity activity) {
        SoundPlayerPresenterBinder binder = this.soundBinder;
        if (binder != null && activity != null) {
            binder.unbind(activity);
        }
        attachActivity(null);
    }

    public void start(Context context) {
        SoundPlayerPresenterBinder binder = this.soundBinder;
        if (binder != null) {
            binder.bind(context);
        }
    }

    public void stop(Context context) {
        dismissDialog();
    }

    public SoundPlayer getDataSource() {
        SoundPlayerPresenterBinder binder = this.soundBinder;
        SoundService service = binder != null ? binder.getSoundService() : null;
        return service != null ? service.getSoundPlayer() : null;
    }

    /**
     * Hands text from a word card to the sound player; dropped while none is bound.
     */
    public void onTextChanged(String text) {
        SoundPlayer player = getDataSource();
        if (player != null) {
            player.submitText(text);
        }
    }
}
