/*
 * Request subclass that carries an optional body, an optional header map and a ResponseListener. A
 * delivered object reaches zzo, which casts it to String and hands it to zzz. zzz notifies the
 * listener and then passes the same string on to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzasj;

import java.util.Collections;
import java.util.Map;

final class BodyRequest extends zzasj {
    final byte[] body;
    final Map headers;
    final ResponseListener listener;
    
    BodyRequest(final RequestSource source, final int method, final String url, final zzarj successListener, final zzari errorListener, final byte[] body, final Map headers, final ResponseListener listener) {
        super(method, url, successListener, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }
    
    @Override
    public final Map zzl() {
        final Map headers = this.headers;
        Map empty;
        if (headers == null) {
            empty = Collections.emptyMap();
        }
        else {
            empty = headers;
        }
        return empty;
    }
    
    @Override
    protected final void zzo(final Object o) {
        // A non-String object here fails the cast with ClassCastException before any listener
        // runs.
        this.zzz((String)o);
    }
    
    @Override
    public final byte[] zzx() {
        final byte[] body = this.body;
        byte[] array;
        if (body == null) {
            array = null;
        }
        else {
            array = body;
        }
        return array;
    }
    
    @Override
    protected final void zzz(final String nextItem) {
        // The listener sees the response before the superclass's own handling runs.
        this.listener.onResponse(nextItem);
        super.zzz(nextItem);
    }
}
