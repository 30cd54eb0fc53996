// Stand-in for Google Identity Services' SignInClient (play-services-auth), which is not served:
// One Tap and Google sign-in requests.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {
    Task<BeginSignInResult> beginSignIn(BeginSignInRequest request);

    Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request);

    SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException;
}
