package unnamed;

import android.os.Bundle;

import androidx.credentials.internal.FrameworkClassParsingException;

public abstract class CredentialOption {

    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String type;
    private final Bundle candidateQueryData;

    /**
     * Id, type and candidate query data are stored exactly as given.
     */
    public CredentialOption(String id, String type, Bundle candidateQueryData) {
        Intrinsics.g(id, "id");
        Intrinsics.g(type, "type");
        Intrinsics.g(candidateQueryData, "candidateQueryData");
        this.id = id;
        this.type = type;
        this.candidateQueryData = candidateQueryData;
    }


    public static final class Companion {
        private Companion() {}

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Declared to throw FrameworkClassParsingException, which comes from the password or
         * public-key bundle parsing.
         */
        public final CredentialOption create(String id, String type, Bundle candidateQueryData) throws FrameworkClassParsingException {
            Intrinsics.g(id, "id");
            Intrinsics.g(type, "type");
            Intrinsics.g(candidateQueryData, "candidateQueryData");
            // The password type is checked first, then the public-key type. Any other type becomes
            // a GenericOption holding the id, type and bundle unchanged.
            return Intrinsics.b(type, "android.credentials.TYPE_PASSWORD_CREDENTIAL") ? PasswordOption.Companion.fromBundle(candidateQueryData, id) : Intrinsics.b(type, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL") ? PublicKeyOption.Companion.fromBundle(candidateQueryData, id) : new GenericOption(id, type, candidateQueryData);
        }
    }
}
