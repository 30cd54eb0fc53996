/*
 * Holds one account as a plain Serializable bean whose string fields start as "" and are kept
 * non-null by every setter and getter through orEmpty. Gson maps each field to its snake_case JSON
 * key, and getEncryptedData hands the whole object to AppUtils.encryptJson. A Firebase sign-in
 * builds the first profile through Companion.fromFirebaseUser, and the setters fill in tokens,
 * session and device data afterwards. equals and hashCode use only some of the fields, so profiles
 * that differ only in idToken, session, password, device data or login flags still compare equal.
 */
package unnamed;

import android.net.Uri;

import com.chibatching.kotpref.StaticContextProvider;

import com.google.firebase.auth.FirebaseUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user (AppSecurePreferences.userInfo, kept encrypted): account ids and tokens from
 * the sign-in and the server, profile data, the way of signing in, and the device the account was
 * stored on. A new profile (empty token) means nobody is signed in.
 */
public final class UserProfile implements Serializable {
    /**
     * Single holder of the factory method, reached as UserProfile.Companion.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("uid")
    @Expose
    private String uid = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("email")
    @Expose
    private String email = "";
    @SerializedName("phone")
    @Expose
    private String phone = "";
    @SerializedName("avatar")
    @Expose
    private String avatar = "";
    @SerializedName("token")
    @Expose
    private String token = "";
    @SerializedName("id_token")
    @Expose
    private String idToken = "";
    @SerializedName("session_id")
    @Expose
    private String sessionId = "";
    @SerializedName("password")
    @Expose
    private String password = "";
    @SerializedName("device_id")
    @Expose
    private String deviceId = "";
    @SerializedName("cipher_key")
    @Expose
    private String cipherKey = "";
    @SerializedName("serial")
    @Expose
    private String serial = "";
    @SerializedName("google_login")
    @Expose
    private boolean googleLogin;
    @SerializedName("facebook_login")
    @Expose
    private boolean facebookLogin;
    @SerializedName("verified")
    @Expose
    private boolean verified;
    @SerializedName("flag")
    @Expose
    private boolean flag;

    /**
     * Maps null to ""; getters apply it as well as setters because Gson can write a JSON null
     * straight into a field without calling a setter.
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    public final String getUserId() {
        return orEmpty(uid);
    }

    /**
     * Alias of getUserId, kept in step by delegating to it.
     */
    public final String getUid() {
        return getUserId();
    }

    /**
     * Writes uid, the field behind getUserId, getUid and getClientId.
     */
    public final void setId(String uid) {
        this.uid = orEmpty(uid);
    }

    public final String getName() {
        return orEmpty(name);
    }

    public final void setName(String name) {
        this.name = orEmpty(name);
    }

    public final String getEmail() {
        return orEmpty(email);
    }

    public final void setEmail(String email) {
        this.email = orEmpty(email);
    }

    public final String getPhone() {
        return orEmpty(phone);
    }

    public final void setPhone(String phone) {
        this.phone = orEmpty(phone);
    }

    public final String getPictureUrl() {
        return orEmpty(avatar);
    }

    public final void setAvatar(String avatar) {
        this.avatar = orEmpty(avatar);
    }

    /** The server's access token; empty while nobody is signed in. */
    public final String getToken() {
        return orEmpty(token);
    }

    public final void setToken(String token) {
        this.token = orEmpty(token);
    }

    public final String getIdToken() {
        return orEmpty(idToken);
    }

    public final void setIdToken(String idToken) {
        this.idToken = orEmpty(idToken);
    }

    public final String getSessionId() {
        return orEmpty(sessionId);
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = orEmpty(sessionId);
    }

    public final String getPassword() {
        return orEmpty(password);
    }

    public final void setPassword(String password) {
        this.password = orEmpty(password);
    }

    /** The device the account was stored on (UserHashUtils.hash of that device). */
    public final String getDeviceId() {
        return orEmpty(deviceId);
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = orEmpty(deviceId);
    }

    /** The device id stored with the account, or null when none is stored. */
    public final String getDevice() {
        // An empty deviceId is reported as null, so callers can tell no stored device from a
        // stored one; for example "" gives null and "ab12" gives "ab12".
        return getDeviceId().isEmpty() ? null : getDeviceId();
    }

    public final String getDefaultDeviceId() {
        // Hashes this device's id afresh on each call through the static application context; the
        // result is not stored in the profile and can differ from getDeviceId.
        return UserHashUtils.hash(StaticContextProvider.INSTANCE.getApplicationContext());
    }

    public final String getCipherKey() {
        return orEmpty(cipherKey);
    }

    public final void setCipherKey(String cipherKey) {
        this.cipherKey = orEmpty(cipherKey);
    }

    public final String getSerial() {
        return orEmpty(serial);
    }

    public final void setSerial(String serial) {
        this.serial = orEmpty(serial);
    }

    public final boolean isGoogleLogin() {
        return googleLogin;
    }

    public final void setGoogleLogin(boolean googleLogin) {
        this.googleLogin = googleLogin;
    }

    public final boolean isFacebookLogin() {
        return facebookLogin;
    }

    public final void setFacebookLogin(boolean facebookLogin) {
        this.facebookLogin = facebookLogin;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        // Also false for null, since instanceof fails on null.
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile that = (UserProfile) other;
        // Compares uid, name, email, avatar, token and verified only; because the getters turn
        // null into "", a null field equals an empty one.
        return getUserId().equals(that.getUserId()) && getName().equals(that.getName()) && getEmail().equals(that.getEmail())
                && getPictureUrl().equals(that.getPictureUrl()) && getToken().equals(that.getToken()) && verified == that.verified;
    }

    @Override
    public int hashCode() {
        // Built from uid and email, both of which equals compares, so equal profiles always hash
        // alike; uid "a" and email "b" hash the string "a|b".
        return (getUserId() + '|' + getEmail()).hashCode();
    }

    /** The server's access token of the signed-in account (same as getToken). */
    public final String getAccessToken() {
        return getToken();
    }

    /** The id the server echoes in its answer to an account event (ua): the account's uid. */
    public final String getClientId() {
        return getUserId();
    }

    /** The profile as an account event (ua) sends it: JSON encrypted with the app's Crypto. */
    public final String getEncryptedData() {
        return AppUtils.encryptJson(this);
    }

    /**
     * Factory for profiles built from a sign-in provider's user object.
     */
    public static final class Companion {
        private Companion() {
        }

        /** The profile data of a Firebase user (no tokens yet). */
        public final UserProfile fromFirebaseUser(FirebaseUser user) {
            UserProfile profile = new UserProfile();
            // Each setter turns a null from Firebase, such as a missing display name or phone
            // number, into "".
            profile.setId(user.getUid());
            profile.setName(user.getDisplayName());
            profile.setEmail(user.getEmail());
            profile.setPhone(user.getPhoneNumber());
            Uri photo = user.getPhotoUrl();
            // getPhotoUrl is null when the user has no photo; the avatar then stays "".
            profile.setAvatar(photo != null ? photo.toString() : "");
            // The login flags stay false and the token fields stay "" until they are set with
            // their setters.
            profile.setVerified(user.isEmailVerified());
            return profile;
        }
    }
}
