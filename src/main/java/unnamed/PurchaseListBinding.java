/*
 * Holds the purchase list row's two text views as fields; inflate builds the row from
 * row_billing_purchase_list, and bind fails on the first missing child instead of leaving a field
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/row_billing_purchase_list.xml: The purchase list row (PurchaseListItem). */
public final class PurchaseListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView itemsText;
    public final TextView emptyText;

    private PurchaseListBinding(LinearLayout rootView, TextView itemsText, TextView emptyText) {
        this.rootView = rootView;
        this.itemsText = itemsText;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The row is inflated unattached and added with addView only when asked, so a true
     * attachToParent needs a non-null parent.
     */
    public static PurchaseListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_billing_purchase_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The items text is checked first, so if both views are absent the message names
     * row_billing_purchased_item_type.
     */
    public static PurchaseListBinding bind(View rootView) {
        TextView itemsText = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchased_item_type);
        if (itemsText == null) {
            throw missing(rootView, R.id.row_billing_purchased_item_type);
        }
        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.row_billing_item_purchase_list_empty_text);
        if (emptyText == null) {
            throw missing(rootView, R.id.row_billing_item_purchase_list_empty_text);
        }
        // A root other than a LinearLayout throws ClassCastException here.
        return new PurchaseListBinding((LinearLayout) rootView, itemsText, emptyText);
    }

    /**
     * Prefixes the id's full resource name, the same message PurchaseItemBinding gives.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
