/*
 * View binding for a list screen whose root FrameLayout contains a content frame, an included
 * header bound as ContinueLayoutBinding, a RecyclerView, a footer frame and an included footer
 * bound as ListFooterBinding. bind resolves the children in a fixed order and keeps the id it is
 * looking up in id, so a single failure path can name the missing view. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenListBinding
implements ViewBinding {
    public final FrameLayout contentFrame;
    public final ListFooterBinding footerBinding;
    public final FrameLayout footerFrame;
    public final ContinueLayoutBinding headerBinding;
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;

    private ScreenListBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ContinueLayoutBinding headerBinding, RecyclerView recyclerView, FrameLayout frameLayout3, ListFooterBinding footerBinding) {
        this.rootView = frameLayout;
        this.contentFrame = frameLayout2;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerFrame = frameLayout3;
        this.footerBinding = footerBinding;
    }

    public static ScreenListBinding bind(View view) {
        // id is set before each lookup; for example, if the RecyclerView is missing, the lookups
        // stop with id at 2131362422, and that resource name goes into the exception.
        int id = 2131362420;
        FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(view, 2131362420);
        if (contentFrame != null) {
            id = 2131362421;
            View headerView = ViewBindings.findChildViewById(view, 2131362421);
            if (headerView != null) {
                // Included layouts are bound by their own binding classes, which may throw for
                // their own missing children.
                ContinueLayoutBinding headerBinding = ContinueLayoutBinding.bind(headerView);
                id = 2131362422;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362422);
                if (recyclerView != null) {
                    id = 2131362423;
                    FrameLayout footerFrame = (FrameLayout)ViewBindings.findChildViewById(view, 2131362423);
                    if (footerFrame != null) {
                        id = 2131362694;
                        View footerView = ViewBindings.findChildViewById(view, 2131362694);
                        if (footerView != null) {
                            ListFooterBinding footerBinding = ListFooterBinding.bind(footerView);
                            // The root view must be a FrameLayout for this cast to succeed.
                            return new ScreenListBinding((FrameLayout)view, contentFrame, headerBinding, recyclerView, footerFrame, footerBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ScreenListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent; viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(2131558511, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ScreenListBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
