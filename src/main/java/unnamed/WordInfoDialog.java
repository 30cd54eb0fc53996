/*
 * Shows a word's details in a one-button AlertDialog titled with the word, with a message joined
 * from its non-empty lines.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dordario.ev.R;

/**
 * A word's details: the word, its pronunciation, its translation, and where it is (book, unit).
 */
public final class WordInfoDialog {
    public static final Companion Companion = new Companion();

    private WordInfoDialog() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void show(Context context, WordDataModel word) {
            StringBuilder message = new StringBuilder();
            appendLine(message, word.getPhonetic());
            appendLine(message, word.getTranslation());
            // Always added, with the values of getUnit and getLesson filled into the two string
            // resources and joined by ", ".
            appendLine(message, context.getString(R.string.title_book_number, word.getUnit())
                    + ", " + context.getString(R.string.title_unit_number, word.getLesson()));
            // A null listener on the positive button only dismisses the dialog.
            new AlertDialog.Builder(context)
                    .setTitle(word.getWord())
                    .setMessage(message.toString())
                    .setPositiveButton(R.string.reset_dialog_ok, null)
                    .show();
        }

        /**
         * Skips null or empty lines and puts a newline only between lines; an empty phonetic and a
         * translation "x" give "x" and then the location line.
         */
        private static void appendLine(StringBuilder builder, String line) {
            if (line != null && !line.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(line);
            }
        }
    }
}
