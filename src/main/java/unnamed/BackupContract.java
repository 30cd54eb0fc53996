package unnamed;

import android.view.View;

/** The presenter of the offline backups list (BackupFilesFragment, BackupListAdapter). */
public interface BackupContract extends FragmentPresenter {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** A row was tapped: offers restore, rename and delete for it. */
    void showItemMenu(BackupItem item, View itemView);

    /** The fragment's name for onRequestPermissionsResult. */
    default boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
