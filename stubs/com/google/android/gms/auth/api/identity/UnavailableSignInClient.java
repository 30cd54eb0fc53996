// Stand-in part of Google Identity Services (play-services-auth), which is not served: the
// SignInClient that Identity hands out. There are no Google accounts or Play services here, so
// every request fails with an ApiException, as the real client does when sign-in can't be offered.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class UnavailableSignInClient implements SignInClient {
    /** CommonStatusCodes.CANCELED. */
    private static final int CANCELED = 16;
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    private static final int API_NOT_CONNECTED = 17;

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forException(new ApiException(new Status(CANCELED, "Cannot find a matching credential.")));
    }

    @Override
    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        return Tasks.forException(new ApiException(new Status(API_NOT_CONNECTED,
                "Google sign-in is not available on this device.")));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(new Status(CANCELED, "No sign-in credential in the result."));
    }
}
