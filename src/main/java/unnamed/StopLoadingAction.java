/*
 * A zero-argument callback that turns off the loading indicator of the presenter's review view.
 * ReviewPresenter schedules it 2000 ms after a voice playback reports false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StopLoadingAction extends Lambda implements Function0 {
    final ReviewPresenter presenter;

    StopLoadingAction(ReviewPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        hideLoading();
        return Unit.INSTANCE;
    }

    public final void hideLoading() {
        BaseView view = ReviewPresenter.getReviewViewOf(presenter);
        // If the view is no longer attached, nothing happens.
        if (view != null) {
            view.setLoading(false);
        }
    }
}
