/*
 * Positive-button action of the exit confirmation. It clears the tutorial's active flag and then
 * runs the supplied callback, which from handleExitRequest is FinishActivityAction.
 */
package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExitConfirmAction extends Lambda implements Function1 {
    final Function0 callback;

    ExitConfirmAction(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        invoke((MaterialDialog) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(MaterialDialog it) {
        AppPreferences.INSTANCE.setIsTutorialActive(false);
        this.callback.invoke();
    }
}
