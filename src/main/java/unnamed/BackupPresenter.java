package unnamed;

import android.net.Uri;
import android.view.MenuItem;

/** What the backup screen (BackupFragment) hands its presenter. */
public interface BackupPresenter extends FragmentPresenter {
    /** The folder the system picker returned for the offline backups; null when cancelled. */
    void onUriPicked(Uri uri);

    boolean onMenuItemSelected(MenuItem menuItem);

    /** True when the presenter took the result of this request. */
    boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
