/*
 * Play services API client for the API registered as "Fido.FIDO2_API", created from an Activity. d
 * submits a read call that runs a FidoRegisterExecutor with the given credential creation options
 * and returns its Task.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.g;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzo;
import com.google.android.gms.tasks.Task;

public class gs0 extends com.google.android.gms.common.api.b {
    private static final com.google.android.gms.common.api.a.g clientKey = new com.google.android.gms.common.api.a.g();
    private static final com.google.android.gms.common.api.a fido2Api;

    public gs0(Activity activity) {
        super(activity, fido2Api, com.google.android.gms.common.api.a.d.j, new StatusExceptionConverter());
    }

    public Task d(PublicKeyCredentialCreationOptions options) {
        return this.doRead(g.a().b(new FidoRegisterExecutor(this, options)).e(5407).a());
    }

    static {
        // Set in the static block, so fido2Api exists before any constructor passes it to the
        // superclass.
        fido2Api = new com.google.android.gms.common.api.a("Fido.FIDO2_API", new zzo(), clientKey);
    }
}
