/*
 * Factory returning a new, empty BeginGetCredentialResponse.Builder from the Android credential
 * provider service API.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialResponse;

public abstract class CredentialResponses
{
    public static BeginGetCredentialResponse.Builder newBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
