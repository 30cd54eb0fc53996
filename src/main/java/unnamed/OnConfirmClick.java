/*
 * Handles the positive button of the rating dialog. It records two entries through
 * AppPreferences.addNewItem, turns the timer on in the stored display-content flags, logs the
 * setting as enabled, and refreshes the current answer while a view is attached. invoke adapts the
 * MaterialDialog callback to this handler.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;

@SuppressWarnings("all")
final class OnConfirmClick extends Lambda implements Function1 {
    final LearningPresenter2 presenter;
    OnConfirmClick(LearningPresenter2 presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void onClick(MaterialDialog it) {
        AppPreferences.INSTANCE.addNewItem(1, 0);
        AppPreferences.INSTANCE.addNewItem(1, 1);
        // The flags are read, changed and written back, so it is the setter call that stores the
        // change.
        QuestionFlags flags = AppSettings.instance.getDisplayContentModel();
        flags.setTimerEnabled(true);
        AppSettings.instance.setDisplayContentModel(flags);
        FragmentActivity activity = LearningPresenter2.getHostActivity(presenter);
        if (activity != null) {
            ContextExtensionsKt.logSetting(activity, true);
        }

        DialogHelper2 view = LearningPresenter2.getPresenterView(presenter);
        // The view is only checked for null; the refresh itself goes through the presenter.
        if (view != null) {
            LearningPresenter2.refreshAnswers(presenter);
        }

    }

    @Override
    public Object invoke(Object t) {
        onClick((MaterialDialog) t);
        return Unit.INSTANCE;
    }
}
