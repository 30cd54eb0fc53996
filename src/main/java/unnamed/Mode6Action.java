/*
 * Stateless action shared through one INSTANCE: it only stores stage 6, so showModeBasedPrompt
 * stops matching either of its branches, and it has no callback.
 */
package unnamed;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Mode6Action extends Lambda implements Function0 {
    public static final Mode6Action INSTANCE = new Mode6Action();

    Mode6Action() {
        super(0);
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences.INSTANCE.setTutorialsStage(6);
    }
}
