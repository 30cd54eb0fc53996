package unnamed;

import android.content.Context;

/** Restores the signed-in user's online backup of the user database (LibraryDownloader). */
public interface LibraryLoader {
    void attach(Context context, LibraryCallback callback);

    void download();
}
