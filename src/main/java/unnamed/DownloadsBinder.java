package unnamed;

import android.os.Binder;

import com.dordario.ev.view.downloads.service.DownloadsService;

/**
 * What DownloadsService returns from onBind: gives the bound screen the service itself (same
 * process).
 */
public final class DownloadsBinder extends Binder {
    private final DownloadsService service;

    public DownloadsBinder(DownloadsService service) {
        this.service = service;
    }

    public final DownloadsService getService() {
        return this.service;
    }
}
