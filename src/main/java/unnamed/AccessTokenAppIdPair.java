/*
 * Pairs an optional access token string with a required application id as a serializable value
 * with value equality. The constructor stores the token as null whenever SdkUtility.isNullOrEmpty
 * reports it as such. Serialization writes a SerializedForm holding the two strings instead of
 * this object, and that form's readResolve rebuilds the pair through the same constructor, so the
 * token rule is applied again on read. equals and hashCode both use the token and the application
 * id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.AccessToken;

import java.io.Serializable;

public final class AccessTokenAppIdPair
implements Serializable {
    public static final AppIdPairCompanion Companion;
    private static final long serialVersionUID = 1L;
    private final String applicationId;
    private final String token;

    static {
        Companion = new AppIdPairCompanion(null);
    }

    public AccessTokenAppIdPair(String token, String applicationId) {
        Intrinsics.checkNotNullParameter((Object)applicationId, (String)"applicationId");
        this.applicationId = applicationId;
        // Storing null here lets equals and hashCode treat a missing token and an empty one as the
        // same pair.
        this.token = SdkUtility.isNullOrEmpty(token) ? null : token;
    }

    public AccessTokenAppIdPair(AccessToken accessToken) {
        // Takes the token from the value of l() on the AccessToken and the application id from
        // ExecutorsHolder.
        this(accessToken.l(), ExecutorsHolder.getApplicationId());
    }

    /**
     * Java serialization calls this and writes the returned SerializedForm in place of the pair.
     */
    private final Object writeReplace() {
        SerializedForm serializedForm = new SerializedForm(this.token, this.applicationId);
        return serializedForm;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public boolean equals(Object object) {
        boolean isPair = object instanceof AccessTokenAppIdPair;
        boolean result = false;
        if (!isPair) {
            return false;
        }
        SdkUtility utility = SdkUtility.INSTANCE;
        AccessTokenAppIdPair other = (AccessTokenAppIdPair)object;
        if (SdkUtility.areObjectsEqual(other.token, this.token) && SdkUtility.areObjectsEqual(other.applicationId, this.applicationId)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        String token = this.token;
        // A null token contributes 0, so a tokenless pair hashes to exactly
        // applicationId.hashCode(); otherwise the two hashes are XORed.
        int tokenHash = token == null ? 0 : token.hashCode();
        return tokenHash ^ this.applicationId.hashCode();
    }

    public static final class SerializedForm
    implements Serializable {
        public static final SerializedFormCompanion Companion;
        /**
         * This id must stay unchanged or streams written earlier can no longer be read back.
         */
        private static final long serialVersionUID = -2488473066578201069L;
        private final String token;
        private final String appId;

        static {
            Companion = new SerializedFormCompanion(null);
        }

        public SerializedForm(String token, String appId) {
            Intrinsics.checkNotNullParameter((Object)appId, (String)"appId");
            this.token = token;
            this.appId = appId;
        }

        /**
         * Java deserialization calls this and returns a real AccessTokenAppIdPair in place of the
         * form.
         */
        private final Object readResolve() {
            AccessTokenAppIdPair accessTokenAppIdPair = new AccessTokenAppIdPair(this.token, this.appId);
            return accessTokenAppIdPair;
        }

        public static final class SerializedFormCompanion {
            private SerializedFormCompanion() {
            }

            public SerializedFormCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class AppIdPairCompanion {
        private AppIdPairCompanion() {
        }

        public AppIdPairCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
