/*
 * Inflates the downloads layout and checks that its tab strip and its page pager are present, then
 * hands both out as fields next to the LinearLayout root. Both inflate overloads end in bind, so
 * every instance has passed the same checks; bind alone serves a view that was inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of res/layout/activity_downloads.xml (downloads screen: tabs and pages). */
public final class ActivityDownloadsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityDownloadsBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDownloadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false for attaching, so the parent only supplies layout parameters; when
     * attachToParent is true the root is added afterwards, so that case needs a non-null parent.
     */
    public static ActivityDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order and stops at the first one that is not found; the root
     * must be a LinearLayout or the final cast throws ClassCastException.
     */
    public static ActivityDownloadsBinding bind(View rootView) {
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.downloads_view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw missing(rootView, id);
        }
        return new ActivityDownloadsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }

    /**
     * Builds the message from the id's full resource name, so a missing downloads_view_pager is
     * reported by name rather than as a number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
