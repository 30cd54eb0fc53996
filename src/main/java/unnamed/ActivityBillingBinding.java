/*
 * Inflates activity_billing and binds its one required child, the fragment container, failing at
 * once when it is missing. Both inflate forms end in bind, which checks the child and casts the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/activity_billing.xml (a toolbar over the shop NavHostFragment). */
public final class ActivityBillingBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The container under R.id.fragment, non-null after bind.
     */
    public final FragmentContainerView fragmentContainer;

    private ActivityBillingBinding(LinearLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is inflated without a parent's layout parameters and not
     * attached.
     */
    public static ActivityBillingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBillingBinding bind(View rootView) {
        int id = R.id.fragment;
        // Searches the root's direct children for the id.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            // A missing container throws at bind time, with the id's resource name in the message.
            throw missing(rootView, id);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new ActivityBillingBinding((LinearLayout) rootView, fragmentContainer);
    }

    /**
     * Builds the exception from the id's resource name; bind throws it.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
