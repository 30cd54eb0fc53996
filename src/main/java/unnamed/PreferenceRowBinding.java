/*
 * Inflates preference_row and holds its root and four child views, found once by id so an adapter
 * can reuse them without looking them up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout preference_row (a row of PreferenceListAdapter). */
public final class PreferenceRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView preferenceTitle;
    public final TextView preferenceSubtitle;
    public final TextView preferenceBadge;
    public final CheckBox preferenceCheckbox;

    private PreferenceRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.preferenceTitle = rootView.findViewById(R.id.preference_title);
        // The subtitle field is bound to the preference_summary id.
        this.preferenceSubtitle = rootView.findViewById(R.id.preference_summary);
        this.preferenceBadge = rootView.findViewById(R.id.preference_badge);
        this.preferenceCheckbox = rootView.findViewById(R.id.preference_checkbox);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PreferenceRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the parent only supplies layout params. Attaching is
        // then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.preference_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new PreferenceRowBinding((LinearLayout) root);
    }
}
