/*
 * Immutable request holding an ads SDK name and whether a topics observation should be recorded,
 * with value equality, hashing and a readable toString. The nested Builder starts with an empty
 * name and recording on, and build refuses to create a request until a non-empty name is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GetTopicsRequest {

    private final String adsSdkName;
    private final boolean shouldRecordObservation;

    public GetTopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final String getAdsSdkName() {
        return adsSdkName;
    }

    public final boolean getShouldRecordObservation() {
        return shouldRecordObservation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetTopicsRequest)) return false;
        GetTopicsRequest that = (GetTopicsRequest) o;
        // Intrinsics.areEqual compares the names null-safely, and both fields must match.
        return Intrinsics.areEqual(adsSdkName, that.adsSdkName) && shouldRecordObservation == that.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        // Combines the name hash and the boolean hash with factor 31, so equal requests hash
        // equally.
        int result = adsSdkName.hashCode();
        result = 31 * result + Boolean.hashCode(shouldRecordObservation);
        return result;
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation;
    }

    public static final class Builder {
        private String adsSdkName = "";
        /**
         * Recording stays on unless setShouldRecordObservation(false) is called.
         */
        private boolean shouldRecordObservation = true;

        public Builder() {
        }

        public final GetTopicsRequest build() {
            String adsSdkName = this.adsSdkName;
            // An empty name, including the default, throws IllegalStateException; for example new
            // Builder().build() fails until setAdsSdkName is given a non-empty string.
            if (adsSdkName.length() > 0) {
                return new GetTopicsRequest(adsSdkName, this.shouldRecordObservation);
            }
            throw new IllegalStateException("adsSdkName must be set".toString());
        }

        public final Builder setAdsSdkName(String adsSdkName) {
            this.adsSdkName = adsSdkName;
            return this;
        }

        public final Builder setShouldRecordObservation(boolean shouldRecordObservation) {
            this.shouldRecordObservation = shouldRecordObservation;
            return this;
        }
    }
}
