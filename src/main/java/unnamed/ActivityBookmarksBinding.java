/*
 * Inflates activity_bookmarks and binds its nav host container, refusing a layout that lacks it.
 * Both inflate forms end in bind, which looks the container up among the root's children, throws a
 * NullPointerException naming the missing id, and otherwise wraps the root as a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout activity_bookmarks: the nav host container (id fragment) of the activity.
 */
public final class ActivityBookmarksBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null once bind returns, as bind throws otherwise.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityBookmarksBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching; it is added to the parent below only when asked.
        View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, as addView runs on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookmarksBinding bind(@NonNull View rootView) {
        // Only direct children of the root are searched for R.id.fragment.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment);
        if (fragmentContainer == null) {
            // The resource name of the id goes into the message, so the failure shows which view
            // was missing.
            String missingId = rootView.getResources().getResourceName(R.id.fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a FrameLayout, or this cast throws a ClassCastException.
        return new ActivityBookmarksBinding((FrameLayout) rootView, fragmentContainer);
    }
}
