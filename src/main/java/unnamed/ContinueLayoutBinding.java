/*
 * Binds the continue_layout views in one step: bind looks up the book and unit text views by id
 * under the given root and wraps them with that root, and a missing view makes it throw instead of
 * returning a partial binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the continue_layout layout, the Learn tab's "continue" card: the book and unit
 * of the last learned word.
 */
public final class ContinueLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ContinueLayoutBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ContinueLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception below names the view that failed to
        // turn up.
        int id = R.id.row_learn_book_continue_book;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.row_learn_book_continue_unit;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // rootView must be the layout's MaterialCardView root; any other view type makes
                // this cast throw ClassCastException.
                return new ContinueLayoutBinding((MaterialCardView) rootView, titleText, subtitleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
