/*
 * Shows one MaterialDialog, built around dialog_flashcard, for adding or editing a card through
 * the stateless singleton INSTANCE. Auto-dismiss is off, so the save button validates first. It
 * trims the fields and marks an empty question or answer with an error. Only when both are filled
 * does it either update the given item and call onFlashcardUpdated, or build a new card and call
 * saveFlashcard, and then dismiss. Cancel always just dismisses.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The dialog that adds a flashcard or edits one: an optional name, a question and an answer (both
 * required). Saving a new card hands it to saveFlashcard, an edited one to onFlashcardUpdated.
 */
public final class FlashcardDialog {
    public static final FlashcardDialog INSTANCE = new FlashcardDialog();

    private FlashcardDialog() {
    }

    public interface DialogListener {
        void saveFlashcard(FlashcardDataModel flashcard);

        void onFlashcardUpdated(FlashcardDataModel flashcard);
    }

    /** item fills the fields (a new card may come with its question, e.g. shared text); null for none. */
    public final MaterialDialog show(FragmentActivity activity, boolean isEdit, FlashcardDataModel item, DialogListener listener) {
        // Inflated with no parent because the dialog hosts the view itself.
        View view = ContextExtensionsKt.getLayoutInflater(activity).inflate(R.layout.dialog_flashcard, null, false);
        TextView title = view.findViewById(R.id.dialog_flashcard_title);
        EditText name = view.findViewById(R.id.dialog_flashcard_name);
        EditText question = view.findViewById(R.id.dialog_flashcard_question);
        EditText answer = view.findViewById(R.id.dialog_flashcard_answer);
        TextInputLayout questionLayout = view.findViewById(R.id.dialog_flashcard_question_layout);
        TextInputLayout answerLayout = view.findViewById(R.id.dialog_flashcard_answer_layout);
        title.setText(isEdit ? R.string.flashcard_edit : R.string.flashcard_add);
        // When adding, an item only pre-fills the fields. Save builds a new card and never reuses
        // this object.
        if (item != null) {
            name.setText(item.getTitle());
            question.setText(item.getQuestion());
            answer.setText(item.getAnswer());
        }
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(dialog, null, view, true, false, true, false);
        // Without this, tapping save would close the dialog even when validation fails below.
        dialog.noAutoDismiss();
        dialog.positiveButton(R.string.flashcard_save, null, d -> {
            String q = question.getText().toString().trim();
            String a = answer.getText().toString().trim();
            // Both errors are reset on every tap, so a fixed field loses its error. For example,
            // question "  " trims to "" and shows an error, while answer "x" clears any earlier
            // one.
            questionLayout.setError(q.isEmpty() ? activity.getString(R.string.flashcard_field_required) : null);
            answerLayout.setError(a.isEmpty() ? activity.getString(R.string.flashcard_field_required) : null);
            if (q.isEmpty() || a.isEmpty()) {
                return Unit.INSTANCE;
            }
            // The name is optional and may end up empty; the card's getDisplayTitle then falls
            // back to the question.
            String n = StringsKt.trim((CharSequence) name.getText().toString()).toString();
            // In edit mode with a null item this takes the add branch and saves a new card.
            if (isEdit && item != null) {
                item.setTitle(n);
                item.setQuestion(q);
                // The caller's object is changed in place before the listener hears of it, so its
                // id stays as it was.
                item.setAnswer(a);
                listener.onFlashcardUpdated(item);
            } else {
                // The three-argument constructor marks the card as not yet stored, with id -1.
                listener.saveFlashcard(new FlashcardDataModel(n, q, a));
            }
            // Dismisses only after the listener has returned.
            d.dismiss();
            return Unit.INSTANCE;
        });
        dialog.negativeButton(R.string.button_cancel, null, d -> {
            // Auto-dismiss is off for every button, so cancel must close the dialog itself.
            d.dismiss();
            return Unit.INSTANCE;
        });
        dialog.show();
        // The returned dialog is already showing; the caller may keep it to dismiss it later.
        return dialog;
    }
}
