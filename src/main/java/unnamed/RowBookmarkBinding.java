/*
 * Holds the views of a bookmark row. inflate creates row_bookmark, and bind looks up the card,
 * container, word and book views inside it. All four lookups run before one combined null check,
 * so a missing view is reported without naming which one. The root must be a FrameLayout for the
 * cast in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout row_bookmark.
 */
public final class RowBookmarkBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView rowBookmarkCardView;
    public final LinearLayout rowBookmarkContainer;
    public final TextView rowBookmarkWord;
    public final TextView rowBookmarkBook;

    private RowBookmarkBinding(FrameLayout rootView, MaterialCardView cardView, LinearLayout container, TextView word, TextView book) {
        this.rootView = rootView;
        this.rowBookmarkCardView = cardView;
        this.rowBookmarkContainer = container;
        this.rowBookmarkWord = word;
        this.rowBookmarkBook = book;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static RowBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowBookmarkBinding bind(View rootView) {
        // findChildViewById is generic, so the result is typed by this variable. A view of another
        // class under the id fails with ClassCastException on assignment, not with null.
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.row_bookmark_card_view);
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.row_bookmark_container);
        TextView word = ViewBindings.findChildViewById(rootView, R.id.row_bookmark_word);
        TextView book = ViewBindings.findChildViewById(rootView, R.id.row_bookmark_book);
        // Any single missing view throws. The message names the layout but not the id.
        if (cardView == null || container == null || word == null || book == null) {
            throw new NullPointerException("Missing required view in row_bookmark");
        }
        // The cast assumes the layout's top element is a FrameLayout. A root passed straight to
        // bind must be one too.
        return new RowBookmarkBinding((FrameLayout) rootView, cardView, container, word, book);
    }
}
