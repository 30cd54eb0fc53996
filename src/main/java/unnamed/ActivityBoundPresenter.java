/*
 * Base presenter that keeps both its activity and its dialog-capable view behind weak references,
 * so the presenter never keeps either alive. Subclasses supply the view reference through
 * getPresenterRef. Every accessor may return null before attachActivity runs or once the referent
 * has been collected.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;

import java.lang.ref.WeakReference;

public abstract class ActivityBoundPresenter implements FragmentPresenter {
    /**
     * Starts as an empty reference, so getActivity and getAppContext return null until
     * attachActivity is called.
     */
    private WeakReference activityRef = new WeakReference(null);

    public abstract WeakReference getPresenterRef();

    public static final void showErrorStatic(ActivityBoundPresenter activityBoundPresenter) {
        activityBoundPresenter.showError();
    }

    @Override // unnamed.FragmentPresenter
    public void onStart() {
    }

    @Override // unnamed.FragmentPresenter
    public void onStop2() {
    }

    protected final FragmentActivity getActivity() {
        return (FragmentActivity) this.activityRef.get();
    }

    protected final Context getAppContext() {
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        if (fragmentActivity != null) {
            return fragmentActivity.getApplicationContext();
        }
        return null;
    }

    /**
     * Casts whatever the subclass reference holds to DialogHelper2, and returns null once that
     * object is gone.
     */
    protected final DialogHelper2 getPresenter() {
        return (DialogHelper2) getPresenterRef().get();
    }

    protected final WeakReference getActivityRef() {
        return this.activityRef;
    }

    @Override // unnamed.FragmentPresenter
    public void attachActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    /**
     * Does nothing when the view is gone, so it can be called after teardown without effect.
     */
    protected final void showError() {
        DialogHelper2 presenter = getPresenter();
        if (presenter != null) {
            DialogHelper2.DialogPresets.show(presenter, R.string.an_error_has_occurred, null, 2, null);
        }
    }
}
