/*
 * View binding for a row layout: a root LinearLayout, title and body TextViews, and a footer bound
 * through ListFooterBinding. inflate creates the layout without attaching it, adds it to the
 * parent only if asked, and then calls bind. bind looks up each required child by ID in order and
 * throws at the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleView;
    public final TextView bodyView;
    public final ListFooterBinding footerBinding;

    private ContentRowBinding(LinearLayout root, TextView titleView, TextView bodyView, ListFooterBinding footerBinding) {
        this.root = root;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerBinding = footerBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the view is added exactly once, by
        // the addView below, and only when that is requested.
        View root = inflater.inflate(2131558444, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ContentRowBinding bind(View rootView) {
        // id always holds the child that is being looked up. When a lookup returns null, the
        // exception below names the resource of that missing view.
        int id = 2131362051;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362051);
        if (titleView != null) {
            id = 2131362107;
            TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, 2131362107);
            if (bodyView != null) {
                id = 2131362723;
                View footerView = ViewBindings.findChildViewById(rootView, 2131362723);
                if (footerView != null) {
                    ListFooterBinding footerBinding = ListFooterBinding.bind(footerView);
                    return new ContentRowBinding((LinearLayout) rootView, titleView, bodyView, footerBinding);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
