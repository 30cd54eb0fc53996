/*
 * Inflates row_backup_settings and looks up each of the row's views once, so the row's text,
 * buttons, automatic-backup checkbox and day toggles can be set through fields instead of repeated
 * lookups. Instances come only from inflate, which also decides whether the row joins its parent.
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
import com.dordario.ev.view.widgets.BackupToggleBtn;
import com.dordario.ev.view.widgets.CardViewButton;

/**
 * View binding of layout row_backup_settings (BackupSettingsAdapter): a backup row's title, its
 * description, backup and restore buttons, the automatic backup switch and its days.
 */
public final class BackupSettingsRowBinding implements ViewBinding {
    /**
     * The layout's root must be a LinearLayout, or the cast in inflate throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView rowBackupTitle;
    public final TextView rowBackupDescription;
    public final CardViewButton rowBackupCreateButton;
    public final CardViewButton rowBackupRestoreButton;
    public final CheckBox rowBackupAutoCheckbox;
    public final LinearLayout rowBackupAutoDaysLayout;
    public final BackupToggleBtn rowBackupDaySaturday;
    public final BackupToggleBtn rowBackupDaySunday;
    public final BackupToggleBtn rowBackupDayMonday;
    public final BackupToggleBtn rowBackupDayTuesday;
    public final BackupToggleBtn rowBackupDayWednesday;
    public final BackupToggleBtn rowBackupDayThursday;
    public final BackupToggleBtn rowBackupDayFriday;

    /**
     * Each lookup searches the inflated tree. A field is null when the layout lacks that id, and
     * an id on a view of another type throws ClassCastException here.
     */
    private BackupSettingsRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rowBackupTitle = rootView.findViewById(R.id.row_backup_title);
        this.rowBackupDescription = rootView.findViewById(R.id.row_backup_item_text);
        this.rowBackupCreateButton = rootView.findViewById(R.id.row_backup_backup_btn);
        this.rowBackupRestoreButton = rootView.findViewById(R.id.row_backup_restore_btn);
        this.rowBackupAutoCheckbox = rootView.findViewById(R.id.row_backup_auto_checkBox);
        this.rowBackupAutoDaysLayout = rootView.findViewById(R.id.row_backup_auto_days_layout);
        this.rowBackupDaySaturday = rootView.findViewById(R.id.row_backup_auto_saturday);
        this.rowBackupDaySunday = rootView.findViewById(R.id.row_backup_auto_sunday);
        this.rowBackupDayMonday = rootView.findViewById(R.id.row_backup_auto_monday);
        this.rowBackupDayTuesday = rootView.findViewById(R.id.row_backup_auto_tuesday);
        this.rowBackupDayWednesday = rootView.findViewById(R.id.row_backup_auto_wednesday);
        this.rowBackupDayThursday = rootView.findViewById(R.id.row_backup_auto_thursday);
        this.rowBackupDayFriday = rootView.findViewById(R.id.row_backup_auto_friday);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BackupSettingsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, not parent, while parent still
        // supplies the layout params. That root is what the constructor needs.
        View root = inflater.inflate(R.layout.row_backup_settings, parent, false);
        // Attaching is done by hand afterwards. With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return new BackupSettingsRowBinding((LinearLayout) root);
    }
}
