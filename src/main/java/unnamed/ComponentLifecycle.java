package unnamed;

import android.content.Context;

/**
 * Lifecycle hooks for a component that binds to DownloadItem instances.
 */
public interface ComponentLifecycle {
    void attach(Context context);

    void bind(DownloadItem item, NoArgFunction callback);

    void unbind(DownloadItem item);

    void detach(DownloadItem item);

    void onDestroy();
}
