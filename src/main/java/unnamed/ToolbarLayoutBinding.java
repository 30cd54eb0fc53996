/*
 * Binds the review_fragment view tree. inflate() builds it from the layout and passes the root to
 * bind(), which looks up six required children by id and fails on the first one missing. It then
 * builds the binding, binding the included toolbar layout again through ToolbarBinding.bind(). The
 * fields are final and set once in the private constructor, so a binding always holds every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;

/**
 * View binding of review_fragment (ToolbarFragment's screen): the toolbar, the primary (words to
 * repeat) and secondary (words remaining) buttons with their counts, and the loading view.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final View primaryButton;
    @NonNull
    public final TextView primaryCount;
    @NonNull
    public final View secondaryButton;
    @NonNull
    public final TextView secondaryCount;
    @NonNull
    public final ProgressView loadingView;

    private ToolbarLayoutBinding(LinearLayout rootView, ToolbarBinding toolbarLayout, View primaryButton, TextView primaryCount,
            View secondaryButton, TextView secondaryCount, ProgressView loadingView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.primaryButton = primaryButton;
        this.primaryCount = primaryCount;
        this.secondaryButton = secondaryButton;
        this.secondaryCount = secondaryCount;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is what gets bound; attaching to a parent
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.review_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // The order of these ids is the order of views used in the constructor call below, so
        // inserting or reordering an id means changing both places.
        int[] ids = {R.id.toolbar_layout, R.id.review_fragment_repeat_layout, R.id.review_fragment_repeat_count,
                R.id.review_fragment_remain_layout, R.id.review_fragment_remain_count, R.id.review_fragment_progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id stops the loop and throws, naming that id's resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[0] is the included app bar, so ToolbarBinding.bind also requires its Toolbar
        // child. The casts assume each view's type in the layout; a mismatch throws
        // ClassCastException.
        return new ToolbarLayoutBinding((LinearLayout) rootView, ToolbarBinding.bind(views[0]), views[1], (TextView) views[2],
                views[3], (TextView) views[4], (ProgressView) views[5]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
