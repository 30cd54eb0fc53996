/*
 * Binds the learn_card layout. bind looks up the count text, throws when it is absent, and casts
 * the root to the card. inflate inflates the layout detached, adds it to the parent when asked,
 * then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the learn_card layout, the Learn tab's card for the user's own flashcards with
 * their count.
 */
public final class LearnCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView countText;

    private LearnCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView countText) {
        this.rootView = rootView;
        this.countText = countText;
    }

    @NonNull
    public static LearnCardBinding bind(@NonNull View rootView) {
        // The count text is searched among rootView's descendants.
        TextView countText = ViewBindings.findChildViewById(rootView, R.id.row_learn_flashcard_remaining_value);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.row_learn_flashcard_remaining_value)));
        }
        // The root must be a MaterialCardView, or this cast throws ClassCastException.
        return new LearnCardBinding((MaterialCardView) rootView, countText);
    }

    @NonNull
    public static LearnCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand, so bind gets the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.learn_card, parent, false);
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
