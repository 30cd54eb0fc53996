/*
 * Inflates one backup row and looks up its two text views, the backup's name and its description,
 * directly in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/** View binding of layout backup_list_row (BackupListAdapter): a backup's name and description. */
public final class BackupListRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backupListRowText;
    public final TextView backupListRowNoteText;

    /**
     * The findViewById results are stored unchecked, so a layout without either id leaves that
     * field null.
     */
    private BackupListRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backupListRowText = rootView.findViewById(R.id.backup_list_row_text);
        this.backupListRowNoteText = rootView.findViewById(R.id.backup_list_row_note_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists; the root must be a LinearLayout for the cast, and
     * attachToParent true needs a non-null parent.
     */
    public static BackupListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.backup_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BackupListRowBinding((LinearLayout) root);
    }
}
