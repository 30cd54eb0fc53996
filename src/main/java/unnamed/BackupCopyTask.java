/*
 * Copies the app's SQLite database file into a newly created document inside a user-chosen
 * document tree. BackupRestorePresenter2 wraps an instance in Completable.fromCallable and runs it
 * on the IO scheduler, so call() runs off the main thread. Any IOException thrown here reaches
 * that Completable's onError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import androidx.documentfile.provider.DocumentFile;
import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class BackupCopyTask implements Callable {
    private final DocumentFile backupFile;
    private final String fileName;
    private final BackupRestorePresenter2 presenter;

    public BackupCopyTask(DocumentFile backupFile, String str, BackupRestorePresenter2 presenter) {
        this.backupFile = backupFile;
        this.fileName = str;
        this.presenter = presenter;
    }

    @Override
    public Object call() throws IOException {
        copyDatabaseTo();
        return Unit.INSTANCE;
    }

    public final void copyDatabaseTo() throws IOException {
        // The document is created before the activity is checked, so when the activity is gone the
        // empty file stays and the method returns without copying or throwing.
        DocumentFile createdFile = this.backupFile.createFile("application/octet-stream", this.fileName);
        // If the file cannot be created, this throws, which sends the Completable to onError.
        if (createdFile == null) {
            throw new IOException("Could not create backup file");
        }
        Context context = BackupRestorePresenter2.requireActivity(this.presenter);
        if (context != null) {
            // Resolves the on-device path of the database named "cards_db"; the whole file is
            // streamed as raw bytes.
            File file = context.getDatabasePath("cards_db");
            Intrinsics.checkNotNullExpressionValue(file, "getDatabasePath(...)");
            // Try-with-resources closes both streams even when the copy throws, so the file handle
            // and the content-provider stream are released.
            try (FileInputStream inputStream = new FileInputStream(file);
                 OutputStream outputStream = context.getContentResolver().openOutputStream(createdFile.getUri())) {
                Intrinsics.checkNotNull(outputStream);
                // Copies through an 8192-byte buffer until end of input.
                ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
            }
        }
    }
}
