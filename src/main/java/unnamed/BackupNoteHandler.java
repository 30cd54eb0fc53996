/*
 * Handles the text entered in the backup-note dialog. It builds a file name from today's date and
 * the note, then either reports a name clash or starts the backup.
 * BackupRestorePresenter2.askBackupNote passes an instance to the note dialog, which calls invoke
 * with the entered string. The saved tree URI from BackupUris is resolved on every call, so a
 * location changed since the dialog opened is used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.net.Uri;
import androidx.documentfile.provider.DocumentFile;
import kotlin.jvm.internal.StringCompanionObject;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

final class BackupNoteHandler extends Lambda implements Function1 {
    final FragmentActivity activity;
    final BackupRestorePresenter2 presenter;

    BackupNoteHandler(FragmentActivity fragmentActivity, BackupRestorePresenter2 backupRestorePresenter) {
        super(1);
        this.activity = fragmentActivity;
        this.presenter = backupRestorePresenter;
    }

    public final void onNoteEntered(String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        Uri backupUri = Uri.parse(BackupUris.getBackupLocation());
        // A null result, for example when the stored URI is not a tree URI, ends the flow silently
        // with no message.
        DocumentFile backupFile = DocumentFile.fromTreeUri(this.activity, backupUri);
        if (backupFile == null) {
            return;
        }
        Date currentTime = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(currentTime);
        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        // An empty note becomes "Manual", so a note-less backup is named
        // "backup-<yyyy-MM-dd>-Manual".
        Object[] args = { date, note.length() == 0 ? "Manual" : note };
        Locale locale = Locale.ENGLISH;
        String format = String.format(locale, "backup-%s-%s", Arrays.copyOf(args, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        String fileName = format;
        // An existing file with the same name blocks the backup and shows a dialog. A second
        // backup with the same note on the same day therefore needs a different note.
        if (backupFile.findFile(fileName) != null) {
            final BackupView view = BackupRestorePresenter2.getView(this.presenter);
            if (view != null) {
                DialogHelper2.DialogPresets.showDialog(view, 2131951738, null, 2, null);
                return;
            }
            return;
        }
        // Only reached when the name is free; hands off to the presenter, which shows progress and
        // runs BackupCopyTask.
        BackupRestorePresenter2.startBackup(this.presenter, backupFile, fileName);
    }

    @Override
    public Object invoke(Object o) {
        onNoteEntered((String) o);
        return Unit.INSTANCE;
    }
}
