package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordario.ev.R;

import kotlin.jvm.functions.Function1;

/**
 * Asks which data to reset (or to restore from a backup): progress, bookmarks, edited words and
 * flashcards, all ticked at first. OK hands the choice to the callback as ResetOptions; with
 * nothing ticked there is nothing to do and the callback is not called.
 */
public final class ResetDialogs {
    public static final ResetDialogs INSTANCE = new ResetDialogs();

    private ResetDialogs() {
    }

    /**
     * reset chooses the wording (reset, or restore from a backup). bookId is the part being reset:
     * 1-6 a book and 7 the flashcards offer only progress (and flashcards for 7); 0 or -1 (all)
     * offer every part.
     */
    public final void showResetDialog(Context context, boolean reset, int bookId, final Function1 callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reset, null, false);
        ((TextView) view.findViewById(R.id.dialog_reset_title)).setText(reset ? R.string.reset_dialog_title : R.string.restore_dialog_title);
        final CheckBox progress = view.findViewById(R.id.dialog_reset_progress_cb);
        final CheckBox bookmarks = view.findViewById(R.id.dialog_reset_bookmarks_cb);
        final CheckBox edits = view.findViewById(R.id.dialog_reset_edits_cb);
        final CheckBox flashcards = view.findViewById(R.id.dialog_reset_flashcards_cb);
        boolean wholeData = bookId <= 0;
        if (!wholeData) {
            // A single book has no bookmarks or edits of its own to offer.
            view.findViewById(R.id.dialog_reset_bookmarks_layout).setVisibility(View.GONE);
            view.findViewById(R.id.dialog_reset_edits_layout).setVisibility(View.GONE);
            bookmarks.setChecked(false);
            edits.setChecked(false);
            if (bookId != 7) {
                view.findViewById(R.id.dialog_reset_flashcards_layout).setVisibility(View.GONE);
                flashcards.setChecked(false);
            }
        }
        new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.reset_dialog_ok, (dialog, which) -> {
                    ResetOptions options = new ResetOptions(progress.isChecked(), bookmarks.isChecked(), edits.isChecked(), flashcards.isChecked());
                    if (options.shouldRestoreCards() || options.shouldRestoreBookmarks()
                            || options.shouldRestoreEditedCards() || options.shouldRestoreFlashcards()) {
                        callback.invoke(options);
                    }
                })
                .setNegativeButton(R.string.reset_dialog_cancel, null)
                .show();
    }
}
