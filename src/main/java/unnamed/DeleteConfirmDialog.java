/*
 * Configures the delete confirmation dialog that the presenter passes to showConfirm. It adds a
 * negative button with no action and a positive button that runs a DeleteItemAction for the same
 * presenter and item. invoke casts its argument to a MaterialDialog, builds on it, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

final class DeleteConfirmDialog extends Lambda implements Function1 {
    final BackupRestorePresenter presenter;
    final BackupItem item;

    DeleteConfirmDialog(BackupRestorePresenter presenter, BackupItem item) {
        super(1);
        this.presenter = presenter;
        this.item = item;
    }

    public final void buildDialog(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
        dialog.negativeButton(2131951676, null, null);
        dialog.positiveButton(2131951689, null, new DeleteItemAction(presenter, item));
    }

    @Override
    public Object invoke(Object arg) {
        buildDialog((MaterialDialog) arg);
        return Unit.INSTANCE;
    }
}
