/*
 * Builds one message from the given entries, then hands showDialog a setup lambda that fills in
 * the title, the message and the buttons; each button goes through report, which passes its event
 * to the listener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;
import com.dordario.ev.view.about.changeLog.ChangeLogCallBackEvents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows change-log entries (ChangeLogManager.Entry) in a dialog with Close, Help and, when only
 * the new entries are shown, Full version buttons. Each button reports its
 * ChangeLogCallBackEvents to the listener.
 */
public final class ChangeLogDialog {

    public void show(FragmentActivity activity, List entries, boolean showFull, Function1 listener) {
        StringBuilder text = new StringBuilder();
        for (Object item : entries) {
            // Each item is cast to Entry, so a list holding anything else throws
            // ClassCastException here.
            ChangeLogManager.Entry entry = (ChangeLogManager.Entry) item;
            // The blank line goes only between entries, so the text has no leading gap; an empty
            // list gives an empty message.
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(entry.getText());
        }
        DialogExtensionsKt.showDialog(activity, (Function1<MaterialDialog, Unit>) dialog -> {
            dialog.title(R.string.change_log_title, null);
            dialog.message(null, text, null);
            // The dialog cannot be dismissed by back or an outside tap, so it only closes through
            // a button, and each button reports an event.
            dialog.cancelable(false);
            dialog.positiveButton(R.string.change_log_close, null, it -> report(listener, ChangeLogCallBackEvents.CloseClick));
            dialog.neutralButton(R.string.change_log_help, null, it -> report(listener, ChangeLogCallBackEvents.HelpClick));
            if (!showFull) {
                dialog.negativeButton(R.string.change_log_full, null, it -> report(listener, ChangeLogCallBackEvents.FullVersionClick));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns Unit because the Kotlin button callbacks are Function1 values that must return it.
     */
    private static Unit report(Function1 listener, ChangeLogCallBackEvents event) {
        listener.invoke(event);
        return Unit.INSTANCE;
    }
}
