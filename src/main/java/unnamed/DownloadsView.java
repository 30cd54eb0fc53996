package unnamed;

import android.content.ServiceConnection;

/**
 * The downloads screen as DownloadsPresenterImpl sees it: messages through DialogHelper2 and
 * unbinding from the downloads service.
 */
public interface DownloadsView extends DialogHelper2 {
    /**
     * Unbinds the connection; a connection that is not bound is ignored.
     */
    void unbindFromService(ServiceConnection serviceConnection);
}
