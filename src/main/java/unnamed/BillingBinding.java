/*
 * Binds the shop screen layout: inflate builds the view tree from R.layout.billing, and bind looks
 * up the three required children by id and wraps them together with the FrameLayout root. A
 * missing child fails at once with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import com.dordario.ev.view.widgets.ProgressView;

import com.dordario.ev.R;

/** View binding of res/layout/billing.xml: Shop screen (BillingFragment). */
public final class BillingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView billingRecyclerView;
    public final TextView actionButton;
    public final ProgressView loadingView;

    /**
     * Private: instances come only from bind, which has already checked that every view is
     * present.
     */
    private BillingBinding(FrameLayout rootView, RecyclerView billingRecyclerView, TextView actionButton, ProgressView loadingView) {
        this.rootView = rootView;
        this.billingRecyclerView = billingRecyclerView;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the view is added at most once, by the
        // addView below; a null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BillingBinding bind(View rootView) {
        // The lookups run in order and the first missing id throws, so the later ids are not
        // checked.
        RecyclerView billingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.billing_recycler_view);
        if (billingRecyclerView == null) {
            throw missing(rootView, R.id.billing_recycler_view);
        }
        // The field actionButton holds the TextView whose id is billing_title_text.
        TextView actionButton = ViewBindings.findChildViewById(rootView, R.id.billing_title_text);
        if (actionButton == null) {
            throw missing(rootView, R.id.billing_title_text);
        }
        ProgressView loadingView = ViewBindings.findChildViewById(rootView, R.id.billing_progress_layout);
        if (loadingView == null) {
            throw missing(rootView, R.id.billing_progress_layout);
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new BillingBinding((FrameLayout) rootView, billingRecyclerView, actionButton, loadingView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full resource name of the id, which makes the message readable
        // in a crash log.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
