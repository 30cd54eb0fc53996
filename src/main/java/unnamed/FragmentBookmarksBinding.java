/*
 * Wraps the inflated fragment_bookmarks layout. inflate inflates it, optionally adds it to a
 * parent, and passes the root to bind. bind finds the SwipeCardsLayout and throws a
 * NullPointerException naming the id if it is absent. The root must be a LinearLayout because bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout fragment_bookmarks.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwipeCardsLayout fragmentSwipeCardsLayout;

    private FragmentBookmarksBinding(LinearLayout rootView, SwipeCardsLayout swipeCardsLayout) {
        this.rootView = rootView;
        this.fragmentSwipeCardsLayout = swipeCardsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the returned root is the layout's
        // own view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookmarksBinding bind(View rootView) {
        // Searches below the root for the id, not the root itself.
        SwipeCardsLayout swipeCardsLayout = ViewBindings.findChildViewById(rootView, R.id.fragment_swipe_cards_layout);
        if (swipeCardsLayout == null) {
            // The message carries the resource name of the missing id rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragment_swipe_cards_layout)));
        }
        return new FragmentBookmarksBinding((LinearLayout) rootView, swipeCardsLayout);
    }
}
