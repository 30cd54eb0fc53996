/*
 * Zero-argument callback for the tutorial dialog. Invoking it calls showError on the stored
 * presenter with a blank ItemData, which starts a new exercise run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartNewCallback extends Lambda implements Function0 {

    final ExerciseListPresenter presenter;

    StartNewCallback(ExerciseListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }


    @Override
    public Object invoke() {
        this.startNew();
        return Unit.INSTANCE;
    }

    public final void startNew() {
        this.presenter.showError(new ItemData());
    }

}
