package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialogs about a word's learning record: before a word graded today is graded again, the user
 * confirms it.
 */
public final class LearningDialogs {
    public static final LearningDialogs helper = new LearningDialogs();

    private LearningDialogs() {
    }

    /** Asks whether to grade learningData's word again (with rating); onConfirm grades it. */
    public void showLearning(FragmentActivity activity, LearningData learningData, int rating, boolean cancelable, Function0 onConfirm) {
        if (activity == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.title(R.string.regrade_title, null);
        dialog.message(R.string.regrade_message, null, null);
        dialog.positiveButton(R.string.button_yes, null, it -> {
            onConfirm.invoke();
            return Unit.INSTANCE;
        });
        dialog.negativeButton(R.string.button_no, null, null);
        dialog.cancelable(cancelable);
        dialog.show();
    }
}
