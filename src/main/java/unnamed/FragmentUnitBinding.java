/*
 * Inflates the unit screen layout and binds its app bar parts, progress view and pager. The
 * constructor looks everything up with findViewById, grouping the app bar, tab layout and toolbar
 * into Header. Nothing is checked, so any field is null when its ID is absent from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_unit (UnitFragment): the app bar (toolbar and tabs), the pages
 * and the loading overlay.
 */
public final class FragmentUnitBinding implements ViewBinding {
    private final View rootView;
    public final Header header;
    public final ProgressView progressView;
    public final ViewPager2 viewPager;

    /** The app bar. */
    public static final class Header {
        public final AppBarLayout appBarLayout;
        public final TabLayout tabLayout;
        public final Toolbar toolbar;

        /**
         * Header searches from the screen root, not from the app bar, so each of its views is
         * matched anywhere under the root.
         */
        Header(View rootView) {
            this.appBarLayout = rootView.findViewById(R.id.unit_app_bar);
            this.tabLayout = rootView.findViewById(R.id.unit_tab_layout);
            this.toolbar = rootView.findViewById(R.id.toolbar);
        }
    }

    private FragmentUnitBinding(View rootView) {
        this.rootView = rootView;
        this.header = new Header(rootView);
        this.progressView = rootView.findViewById(R.id.unit_progress_view);
        this.viewPager = rootView.findViewById(R.id.unit_view_pager);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unit, parent, false);
        // A null parent with attachToParent true skips the add instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // No root type is required, since getRoot returns a plain View and no cast is made.
        return new FragmentUnitBinding(root);
    }
}
