/*
 * Remote call for FIDO2 credential registration. accept obtains the service from the remote client
 * and passes it the creation options together with a FidoTaskCallback that wraps the client and
 * the given TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoRegisterExecutor implements ServiceCall {

    public final FidoClient client;
    public final PublicKeyCredentialCreationOptions options;


    public FidoRegisterExecutor(FidoClient client, PublicKeyCredentialCreationOptions options) {
        this.client = client;
        this.options = options;

    }

    @Override
    public final void accept(Object remoteClient, Object taskSource) {
         FidoClient fidoClient = this.client;
         PublicKeyCredentialCreationOptions creationOptions = this.options;
         ((zzs) ((zzp) remoteClient).getService()).zzc(new FidoTaskCallback(fidoClient, (TaskCompletionSource) taskSource), creationOptions);
    }
}
