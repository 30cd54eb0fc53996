/*
 * Holds an immutable snapshot of two DataCollectionState values, one for performance and one for
 * crashlytics, plus a session sampling rate. It provides value-based equality, hashing and a
 * readable string form. The constructor rejects null states, and it stores the rate exactly as
 * given, with no range check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
    private final DataCollectionState performance;
    private final DataCollectionState crashlytics;
    private final double sessionSamplingRate;

    /**
     * Throws NullPointerException through Intrinsics if either state is null. Any double is
     * accepted as the rate, including NaN or negative values.
     */
    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public final DataCollectionState getCrashlytics() {
        return this.crashlytics;
    }

    public final DataCollectionState getPerformance() {
        return this.performance;
    }

    public final double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataCollectionStatus)) {
            return false;
        } else {
            DataCollectionStatus status = (DataCollectionStatus) other;
            if (this.performance != status.performance) {
                return false;
            } else if (this.crashlytics != status.crashlytics) {
                return false;
            } else {
                // Double.compare counts two NaN rates as equal and treats 0.0 and -0.0 as
                // different, unlike the == operator.
                return Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int performanceHash = this.performance.hashCode();
        int crashlyticsHash = this.crashlytics.hashCode();
        // Combines the three hashes with multiplier 31. For example, performance hash 2,
        // crashlytics hash 3 and rate hash 4 give (2*31+3)*31+4 = 2019.
        return ((performanceHash * 31 + crashlyticsHash) * 31) + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
