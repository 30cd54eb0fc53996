/*
 * Third step of the stage-one chain, run once the third overlay is answered. It calls onPause2 on
 * the listener, waits, then looks up the user-input view and points the fourth overlay at it,
 * passing DelayedEnableStep on as that overlay's follow-up.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelayedRetryStep extends Lambda implements Function0 {
    final LifecycleListener listener;
    final Function1 getView;
    final FragmentActivity activity;
    final Function1 enableButtons;

    DelayedRetryStep(LifecycleListener listener, Function1 getView, FragmentActivity activity, Function1 enableButtons) {
        super(0);
        this.listener = listener;
        this.getView = getView;
        this.activity = activity;
        this.enableButtons = enableButtons;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        this.listener.onPause2();
        AppUtils.postDelayed2(() -> showUserInputPrompt(this.getView, this.activity, this.listener, this.enableButtons), 2500L);
    }

    private static final void showUserInputPrompt(Function1 getView, FragmentActivity activity, LifecycleListener listener, Function1 enableButtons) {
        View view = (View) getView.invoke(Integer.valueOf(R.id.user_input));
        // With no activity or no view the buttons are turned back on here, because the overlay
        // below then either shows nothing (null activity) or ends the tutorial (null view), so
        // DelayedEnableStep never runs to re-enable them.
        if (activity == null || view == null) {
            enableButtons.invoke(true);
        }
        DialogHelper.showMode4PromptFromHelper(DialogHelper.INSTANCE, activity, view, new DelayedEnableStep(listener, enableButtons, activity));
    }
}
