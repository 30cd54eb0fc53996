package unnamed;

import java.lang.ref.WeakReference;

/** The backup screen's presenter (BackupRestorePresenter2) under the name BackupFragment uses. */
public final class BackupFragmentPresenter extends BackupRestorePresenter2 {
    public BackupFragmentPresenter(WeakReference viewWeakReference) {
        super(viewWeakReference);
    }
}
