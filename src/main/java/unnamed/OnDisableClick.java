/*
 * Handles the negative button of the rating dialog by logging the setting as disabled when the
 * presenter still has an activity; nothing else is changed.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

@SuppressWarnings("all")
final class OnDisableClick extends Lambda implements Function1 {
    final LearningPresenter2 presenter;
    OnDisableClick(LearningPresenter2 presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void onClick(MaterialDialog it) {
        FragmentActivity activity = LearningPresenter2.getHostActivity(presenter);
        if (activity != null) {
            ContextExtensionsKt.logSetting(activity, false);
        }

    }

    @Override
    public Object invoke(Object t) {
        // An argument that is not a MaterialDialog throws ClassCastException; Unit satisfies the
        // Function1 contract.
        onClick((MaterialDialog) t);
        return Unit.INSTANCE;
    }
}
