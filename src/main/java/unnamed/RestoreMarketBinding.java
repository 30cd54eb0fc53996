/*
 * Collects the two buttons of the restore row in the shop list so callers reach them as fields.
 * inflate builds the row from its layout, adds it to the parent only when asked, and passes the
 * row's own root to bind. bind looks up each button by id and stops at the first one absent with a
 * NullPointerException naming that id, so a broken layout fails at binding time and not at first
 * use.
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

/** View binding of res/layout/row_billing_restore_market.xml: The open restore row (RestoreMarketItem). */
public final class RestoreMarketBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView rowBillingRestoreMarketBtn;
    public final TextView rowBillingRestoreWebsiteBtn;

    private RestoreMarketBinding(LinearLayout rootView, TextView rowBillingRestoreMarketBtn, TextView rowBillingRestoreWebsiteBtn) {
        this.rootView = rootView;
        this.rowBillingRestoreMarketBtn = rowBillingRestoreMarketBtn;
        this.rowBillingRestoreWebsiteBtn = rowBillingRestoreWebsiteBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RestoreMarketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent, which
        // bind needs; the parent still supplies layout params, and attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.row_billing_restore_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RestoreMarketBinding bind(View rootView) {
        TextView rowBillingRestoreMarketBtn = ViewBindings.findChildViewById(rootView, R.id.row_billing_restore_market_btn);
        if (rowBillingRestoreMarketBtn == null) {
            throw missing(rootView, R.id.row_billing_restore_market_btn);
        }
        TextView rowBillingRestoreWebsiteBtn = ViewBindings.findChildViewById(rootView, R.id.row_billing_restore_website_btn);
        if (rowBillingRestoreWebsiteBtn == null) {
            throw missing(rootView, R.id.row_billing_restore_website_btn);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new RestoreMarketBinding((LinearLayout) rootView, rowBillingRestoreMarketBtn, rowBillingRestoreWebsiteBtn);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the id's full package:type/name form, so the message points
        // straight at the absent view.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
