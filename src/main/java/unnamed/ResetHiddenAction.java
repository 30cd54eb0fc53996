/*
 * Runs 2000 ms after the play menu's license check returns false and turns the view's loading
 * state back off; if the view is gone by then, nothing happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("all")
final class ResetHiddenAction extends Lambda implements Function0 {
    final LearningPresenter2 presenter;
    ResetHiddenAction(LearningPresenter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        resetHidden();
        return Unit.INSTANCE;
    }

    public final void resetHidden() {
        // Turn the loading state off again.
        BaseView presenter1 = LearningPresenter2.getPresenterView(presenter);
        if (presenter1 != null) {
            presenter1.setLoading(false);
        }

    }
}
