/*
 * Negative-button action of the contact dialog. It ignores the dialog argument and asks
 * AppUtils.openViewIntent to open a fixed external link from the activity captured by AlertSetup.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenTelegramLinkAction extends Lambda implements Function1 {
    final FragmentActivity activity;

    OpenTelegramLinkAction(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        invoke((MaterialDialog) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(MaterialDialog it) {
        AppUtils.openViewIntent(this.activity, "https://t.me/example_channel");
    }
}
