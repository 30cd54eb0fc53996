/*
 * Binds one row of the review dialogs: title, book and unit texts and a divider. inflate builds
 * the row, adds it to the parent only on request and calls bind, which finds the four views in a
 * fixed order and throws a NullPointerException naming the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of row_review_dialog: a row of the review dialogs (word or flashcard title, book,
 * unit, divider).
 */
public final class ReviewRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView book;
    @NonNull
    public final TextView unit;
    @NonNull
    public final FrameLayout divider;

    private ReviewRowBinding(LinearLayout rootView, TextView title, TextView book, TextView unit, FrameLayout divider) {
        this.rootView = rootView;
        this.title = title;
        this.book = book;
        this.unit = unit;
        this.divider = divider;
    }

    @NonNull
    public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the row root that bind needs;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.row_review_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewRowBinding bind(@NonNull View rootView) {
        // The order of ids fixes the order of views: index 0 title, 1 book, 2 unit and 3 divider,
        // matching the constructor's arguments.
        int[] ids = {R.id.row_review_dialog_word, R.id.row_review_dialog_book, R.id.row_review_dialog_unit, R.id.row_review_dialog_divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first absent view, so with both book and unit absent only the
            // book id is named.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Casts by index: views[3] must be a FrameLayout and the root a LinearLayout, or
        // ClassCastException is thrown here.
        return new ReviewRowBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (FrameLayout) views[3]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
