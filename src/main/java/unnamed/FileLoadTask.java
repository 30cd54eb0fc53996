/*
 * Holds the context, file name, request id and FileCache.Callback given at construction, for use
 * as a Runnable.
 */
package unnamed;

import android.content.Context;

public final class FileLoadTask implements Runnable {
    public final String fileName;

    public final Context context;

    public final FileCache.Callback callback;
    public final int requestId;

    public FileLoadTask(Context context, String fileName, FileRequest request, int requestId, FileCache.Callback callback) {
        this.context = context;
        this.fileName = fileName;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        throw null;
    }
}
