/*
 * Builds the contact dialog that DialogHelper shows when the tutorial ends. The dialog can be
 * cancelled. Its positive button routes to support through OpenSupportAction and its negative
 * button opens a fixed link through OpenTelegramLinkAction, and both use the same captured
 * activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlertSetup extends Lambda implements Function1 {
    final FragmentActivity activity;

    AlertSetup(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void setup(MaterialDialog $this$alert) {
        // Cancelable, so the user may close it without running either button's action.
        $this$alert.setCancelable(true);
        $this$alert.message(2131951670, null, null);
        $this$alert.positiveButton(2131952337, null, new OpenSupportAction(this.activity));
        $this$alert.negativeButton(2131951727, null, new OpenTelegramLinkAction(this.activity));
    }

    @Override
    public Object invoke(Object arg) {
        setup((MaterialDialog) arg);
        return Unit.INSTANCE;
    }
}
