package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the unit pages' presenters (reading, exercises): it holds the page's view and the
 * application context weakly, and the activity through ActivityBoundPresenter.
 */
public abstract class ViewPresenter extends ActivityBoundPresenter {
    private WeakReference viewReference = new WeakReference(null);
    private WeakReference contextReference = new WeakReference(null);

    @Override
    public WeakReference getPresenterRef() {
        return viewReference;
    }

    /** The page's view, or null while none is attached. */
    protected final Object getAttachedView() {
        return viewReference.get();
    }

    protected final WeakReference getViewReference() {
        return viewReference;
    }

    protected final void setViewReference(WeakReference viewReference) {
        this.viewReference = viewReference;
    }

    /** The page's view, held weakly. */
    public void attachView(WeakReference view) {
        this.viewReference = view;
    }

    protected final WeakReference getContextReference() {
        return contextReference;
    }

    protected final void setContextReference(WeakReference contextReference) {
        this.contextReference = contextReference;
    }

    protected final Context getContext() {
        return (Context) contextReference.get();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The page's view was created in activity. */
    public void onAttachActivity(FragmentActivity activity) {
        attachActivity(activity);
    }

    public void onPause() {
    }
}
