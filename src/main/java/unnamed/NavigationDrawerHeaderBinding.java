/*
 * Binds the drawer header's six child views to typed fields. bind() checks them in a fixed order,
 * stops at the first one that is absent and throws naming it. Otherwise it returns a binding that
 * keeps the root as a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/navigation_drawer_header.xml (the drawer's account header). */
public final class NavigationDrawerHeaderBinding implements ViewBinding {
    /**
     * Set only from bind(), which casts its argument, so the header root must be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final FrameLayout topView;
    public final AppCompatImageView accountPicture;
    public final LinearLayout accountHeaderTextSection;
    public final TextView accountName;
    public final TextView accountEmail;
    public final TextView loginButton;

    private NavigationDrawerHeaderBinding(FrameLayout rootView, FrameLayout topView, AppCompatImageView accountPicture,
            LinearLayout accountHeaderTextSection, TextView accountName, TextView accountEmail, TextView loginButton) {
        this.rootView = rootView;
        this.topView = topView;
        this.accountPicture = accountPicture;
        this.accountHeaderTextSection = accountHeaderTextSection;
        this.accountName = accountName;
        this.accountEmail = accountEmail;
        this.loginButton = loginButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NavigationDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the header root; it is added to the parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavigationDrawerHeaderBinding bind(View rootView) {
        // id holds the id of the lookup in progress. If drawer_account_header_email is absent, the
        // message names that resource and the login button is never looked up.
        int id = R.id.drawer_top_view;
        FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
        if (topView != null) {
            id = R.id.drawer_account_picture;
            AppCompatImageView accountPicture = ViewBindings.findChildViewById(rootView, id);
            if (accountPicture != null) {
                id = R.id.drawer_account_header_text_section;
                LinearLayout textSection = ViewBindings.findChildViewById(rootView, id);
                if (textSection != null) {
                    id = R.id.drawer_account_header_name;
                    TextView accountName = ViewBindings.findChildViewById(rootView, id);
                    if (accountName != null) {
                        id = R.id.drawer_account_header_email;
                        TextView accountEmail = ViewBindings.findChildViewById(rootView, id);
                        if (accountEmail != null) {
                            id = R.id.drawer_login_button;
                            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
                            if (loginButton != null) {
                                // A root that is not a FrameLayout throws ClassCastException here,
                                // after every child was found.
                                return new NavigationDrawerHeaderBinding((FrameLayout) rootView, topView, accountPicture,
                                        textSection, accountName, accountEmail, loginButton);
                            }
                        }
                    }
                }
            }
        }
        // NavigationDrawerBinding calls bind() with the view it found under drawer_account_header,
        // so a failure here surfaces while the whole drawer is being bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
