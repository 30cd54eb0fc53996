/*
 * Closeable wrapper whose close is passed on to the record store from getDelegate. The nested
 * factory takes a context and then builds a holder.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class ResourceHolder implements Closeable {
    abstract RecordStore getDelegate();

    abstract ComponentRuntime createState();

    @Override
    public void close() throws IOException {
        getDelegate().close();
    }

    interface ResourceFactory {
        ResourceFactory withContext(Context context);

        ResourceHolder build();
    }
}
