/*
 * Receives the reset options chosen in the dialog opened from the item menu and starts a restore
 * of the item's backup file with them through the presenter. invoke casts its argument and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResetOptionsCallback extends Lambda implements Function1 {
    final BackupRestorePresenter presenter;
    final BackupItem item;

    ResetOptionsCallback(BackupRestorePresenter presenter, BackupItem item) {
        super(1);
        this.presenter = presenter;
        this.item = item;
    }

    public final void onResetOptionsSelected(ResetOptions resetOptions) {
        Intrinsics.checkNotNullParameter(resetOptions, "resetOptions");
        BackupRestorePresenter.invokeRestore(presenter, item.getBackupFile(), resetOptions);
    }

    @Override
    public Object invoke(Object arg) {
        onResetOptionsSelected((ResetOptions) arg);
        return Unit.INSTANCE;
    }
}
