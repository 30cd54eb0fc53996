package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab events the unit screen does not act on (reselected, unselected).
 */
public final class TabCallbacks {
    public void a(TabLayout.Tab tab) {
    }

    public void c(TabLayout.Tab tab) {
    }
}
