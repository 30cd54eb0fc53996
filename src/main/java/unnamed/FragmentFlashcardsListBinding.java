/*
 * Inflates the flashcards list layout and binds its swipe-cards layout and its card-styled button
 * into a binding rooted at a CoordinatorLayout. inflate defers to bind, which checks the two views
 * in order and stops at the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout fragment_flashcards_list.
 */
public final class FragmentFlashcardsListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final SwipeCardsLayout fragmentSwipeCardsLayout;
    public final MaterialCardView flashcardsListFab;

    private FragmentFlashcardsListBinding(CoordinatorLayout rootView, SwipeCardsLayout swipeCardsLayout, MaterialCardView fab) {
        this.rootView = rootView;
        this.fragmentSwipeCardsLayout = swipeCardsLayout;
        this.flashcardsListFab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentFlashcardsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_flashcards_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlashcardsListBinding bind(View rootView) {
        // id always holds the ID last looked up, so the single throw below names the first missing
        // view: if the swipe layout is found but the button is not, id is flashcards_list_fab by
        // then.
        int id = R.id.fragment_swipe_cards_layout;
        SwipeCardsLayout swipeCardsLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeCardsLayout != null) {
            id = R.id.flashcards_list_fab;
            MaterialCardView fab = ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                // Reached only when both views exist; the root must be a CoordinatorLayout or the
                // cast throws.
                return new FragmentFlashcardsListBinding((CoordinatorLayout) rootView, swipeCardsLayout, fab);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
