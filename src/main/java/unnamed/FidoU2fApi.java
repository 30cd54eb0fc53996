/*
 * Static holder for the U2F client key, Api descriptor and options, all built once when the class
 * loads. getClient returns a new FidoU2fClient for the given activity on every call.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoU2fApi {
    public static final Api.ClientKey clientKey;
    public static final Api u2fApi;
    public static final zzaa u2fOptions;

    static {
        Api.ClientKey key = new Api.ClientKey();
        clientKey = key;
        u2fApi = new Api("Fido.U2F_ZERO_PARTY_API", new zzab(), key);
        u2fOptions = new zzaa();
    }

    public static FidoU2fClient getClient(Activity activity) {
        return new FidoU2fClient(activity);
    }
}
