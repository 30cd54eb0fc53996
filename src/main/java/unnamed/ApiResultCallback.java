/*
 * Base class for API calls tied to ClientApi.API; setResult casts any incoming result to
 * ApiCallResult before passing it on, so a result of another type fails with ClassCastException.
 */
package unnamed;

public abstract class ApiResultCallback extends com.google.android.gms.common.api.internal.b {
    public ApiResultCallback(com.google.android.gms.common.api.c client) {
        super(ClientApi.API, client);
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((ApiCallResult) result);
    }
}
