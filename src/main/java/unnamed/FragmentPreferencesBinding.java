/*
 * Inflates the preferences layout and looks up its three recycler views and its progress view in
 * the constructor. Unlike the bindings that use a checking find, nothing here checks the lookups,
 * so a field is null when its ID is not in the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;

/** View binding of layout fragment_preferences (PreferencesFragment). */
public final class FragmentPreferencesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView preferenceGeneralRecyclerView;
    public final RecyclerView preferenceMethodRecyclerView;
    public final RecyclerView preferenceOtherRecyclerView;
    public final ProgressView progressView;

    /**
     * inflate passes the same inflated root twice: once typed as FrameLayout for getRoot and once
     * as the View to search; findViewById also tests the root itself before its descendants.
     */
    private FragmentPreferencesBinding(FrameLayout rootView, View view) {
        this.rootView = rootView;
        this.preferenceGeneralRecyclerView = view.findViewById(R.id.preference_general_recycler_view);
        this.preferenceMethodRecyclerView = view.findViewById(R.id.preference_method_recycler_view);
        this.preferenceOtherRecyclerView = view.findViewById(R.id.preference_other_recycler_view);
        this.progressView = view.findViewById(R.id.preference_progress_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a FrameLayout or this cast throws.
        return new FragmentPreferencesBinding((FrameLayout) root, root);
    }
}
