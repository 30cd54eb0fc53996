/*
 * When invoked, stores stage 15, runs the wrapped callback and then opens the contact dialog for
 * the captured activity. Because the contact dialog clears the active flag, this is the point
 * where the tutorial ends.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Mode15Callback extends Lambda implements Function0 {
    final Function0 callback;
    final FragmentActivity activity;

    Mode15Callback(Function0 callback, FragmentActivity activity) {
        super(0);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences.INSTANCE.setTutorialsStage(15);
        this.callback.invoke();
        DialogHelper.showContactDialogFromHelper(DialogHelper.INSTANCE, this.activity);
    }
}
