// Stand-in for Firebase Authentication's FirebaseUser, which is not served: a user of the stand-in
// FirebaseAuth, kept in this process only. No email is sent, so the email is never verified.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String providerId;
    private String email;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String providerId) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public synchronized String getEmail() {
        return email;
    }

    synchronized void setEmail(String email) {
        this.email = email;
    }

    public synchronized String getDisplayName() {
        return displayName;
    }

    public synchronized Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getPhoneNumber() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    /** Succeeds without sending anything. */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    /**
     * Unlike the real reload, this fetches nothing, so the fields change only through calls made
     * in this process.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return done(auth.reauthenticate(this, credential));
    }

    public Task<Void> updatePassword(String password) {
        return done(auth.updatePassword(this, password));
    }

    public Task<Void> updateEmail(String email) {
        return done(auth.updateEmail(this, email));
    }

    /**
     * Only the display name is applied and photoUrl is never set, whereas the real request can
     * also change the photo URI.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (this) {
            if (request.getDisplayName() != null) {
                displayName = request.getDisplayName();
            }
        }
        return Tasks.forResult(null);
    }

    private static Task<Void> done(Exception error) {
        return error == null ? Tasks.forResult(null) : Tasks.forException(error);
    }
}
