/*
 * Holds the views of the review-words dialog layout. inflate creates the layout and passes its
 * root to bind, which looks up the title, count and list children by id and throws on the first
 * one that is absent. The root must be a LinearLayout, and each child must have the expected view
 * class, or the casts throw ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of dialog_review_words (ReviewWordsDialog). */
public final class ReviewWordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView wordsRecycler;

    private ReviewWordsBinding(LinearLayout rootView, TextView titleView, TextView countView, RecyclerView wordsRecycler) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.countView = countView;
        this.wordsRecycler = wordsRecycler;
    }

    @NonNull
    public static ReviewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind gets the layout root itself. With attachToParent
        // true, parent must be non-null despite @Nullable, or addView is called on null.
        View root = inflater.inflate(R.layout.dialog_review_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewWordsBinding bind(@NonNull View rootView) {
        // The order of these ids fixes the order of the views array: index 0 is the title, 1 the
        // count and 2 the list, as the constructor call below expects.
        int[] ids = {R.id.dialog_review_words_title, R.id.dialog_review_words_count, R.id.dialog_review_words_recycler_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's children and their subtrees, so an id on the
            // root itself is not matched.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first absent id ends the loop, and its resource name goes into the message.
                // Ids after it are not checked.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast relies on the array position set by the ids order above.
        return new ReviewWordsBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (RecyclerView) views[2]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
