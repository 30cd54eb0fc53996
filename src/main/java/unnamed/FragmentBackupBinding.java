/*
 * Inflates fragment_backup and looks up its list and its progress view with findViewById in the
 * constructor. Unlike the bind-based bindings, nothing checks for a missing view. The root must be
 * a FrameLayout because inflate casts it.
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

/** View binding of layout fragment_backup (BackupFragment): the online and offline rows. */
public final class FragmentBackupBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressView progressView;

    private FragmentBackupBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Both views are found by id below the root. findViewById gives null for an id it cannot
        // find.
        this.recyclerView = rootView.findViewById(R.id.backup_recycler_view);
        this.progressView = rootView.findViewById(R.id.backup_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backup, parent, false);
        // The layout is inflated detached and then added, so getRoot returns the layout's own root
        // either way. attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBackupBinding((FrameLayout) root);
    }
}
