/*
 * Binds one book card of the review Books tab: its picture, title and the text of the remaining
 * count. bind looks up the three views in turn and builds the binding only when all are present;
 * inflate builds the card, adds it to the parent only on request, then calls bind. The root must
 * be a MaterialCardView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the row_review_book layout, one book of the Books tab: picture, title and the
 * number of words to review.
 */
public final class ReviewBookRowBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ReviewBookRowBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ReviewBookRowBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the single throw at the end names the view that
        // was absent: with the image found and the title absent, id is row_review_book_title when
        // the throw runs.
        int id = R.id.row_review_book_image;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.row_review_book_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.row_review_book_remaining_value;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // Reached only when all three lookups succeeded; the cast throws
                    // ClassCastException if the root is not a MaterialCardView.
                    return new ReviewBookRowBinding((MaterialCardView) rootView, icon, titleText, subtitleText);
                }
            }
        }
        // Any lookup that returned null falls through the nested ifs to this one exit.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ReviewBookRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false keeps the returned view the card itself, which bind needs; adding
        // it to the parent afterwards requires that parent to be non-null.
        View root = inflater.inflate(R.layout.row_review_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
