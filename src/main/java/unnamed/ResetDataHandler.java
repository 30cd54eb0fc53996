/*
 * Runs the data reset once the user confirms the reset dialog opened by
 * BackupRestorePresenter2.resetData. It updates the database session 0 with the chosen options,
 * then resets the word-progress preferences, shows a success message if the view still exists and
 * finally sends unlock statistics.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;

final class ResetDataHandler extends Lambda implements Function1 {
    final FragmentActivity activity;
    final BackupRestorePresenter2 presenter;

    ResetDataHandler(FragmentActivity fragmentActivity, BackupRestorePresenter2 backupRestorePresenter) {
        super(1);
        this.activity = fragmentActivity;
        this.presenter = backupRestorePresenter;
    }

    public final void onResetConfirmed(ResetOptions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppDatabase.Companion.getInstance(this.activity).updateSession(0, it);
        AppPreferences.INSTANCE.refreshRemainingWords();
        // -1 is stored as the last learned word id after the reset.
        AppPreferences.INSTANCE.setLastLearnedWordUniqueID(-1);
        final BackupView view = BackupRestorePresenter2.getView(this.presenter);
        if (view != null) {
            view.showSuccess(2131952501);
        }

        // Runs even when the view is gone, so statistics are sent after every confirmed reset.
        ContextExtensionsKt.sendUnlockStats(this.activity);
    }

    @Override
    public Object invoke(Object o) {
        onResetConfirmed((ResetOptions) o);
        return Unit.INSTANCE;
    }
}
