/*
 * Glide load callback: success with a resource and its DataSource, failure, plus a lock object.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceCallback {
    void onResourceReady(Resettable resource, DataSource dataSource);

    void onLoadFailed(GlideException exception);

    Object getLock();
}
