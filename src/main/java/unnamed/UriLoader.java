/*
 * Callable holding a Uri; call reads v15.l, runs o25.r(), then returns v15.p applied to the Uri.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzfuv;

import java.util.concurrent.Callable;

public final class UriLoader implements Callable {
    public final Uri uri;

    public UriLoader(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        zzfuv l = v15.l;
        o25.r();
        return v15.p(uri);
    }
}
