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

    /**
     * A screen presenter that is a SoundPlayerPresenter gets the unit sound binder (its sound
     * player and the UnitSoundService) the first time it is asked for.
     */
    protected final SoundPlayerPresenterBinder getSoundBinder() {
        if (this.soundBinder == null && this instanceof SoundPlayerPresenter) {
            this.soundBinder = new UnitSoundPresenterBinder((SoundPlayerPresenter) this);
        }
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
        SoundPlayerPresenterBinder binder = getSoundBinder();
        if (binder != null && activity != null) {
            binder.unbind(activity);
        }
        attachActivity(null);
    }

    public void start(Context context) {
        SoundPlayerPresenterBinder binder = getSoundBinder();
        if (binder != null) {
            // The service is bound for the activity when there is one.
            binder.bind(getActivity() != null ? getActivity() : context);
        }
    }

    public void stop(Context context) {
        dismissDialog();
    }

    public SoundPlayer getDataSource() {
        SoundPlayerPresenterBinder binder = getSoundBinder();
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

    /** The word card's sound can't play (SoundPlayerPresenter): a missing file offers the sound pack. */
    public void showErrorRes(int messageRes) {
        SoundPackOffer.show(getActivity(), messageRes);
    }
}
