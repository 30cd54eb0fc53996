/*
 * Binds the dialog listing flashcards: a title, a count and the RecyclerView of rows. inflate
 * builds the layout, attaches it to the parent only on request and calls bind, which finds all
 * three views before checking them and throws a NullPointerException when any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout review_flashcards_dialog: title, count and the list of cards.
 */
public final class ReviewFlashcardsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView count;
    public final RecyclerView recyclerView;

    private ReviewFlashcardsDialogBinding(LinearLayout rootView, TextView title, TextView count, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.count = count;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReviewFlashcardsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the dialog's own root, which bind casts;
        // adding it later needs a non-null parent.
        View root = inflater.inflate(R.layout.review_flashcards_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewFlashcardsDialogBinding bind(View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.review_flashcards_dialog_title);
        TextView count = ViewBindings.findChildViewById(rootView, R.id.review_flashcards_dialog_count);
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.review_flashcards_dialog_list);
        // All three lookups run first and are checked together, so the message names only the
        // layout, not which of the views was absent.
        if (title == null || count == null || list == null) {
            throw new NullPointerException("Missing required view in review_flashcards_dialog");
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new ReviewFlashcardsDialogBinding((LinearLayout) rootView, title, count, list);
    }
}
