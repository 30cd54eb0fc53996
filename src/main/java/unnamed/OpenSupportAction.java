/*
 * Positive-button action of the contact dialog built by AlertSetup. A BaseActivity handles support
 * itself through openSupport, while any other activity opens the help URL stored in
 * AppPreferencesNonBackup.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenSupportAction extends Lambda implements Function1 {
    final FragmentActivity activity;

    OpenSupportAction(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        invoke((MaterialDialog) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(MaterialDialog it) {
        FragmentActivity activity = this.activity;
        // The dialog argument is ignored; only the type of the activity captured at construction
        // decides which route is taken.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).openSupport();
        } else {
            ContextExtensionsKt.openUrl(activity, AppPreferencesNonBackup.instance.getHelpUrl());
        }
    }
}
