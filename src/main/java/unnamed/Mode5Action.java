/*
 * Stateless action shared through one INSTANCE: it only stores stage 5, which makes a later
 * showModeBasedPrompt show the stage-six dialog, and it has no callback.
 */
package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Mode5Action extends Lambda implements Function0 {
    public static final Mode5Action INSTANCE = new Mode5Action();

    Mode5Action() {
        super(0);
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences.INSTANCE.setTutorialsStage(5);
    }
}
