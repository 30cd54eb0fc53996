/*
 * Holds an id, a type string and a bundle of candidate query data for a credential option, and its
 * companion turns raw values into a concrete option subclass. The companion's create checks all
 * three arguments for null before choosing a subclass by type.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.credentials.internal.FrameworkClassParsingException;

public abstract class CredentialOption {

    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String type;
    private final Bundle candidateQueryData;

    public CredentialOption(String id, String type, Bundle candidateQueryData) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(candidateQueryData, "candidateQueryData");
        this.id = id;
        this.type = type;
        this.candidateQueryData = candidateQueryData;
    }


    public static final class Companion {
        private Companion() {}

        /**
         * Only delegates to the private constructor; the static Companion field is built through
         * it with a null marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CredentialOption create(String id, String type, Bundle candidateQueryData) throws FrameworkClassParsingException {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(candidateQueryData, "candidateQueryData");
            // The type is compared against two fixed strings. The password type is parsed by
            // PasswordOption from the bundle and id. The public-key type is parsed by
            // PublicKeyOption. Any other type becomes a GenericOption holding the three values as
            // given.
            return Intrinsics.areEqual(type, "android.credentials.TYPE_PASSWORD_CREDENTIAL") ? PasswordOption.Companion.fromBundle(candidateQueryData, id) : Intrinsics.areEqual(type, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL") ? PublicKeyOption.Companion.fromBundle(candidateQueryData, id) : new GenericOption(id, type, candidateQueryData);
        }
    }
}
