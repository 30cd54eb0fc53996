/*
 * Binds the navigation drawer's views to typed fields, including its account header as a nested
 * binding. bind() looks each id up under the given root in a fixed order, builds the header
 * binding from the header view it finds, and throws naming the first view that is absent.
 * inflate() builds the layout and passes it to bind(), adding it to the parent only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of res/layout/navigation_drawer.xml, the drawer panel. bind() takes the panel or
 * any view that contains it (BaseActivity passes its DrawerLayout); that view is the root.
 */
public final class NavigationDrawerBinding implements ViewBinding {
    /**
     * Typed as View, not as a layout class, since the root is whatever view bind() received and is
     * never cast.
     */
    private final View rootView;
    /**
     * Built from the header view found under the root, so its own getRoot() is that header view,
     * not this root.
     */
    public final NavigationDrawerHeaderBinding header;
    public final RecyclerView recyclerView;
    public final View themeToggle;
    public final SwitchCompat themeSwitch;
    public final View footerView;
    public final ImageView footerImage;
    public final TextView footerText;
    public final TextView version;

    private NavigationDrawerBinding(View rootView, NavigationDrawerHeaderBinding header, RecyclerView recyclerView,
            View themeToggle, SwitchCompat themeSwitch, View footerView, ImageView footerImage, TextView footerText,
            TextView version) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.themeToggle = themeToggle;
        this.themeSwitch = themeSwitch;
        this.footerView = footerView;
        this.footerImage = footerImage;
        this.footerText = footerText;
        this.version = version;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the drawer layout rather than the parent, which
        // is what bind() needs as its root.
        View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavigationDrawerBinding bind(View rootView) {
        // id tracks the id last looked up so the throw below names the first missing view, for
        // example R.id.drawer_top_list if the list is absent.
        int id = R.id.drawer_account_header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // The header's lookups run inside the header view. A missing child there throws from
            // the header binding itself, so the lookups below are never reached.
            NavigationDrawerHeaderBinding header = NavigationDrawerHeaderBinding.bind(headerView);
            id = R.id.drawer_top_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.drawer_night_switch_layout;
                View themeToggle = ViewBindings.findChildViewById(rootView, id);
                if (themeToggle != null) {
                    id = R.id.drawer_night_switch;
                    SwitchCompat themeSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (themeSwitch != null) {
                        id = R.id.drawer_footer_translation_layout;
                        View footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            id = R.id.drawer_footer_translation_image;
                            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
                            if (footerImage != null) {
                                id = R.id.drawer_footer_translation_value;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = R.id.drawer_footer_text;
                                    TextView version = ViewBindings.findChildViewById(rootView, id);
                                    if (version != null) {
                                        return new NavigationDrawerBinding(rootView, header, recyclerView, themeToggle,
                                                themeSwitch, footerView, footerImage, footerText, version);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name turns the int id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
