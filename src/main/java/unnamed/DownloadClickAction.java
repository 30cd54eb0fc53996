/*
 * Click action for a backup row's restore button, keeping the row index and presenter given at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadClickAction extends Lambda implements Function0 {
    final int index;
    final BackupSettingsPresenter presenter;

    public final void runAction() {
        // Row 0 starts an online restore; every other index starts an offline restore.
        if(this.index == 0) {
            this.presenter.restoreOnline();
        } else {
            this.presenter.restoreOffline();
        }

    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    DownloadClickAction(int index, BackupSettingsPresenter presenter) {
        super(0);
        this.index = index;
        this.presenter = presenter;
    }
}
