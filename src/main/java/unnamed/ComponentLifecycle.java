/*
 * Contract for a component bound to a Context, binding and unbinding download items with a
 * callback, and being destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public interface ComponentLifecycle {
    void attach(Context context);

    void bind(DownloadItem item, Function0 callback);

    void unbind(DownloadItem item);

    void detach(DownloadItem item);

    void onDestroy();
}
