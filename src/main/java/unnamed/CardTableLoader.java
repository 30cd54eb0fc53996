/*
 * Callable that imports the file at path when it holds a card_table table.
 * AppDatabase.upsertSession runs with the default ResetOptions, and on success the file is deleted
 * and the remaining words are refreshed. Each outcome is returned as a distinct int wrapped by
 * AppUtils.wrapEncryptedBody.
 */
package unnamed;

import android.content.Context;

import com.dordario.ev.util.preferences.AppPreferences;

import java.util.concurrent.Callable;

public final class CardTableLoader implements Callable {
    final String path;
    final Context context;

    public CardTableLoader(String str, Context context) {
        this.path = str;
        this.context = context;
    }

    @Override
    public final EncryptedBody call() {
        EncryptedBody wrapEncryptedBody;
        if (!LearningDbMapper.INSTANCE.tableExists(this.path, "card_table")) {
            wrapEncryptedBody = AppUtils.wrapEncryptedBody(2131951739);
        } else {
            ResetOptions options = ResetOptions.Companion.getDefault();
            if (AppDatabase.Companion.getInstance(this.context).upsertSession(this.path, options)) {
                // The file is deleted only after a successful upsert, so on failure it stays for
                // LibraryDownloader.loadLibrary to read.
                AppUtils.toFile(this.path).delete();
                AppPreferences.INSTANCE.refreshRemainingWords();
                wrapEncryptedBody = AppUtils.wrapEncryptedBody(2131951759);
            } else {
                wrapEncryptedBody = AppUtils.wrapEncryptedBody(2131951756);
            }
        }
        return wrapEncryptedBody;
    }
}
