/*
 * Completes an early tutorial exit by clearing the active flag and putting the stage back to 1, so
 * the next run starts from the beginning. Only after those preferences are written does it finish
 * the captured activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    final FragmentActivity activity;

    FinishActivityAction(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        appPreferences.setIsTutorialActive(false);
        appPreferences.setTutorialsStage(1);
        this.activity.finish();
    }
}
