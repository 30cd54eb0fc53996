/*
 * Reads a DataStore preferences protobuf from a stream through the Companion's readFrom. A
 * malformed proto is turned into CorruptionException, so the caller gets DataStore's corruption
 * exception instead of a protobuf one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public abstract class PreferencesSerializer {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final PreferencesProto.PreferenceMap readFrom(InputStream input) throws CorruptionException {
            Intrinsics.checkNotNullParameter(input, "input");
            try {
                // Reads the whole stream as one PreferenceMap message.
                PreferencesProto.PreferenceMap preferenceMap = PreferencesProto.PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                // Only protobuf parse errors are wrapped; other exceptions are not caught here.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }

        /**
         * Kotlin constructor that takes a marker argument and forwards to the private one; the
         * marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
