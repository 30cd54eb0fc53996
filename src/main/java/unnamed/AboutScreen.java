package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What AboutPresenter asks of the About screen (AboutFragment). */
public interface AboutScreen extends DialogHelper2 {
    void hideProgress();

    /** Shows the change log dialog with the given ChangeLogManager entries. */
    void showChangeLog(List changeList);

    /** Opens url in a custom tab (or its fallback). */
    void openUrl(String url);

    void startActivity(Intent intent);

    /** A dialog with a plain title and message; buttons adds its buttons. */
    default void showConfirmDialog(String title, String message, Function1<? super MaterialDialog, Unit> buttons) {
        showTextDialog(title, message, buttons);
    }

    /** Leaves the About screen (the feedback dialog's negative button). */
    default void dismiss() {
        FragmentActivity activity = this instanceof Fragment ? ((Fragment) this).getActivity() : null;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
