/*
 * Binds one shop row: inflate builds the row from R.layout.row_billing_item, and bind finds its
 * back button, title, subtitle text and content frame by id under the LinearLayout root. The first
 * view that is missing throws a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.iconics.view.IconicsImageView;

import com.dordario.ev.R;

/** View binding of res/layout/row_billing_item.xml: One shop row (BillingItemAdapter). */
public final class BillingItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final IconicsImageView backButton;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The frame that takes the view of a row's own content, since rows differ by type.
     */
    public final FrameLayout contentContainer;

    /**
     * Private, so every instance comes from bind with all four views found and none of them null.
     */
    private BillingItemBinding(LinearLayout rootView, IconicsImageView backButton, TextView titleView, TextView subtitleView, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentContainer = contentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BillingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the row is added to the parent at most once, by
        // addView below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_billing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillingItemBinding bind(View rootView) {
        // Lookups go in the order the fields are declared, and the first missing id stops the
        // binding with an exception.
        IconicsImageView backButton = ViewBindings.findChildViewById(rootView, R.id.row_billing_item_back_btn);
        if (backButton == null) {
            throw missing(rootView, R.id.row_billing_item_back_btn);
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.row_billing_item_title);
        if (titleView == null) {
            throw missing(rootView, R.id.row_billing_item_title);
        }
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.row_billing_item_text);
        if (subtitleView == null) {
            throw missing(rootView, R.id.row_billing_item_text);
        }
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.row_billing_item_content);
        if (contentContainer == null) {
            throw missing(rootView, R.id.row_billing_item_content);
        }
        // The root view has to be a LinearLayout; any other type fails this cast with
        // ClassCastException.
        return new BillingItemBinding((LinearLayout) rootView, backButton, titleView, subtitleView, contentContainer);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name of the missing id, not the bare integer.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
