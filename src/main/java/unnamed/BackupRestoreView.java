/*
 * Declares what a backup screen view accepts: header and subtitle text, filter options, backup
 * items, and menu item clicks.
 */
package unnamed;

import android.view.MenuItem;

public interface BackupRestoreView extends Suspendable {

    public void setHeaderText(String header);

    public void setSubtitle(String subtitle);

    public void setFilterOptions(SortMode options);

    public void setBackupItems(NotificationEntry items);

    public boolean onMenuItemClicked(MenuItem item);
}
