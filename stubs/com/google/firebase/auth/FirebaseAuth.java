// Stand-in for Firebase Authentication (FirebaseAuth), which is not served: keeps the calls the app
// makes, does nothing outside this process. Accounts live in this process only and are gone when
// it ends; no email is sent: the password-reset mails it would send are recorded instead.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Email-and-password accounts, by lower-case email. */
    private final Map<String, EmailAccount> emailAccounts = new HashMap<>();
    /** Google and Facebook users, by provider and token. */
    private final Map<String, FirebaseUser> providerUsers = new HashMap<>();
    private FirebaseUser currentUser;
    /** Addresses that a password-reset mail went to, oldest first. */
    private final List<String> passwordResetMails = new ArrayList<>();

    private static final class EmailAccount {
        String password;
        final FirebaseUser user;

        EmailAccount(String password, FirebaseUser user) {
            this.password = password;
            this.user = user;
        }
    }

    FirebaseAuth() {
    }

    /**
     * This stub needs no initialized FirebaseApp, while the real getInstance throws
     * IllegalStateException when the default app has not been set up.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseAuthException error = checkEmail(email);
        if (error == null) {
            error = checkNewPassword(password);
        }
        if (error == null && emailAccounts.containsKey(key(email))) {
            // Every failure here is a plain FirebaseAuthException with an error code; the real
            // library throws subclasses such as FirebaseAuthUserCollisionException or
            // FirebaseAuthWeakPasswordException, so catch blocks for those never match here.
            error = new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        if (error != null) {
            return Tasks.forException(error);
        }
        FirebaseUser user = new FirebaseUser(this, newUid(), email.trim(), EmailAuthProvider.PROVIDER_ID);
        emailAccounts.put(key(email), new EmailAccount(password, user));
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        EmailAccount account = findAccount(email, password);
        if (account == null) {
            return Tasks.forException(wrongEmailOrPassword(email));
        }
        return signedIn(account.user);
    }

    /** Signs in with an email, Google or Facebook credential. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential email = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(email.getEmail(), email.getPassword());
        }
        // Any non-empty token is accepted unchecked, and users are keyed by the token, so a fresh
        // token for the same account makes a new user; the real service verifies the token and
        // matches the provider's account.
        String token = credential.token();
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed."));
        }
        String key = credential.getProvider() + ":" + token;
        FirebaseUser user = providerUsers.get(key);
        if (user == null) {
            user = new FirebaseUser(this, newUid(), null, credential.getProvider());
            providerUsers.put(key, user);
        }
        return signedIn(user);
    }

    /** Succeeds for a known email (no email is sent); fails for an unknown one. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        FirebaseAuthException error = checkEmail(email);
        if (error == null && !emailAccounts.containsKey(key(email))) {
            error = new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier.");
        }
        if (error != null) {
            return Tasks.forException(error);
        }
        passwordResetMails.add(email.trim());
        return Tasks.forResult(null);
    }

    /** The addresses that password-reset mails went to (none is really sent). */
    public synchronized List<String> getSentPasswordResetMails() {
        return Collections.unmodifiableList(new ArrayList<>(passwordResetMails));
    }

    // Called by FirebaseUser.

    synchronized Exception reauthenticate(FirebaseUser user, AuthCredential credential) {
        // Only email credentials are checked here, and any other credential succeeds; the real
        // reauthenticate verifies the credential and fails with ERROR_USER_MISMATCH for another
        // user's account.
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential email = (EmailAuthCredential) credential;
            EmailAccount account = findAccount(email.getEmail(), email.getPassword());
            if (account == null || account.user != user) {
                return wrongEmailOrPassword(email.getEmail());
            }
        }
        return null;
    }

    /**
     * Unlike the real updatePassword and updateEmail, this stub requires no recent sign-in.
     */
    synchronized Exception updatePassword(FirebaseUser user, String password) {
        FirebaseAuthException error = checkNewPassword(password);
        if (error != null) {
            return error;
        }
        EmailAccount account = accountOf(user);
        if (account != null) {
            account.password = password;
        }
        return null;
    }

    synchronized Exception updateEmail(FirebaseUser user, String email) {
        FirebaseAuthException error = checkEmail(email);
        if (error != null) {
            return error;
        }
        EmailAccount holder = emailAccounts.get(key(email));
        if (holder != null && holder.user != user) {
            return new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        EmailAccount account = accountOf(user);
        if (account != null) {
            emailAccounts.remove(key(user.getEmail()));
            emailAccounts.put(key(email), account);
        }
        user.setEmail(email.trim());
        return null;
    }

    // Helpers.

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new SignInResult(user));
    }

    private EmailAccount findAccount(String email, String password) {
        if (email == null || password == null) {
            return null;
        }
        EmailAccount account = emailAccounts.get(key(email));
        return account != null && account.password.equals(password) ? account : null;
    }

    private EmailAccount accountOf(FirebaseUser user) {
        for (EmailAccount account : emailAccounts.values()) {
            if (account.user == user) {
                return account;
            }
        }
        return null;
    }

    private static FirebaseAuthException wrongEmailOrPassword(String email) {
        return new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthException checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return null;
    }

    private static FirebaseAuthException checkNewPassword(String password) {
        if (password == null || password.length() < 6) {
            return new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. Password should be at least 6 characters.");
        }
        return null;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static final class SignInResult implements AuthResult {
        private final FirebaseUser user;

        SignInResult(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
