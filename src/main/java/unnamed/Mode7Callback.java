/*
 * When invoked, stores stage 7 in AppPreferences before running the wrapped callback, so that
 * callback already sees the new stage; showMode7Dialog passes it to its alert.
 */
package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Mode7Callback extends Lambda implements Function0 {
    final Function0 callback;

    Mode7Callback(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences.INSTANCE.setTutorialsStage(7);
        this.callback.invoke();
    }
}
