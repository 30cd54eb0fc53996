package unnamed;

import com.liulishuo.okdownload.OkDownloadProvider;

/**
 * Hands out download hosts. The download library is set up on first use (OkHttp connections with
 * 45 s timeouts), with the application context that its provider received at start.
 */
public final class DownloadLibraryProvider {
    public static final DownloadLibraryProvider INSTANCE = new DownloadLibraryProvider();
    private boolean initialized;

    private DownloadLibraryProvider() {
    }

    public final synchronized DownloadTaskHost create(DownloadsListener listener) {
        if (!this.initialized && OkDownloadProvider.context != null) {
            DownloadTaskAdapter.companion.initialize(OkDownloadProvider.context);
            this.initialized = true;
        }
        return new DownloadTaskAdapter(listener);
    }
}
