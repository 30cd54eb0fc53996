/*
 * Runs when the user confirms a delete. It passes the item's stored list position and backup file
 * to the presenter, which deletes the document and then removes the row or shows an error. The
 * dialog argument is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

final class DeleteItemAction extends Lambda implements Function1 {
    final BackupRestorePresenter presenter;
    final BackupItem item;

    DeleteItemAction(BackupRestorePresenter presenter, BackupItem item) {
        super(1);
        this.presenter = presenter;
        this.item = item;
    }

    public final void onDeleteConfirmed(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BackupRestorePresenter.invokeDeleteResult(presenter, item.getPosition(), item.getBackupFile());
    }

    @Override
    public Object invoke(Object arg) {
        onDeleteConfirmed((MaterialDialog) arg);
        return Unit.INSTANCE;
    }
}
