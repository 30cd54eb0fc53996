/*
 * Binds the review Books tab, a FrameLayout holding the RecyclerView of books. inflate builds the
 * layout, adds it to the parent only when asked and calls bind; bind fails with a
 * NullPointerException naming the list's id when the RecyclerView is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of the review_books_list layout, the Books tab: the list of books to review.
 */
public final class ReviewBooksListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    private ReviewBooksListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public static ReviewBooksListBinding bind(@NonNull View rootView) {
        // The list is looked up by a child id of the root, so a layout renaming that id fails here
        // at bind time.
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.review_fragment_books_recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.review_fragment_books_recycler_view)));
        }
        // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
        return new ReviewBooksListBinding((FrameLayout) rootView, list);
    }

    @NonNull
    public static ReviewBooksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout's own root for bind; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.review_books_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
