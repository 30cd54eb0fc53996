/*
 * Receives the name typed in the rename dialog and asks the presenter to rename the item's backup
 * file. It passes the item's position so the adapter row can be updated if the rename succeeds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RenameBackupCallback extends Lambda implements Function1 {
    final BackupRestorePresenter presenter;
    final BackupItem item;

    RenameBackupCallback(BackupRestorePresenter presenter, BackupItem item) {
        super(1);
        this.presenter = presenter;
        this.item = item;
    }

    public final void onNameEntered(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BackupRestorePresenter.invokeRenameItem(presenter, it, item.getBackupFile(), item.getPosition());
    }

    @Override
    public Object invoke(Object arg) {
        onNameEntered((String) arg);
        return Unit.INSTANCE;
    }
}
