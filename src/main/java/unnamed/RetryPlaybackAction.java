/*
 * A zero-argument lambda bound to a UnitSoundPresenter. Invoking it tells that presenter's unit
 * presenter the tutorial is done, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryPlaybackAction extends Lambda implements Function0 {
    final UnitSoundPresenter presenter;

    RetryPlaybackAction(UnitSoundPresenter unitSoundPresenter) {
        super(0);
        this.presenter = unitSoundPresenter;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        UnitSoundPresenter.getPresenterOf(this.presenter).onTutorialDone();
    }
}
