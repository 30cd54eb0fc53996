/*
 * Wraps a non-null Activity so callers can test its kind before using it. The has methods are
 * instanceof checks, and the get methods cast without checking.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityHolder {
    private final Object target;

    public ActivityHolder(Activity activity) {
        ArgChecks.checkNotNull(activity, "Activity must not be null");
        this.target = activity;
    }

    public final Activity getActivity() {
        return (Activity) this.target;
    }

    /**
     * Throws ClassCastException unless hasFragmentActivity returns true, so check that first.
     */
    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) this.target;
    }

    public final boolean hasActivity() {
        return this.target instanceof Activity;
    }

    public final boolean hasFragmentActivity() {
        return this.target instanceof FragmentActivity;
    }
}
