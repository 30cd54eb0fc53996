/*
 * Holds the views of a flashcard row. inflate creates row_flashcard, and bind finds the card, the
 * delete and edit containers, and the title text inside it. All lookups run before one combined
 * check, so the error names the layout but not the missing view. The root must be a
 * ConstraintLayout for bind's cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout row_flashcard.
 */
public final class RowFlashcardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialCardView rowFlashcardCardView;
    public final ConstraintLayout rowFlashcardDeleteContainer;
    public final ConstraintLayout rowFlashcardEditContainer;
    /**
     * title is bound to the view with id row_flashcard_text.
     */
    public final TextView title;

    private RowFlashcardBinding(ConstraintLayout rootView, MaterialCardView cardView, ConstraintLayout deleteContainer, ConstraintLayout editContainer, TextView title) {
        this.rootView = rootView;
        this.rowFlashcardCardView = cardView;
        this.rowFlashcardDeleteContainer = deleteContainer;
        this.rowFlashcardEditContainer = editContainer;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent for addView.
     */
    public static RowFlashcardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_flashcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowFlashcardBinding bind(View rootView) {
        // Each lookup is typed by its variable, so a view of another class under the id throws
        // ClassCastException on assignment instead of giving null.
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.row_flashcard_card_view);
        ConstraintLayout deleteContainer = ViewBindings.findChildViewById(rootView, R.id.row_flashcard_delete_container);
        ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, R.id.row_flashcard_edit_container);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.row_flashcard_text);
        // If any of the four is missing, this throws before the binding is built, so a returned
        // binding has no null field.
        if (cardView == null || deleteContainer == null || editContainer == null || title == null) {
            throw new NullPointerException("Missing required view in row_flashcard");
        }
        // The cast holds when the layout's top element is a ConstraintLayout. A root passed to
        // bind directly must also be one.
        return new RowFlashcardBinding((ConstraintLayout) rootView, cardView, deleteContainer, editContainer, title);
    }
}
