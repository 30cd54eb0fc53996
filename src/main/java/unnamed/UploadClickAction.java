/*
 * Click action for a backup row's create button, keeping the row index and presenter given at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UploadClickAction extends Lambda implements Function0 {
    final int index;
    final BackupSettingsPresenter presenter;

    public final void runAction() {
        // Row 0 starts an online backup; every other index starts an offline backup.
        if(this.index == 0) {
            this.presenter.backupOnline();
        } else {
            this.presenter.backupOffline();
        }

    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    UploadClickAction(int index, BackupSettingsPresenter presenter) {
        super(0);
        this.index = index;
        this.presenter = presenter;
    }
}
