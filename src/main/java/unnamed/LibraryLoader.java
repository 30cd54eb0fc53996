package unnamed;

import android.content.Context;

/** Restores the signed-in user's online backup of the user database (LibraryDownloader). */
public interface LibraryLoader {
    void attach(Context context, LibraryCallback callback);

    void download();

    /** The screen is gone. Nothing to free by default: the loader holds its screen weakly. */
    default void release() {
    }
}
