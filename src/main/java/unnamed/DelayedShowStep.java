/*
 * Follow-up to the second tutorial overlay. It calls onStop on the listener, then after a short
 * delay shows the third overlay on the same view. It passes on the listener, the view lookup and
 * the button toggle so that DelayedRetryStep can continue the chain.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelayedShowStep extends Lambda implements Function0 {
    final LifecycleListener listener;
    final FragmentActivity activity;
    final View view;
    final Function1 getView;
    final Function1 enableButtons;

    DelayedShowStep(LifecycleListener listener, FragmentActivity activity, View view, Function1 getView, Function1 enableButtons) {
        super(0);
        this.listener = listener;
        this.activity = activity;
        this.view = view;
        this.getView = getView;
        this.enableButtons = enableButtons;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        this.listener.onStop();
        // The view captured in runDelayedFlow is reused here rather than looked up again; only the
        // fourth overlay queries a new view through getView.
        AppUtils.postDelayed2(() -> showNextPrompt(this.activity, this.view, this.listener, this.getView, this.enableButtons), 600L);
    }

    private static final void showNextPrompt(FragmentActivity activity, View view, LifecycleListener listener, Function1 getView, Function1 enableButtons) {
        DialogHelper.showMode3PromptFromHelper(DialogHelper.INSTANCE, activity, view, new DelayedRetryStep(listener, getView, activity, enableButtons));
    }
}
