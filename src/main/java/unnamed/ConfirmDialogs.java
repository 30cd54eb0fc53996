package unnamed;

import android.content.Context;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dialogs that ask for a line of text for a backup: its note, or its new name. */
public final class ConfirmDialogs {
    public static final ConfirmDialogs INSTANCE = new ConfirmDialogs();

    private ConfirmDialogs() {
    }

    /** Asks for the note that names a new backup; OK hands the (trimmed, maybe empty) note over. */
    public final void showNoteDialog(Context context, String note, Function1 onNote) {
        showTextDialog(context, R.string.backup_note_title, note, onNote, true);
    }

    /** Asks for a backup's new name; OK hands it over unless it is blank. */
    public final void showRenameDialog(Context context, String name, Function1 onName) {
        showTextDialog(context, R.string.backup_rename_title, name, onName, false);
    }

    private static void showTextDialog(Context context, int titleRes, String text, Function1 onText, boolean emptyAllowed) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.title(titleRes, null);
        DialogCustomViewExtKt.customView(dialog, null, input, false, false, true, false);
        dialog.positiveButton(android.R.string.ok, null, d -> {
            String value = input.getText().toString().trim();
            if (emptyAllowed || !value.isEmpty()) {
                onText.invoke(value);
            }
            return Unit.INSTANCE;
        });
        dialog.negativeButton(android.R.string.cancel, null, null);
        dialog.show();
    }
}
