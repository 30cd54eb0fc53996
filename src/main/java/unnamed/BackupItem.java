/*
 * Mutable holder for one backup row: its document file, the name and description the row shows,
 * and position, which BackupListAdapter matches to find the row after others are removed.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

/** One row of the offline backups list. position is the row's place when the list was read. */
public final class BackupItem {
    /**
     * Not changed when rows are removed, so it can differ from the item's current list index.
     */
    private int position;
    private DocumentFile backupFile;
    private String name;
    private String description;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DocumentFile getBackupFile() {
        return backupFile;
    }

    public void setBackupFile(DocumentFile backupFile) {
        this.backupFile = backupFile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
