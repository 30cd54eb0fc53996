/*
 * View binding for a layout whose root is an AppBarLayout holding a TabLayout and a Toolbar. bind
 * looks up both children and fails at once if either is absent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

public final class ToolbarTabsBinding implements ViewBinding {
    private final AppBarLayout rootView;
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    /**
     * rootView and appBar receive the same view from bind.
     */
    private ToolbarTabsBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, TabLayout tabLayout, Toolbar toolbar) {
        this.rootView = appBarLayout;
        this.appBar = appBarLayout2;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * view must be the AppBarLayout root, or the cast throws ClassCastException.
     */
    public static ToolbarTabsBinding bind(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // i tracks the id being looked up, tabLayout first and then toolbar, so that the exception
        // names the missing child.
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new ToolbarTabsBinding(appBarLayout, appBarLayout, tabLayout, toolbar);
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public AppBarLayout getRoot() {
        return this.rootView;
    }
}
