/*
 * Last delayed step of the stage-one chain, run after the fourth overlay is answered. It calls the
 * listener's onResume2 hook, then after a delay re-enables the caller's buttons and shows the
 * stage-five confirmation dialog.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelayedEnableStep extends Lambda implements Function0 {
    final LifecycleListener listener;
    final Function1 enableButtons;
    final FragmentActivity activity;

    DelayedEnableStep(LifecycleListener listener, Function1 enableButtons, FragmentActivity activity) {
        super(0);
        this.listener = listener;
        this.enableButtons = enableButtons;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        this.listener.onResume2();
        // The buttons that runDelayedFlow disabled stay off until this delayed task runs, for a
        // delay of 3500 given to AppUtils.postDelayed2.
        AppUtils.postDelayed2(() -> enableAndShowNext(this.enableButtons, this.activity), 3500L);
    }

    private static final void enableAndShowNext(Function1 enableButtons, FragmentActivity activity) {
        enableButtons.invoke(true);
        DialogHelper.showModeFiveDialogFromHelper(DialogHelper.INSTANCE, activity);
    }
}
