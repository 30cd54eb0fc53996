/*
 * Stateless action shared through one INSTANCE: it only stores stage 12, which stops
 * showMode11Reminder from showing again, and it has no follow-up callback.
 */
package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Mode12Action extends Lambda implements Function0 {
    public static final Mode12Action INSTANCE = new Mode12Action();

    Mode12Action() {
        super(0);
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences.INSTANCE.setTutorialsStage(12);
    }
}
