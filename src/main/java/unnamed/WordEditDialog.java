/*
 * Shows a modal MaterialDialog for editing a word, pre-filled from a WordData. Save builds a new
 * WordData from the inputs and calls Listener.onConfirm only when hasChangesFrom reports a
 * difference. Cancel just closes; the neutral button calls onDismiss.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dordario.ev.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class WordEditDialog {

    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final WordEditDialog INSTANCE = new WordEditDialog();

    private WordEditDialog() {}

    /**
     * Shows a dialog with the details of a word (meaning, examples, etc.)
     * and lets the user edit them.
     *
     * @param context the activity to attach the dialog to
     * @param wordText the word text wanted to edit
     * @param wordDataModel the model contains information of the word type
     * @param listener         callbacks for confirm and dismiss
     */
    public final void showEditDialog(
             Context context,
             String wordText,
             WordData wordDataModel,
             Listener listener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wordText, "wordText");
        Intrinsics.checkNotNullParameter(wordDataModel, "wordDataModel");
        Intrinsics.checkNotNullParameter(listener, "listener");

        View editDialog = ContextExtensionsKt.inflateView(context, R.layout.edit_word_dialog, null, false);

        TextInputEditText meaning = (TextInputEditText) editDialog.findViewById(R.id.edi_meaning);
        TextInputEditText phonetic = (TextInputEditText) editDialog.findViewById(R.id.edi_pronounce);
        TextInputEditText exampleTrans = (TextInputEditText) editDialog.findViewById(R.id.editText_example_translation);
        TextInputEditText example = (TextInputEditText) editDialog.findViewById(R.id.editText_example);
        TextView wordView = (TextView) editDialog.findViewById(R.id.word_text_view);
        // Example header: word "run" with type "verb" shows "run (verb)".
        wordView.setText(String.format("%s (%s)", wordText, wordDataModel.getType()));

        phonetic.setText(wordDataModel.getPronounce());
        meaning.setText(wordDataModel.getMeaning());
        exampleTrans.setText(wordDataModel.getPersianExample());
        example.setText(wordDataModel.getNote());
        MaterialDialog dialog2 = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog2, null, editDialog, false, true, false, false);
        dialog2.positiveButton(R.string.save, null, it -> {
            WordData edited = new WordData();
            // The type has no input field, so it is copied unchanged.
            edited.setType(wordDataModel.getType());
            Intrinsics.checkNotNullExpressionValue(phonetic, "$phonetic");
            // An emptied pronunciation, meaning or translation field falls back to the original
            // value, so clearing one keeps the old text.
            edited.setPronounce(readOrDefault(phonetic, wordDataModel.getPronounce()));
            Intrinsics.checkNotNullExpressionValue(meaning, "$meaning");
            edited.setMeaning(readOrDefault(meaning, wordDataModel.getMeaning()));
            Intrinsics.checkNotNullExpressionValue(exampleTrans, "$exampleTrans");
            edited.setPersianExample(readOrDefault(exampleTrans, wordDataModel.getPersianExample()));
            // Unlike the other fields, the note is taken as typed, so clearing it stores an empty
            // string.
            edited.setNote(String.valueOf(example.getText()));
            // When nothing changed, the listener gets no callback.
            if (wordDataModel.hasChangesFrom(edited)) {
                listener.onConfirm(edited);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        });
        // Cancel has no callback, so the listener hears nothing from it.
        dialog2.negativeButton(R.string.cancel_btn_text, null, null);
        // Dismiss is the only button that calls onDismiss.
        dialog2.neutralButton(R.string.dismiss_btn_text, null, it -> {
            listener.onDismiss();
            return Unit.INSTANCE;
        });
        dialog2.show();
    }

    private final String readOrDefault(TextInputEditText editText, String defaultValue) {
        String value = String.valueOf(editText.getText());
        // Only a truly empty string triggers the default; whitespace-only text is kept as typed.
        return value.isEmpty() ? defaultValue : value;
    }

    /**
     * onConfirm receives a new WordData instance; the original model passed in is not modified.
     */
    public interface Listener {
        void onConfirm(WordData updatedWord);

        void onDismiss();
    }
}
