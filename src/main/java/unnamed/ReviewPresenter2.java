/*
 * Presenter that chooses which start fragment the navigation graph opens, based on a review_type
 * extra read from the attaching activity's intent. It also hands its fixed listener and controller
 * objects and the view reference to the base class, and reaches a sound service through an
 * optional sound binder. attachActivity must run before navigate for the type to be known.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import com.dordario.ev.R;

import java.lang.ref.WeakReference;

public final class ReviewPresenter2 extends BaseReviewPresenter implements NavigationHost, SoundPlayerPresenter {
    private final WeakReference viewRef;
    private final WordHost listener;
    private final ViewBinder2 helper;
    /**
     * Stays -1 until attachActivity copies the intent extra; only the value 1 changes behaviour.
     */
    private int reviewType;

    public ReviewPresenter2(WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.listener = new ReviewPresenter(this);
        this.helper = new FlashcardPresenter();
        this.reviewType = -1;
    }

    private final void readReviewType(FragmentActivity activity) {
        // A missing review_type extra yields -1, which navigate treats like any other non-1 type.
        this.reviewType = activity.getIntent().getIntExtra("review_type", -1);
    }

    private final boolean isReviewTypeOne() {
        return this.reviewType == 1;
    }

    @Override
    public void showMessage(int message) {

        // Nothing is shown when getView returns null.
        ReviewDialogView reviewView = (ReviewDialogView) this.getView();
        if (reviewView != null) {
            DialogHelper2.DialogPresets.showDialog(reviewView, message, null, 2, null);
        }

    }

    @Override
    public void attachActivity(FragmentActivity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        // Base setup runs first, then the review type is read, so the type is ready for any later
        // navigate call.
        super.attachActivity(activity);
        this.readReviewType(activity);
    }

    /**
     * No graph is set when navHost or its H() result is null. Review type 1 picks flashcardReviewFragment.
     * Every other value picks exerciseChoiceFragment, including -1 when navigate runs before
     * attachActivity.
     */
    @Override
    public void navigate(NavController navHost) {

        NavInflater inflater;
        NavGraph graph;
        if (navHost != null && (inflater = navHost.getNavInflater()) != null) {
            graph = inflater.inflate(2131755018);
        } else {
            graph = null;
        }

        if (graph != null) {
            if (this.isReviewTypeOne()) {
                graph.setStartDestination(R.id.flashcardReviewFragment);
            } else {
                graph.setStartDestination(R.id.exerciseChoiceFragment);
            }
            // The start destination is chosen before setGraph, because setGraph uses the graph's
            // start destination as it stands at that moment.
            navHost.setGraph(graph);
        }
    }

    @Override
    public WordHost getListener() {
        return this.listener;
    }

    @Override
    public ViewBinder2 getController() {
        return this.helper;
    }

    @Override
    public WeakReference getViewRef() {
        return this.viewRef;
    }

    @Override
    public SoundService getDialogState() {
        SoundPlayerPresenterBinder binder = this.getSoundBinder();
        // Returns null when no sound binder is attached.
        return binder != null ? binder.getSoundService() : null;
    }

    @Override
    public void dismissDialog() {
        // Unbinding needs both an attached activity and a binder; if either is absent the call
        // does nothing.
        FragmentActivity fragmentActivity;
        if ((fragmentActivity = this.getActivity()) != null) {
            SoundPlayerPresenterBinder binder = this.getSoundBinder();
            if (binder != null) {
                binder.unbind(fragmentActivity);
            }
        }

    }
}
