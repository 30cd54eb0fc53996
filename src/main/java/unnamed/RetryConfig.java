/*
 * Immutable, serializable set of retry settings. The constructor reads every value out of a
 * RetryConfigBuilder once, and the getters return those stored values, so later builder changes do
 * not reach an existing config.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class RetryConfig
implements Serializable,
EnabledFlag {
    private final boolean enabled;
    private final TimeUnit timeUnit;
    /**
     * Expressed in timeUnit; the two must be read together to get a duration.
     */
    private final long timeout;
    /**
     * Counts and delays are stored as given with no range check, so maxDelay is not forced to be
     * at least minDelay.
     */
    private final int maxRetries;
    private final int maxDelay;
    private final int minDelay;
    private final int batchSize;
    private final String label;
    private final boolean debug;
    private final boolean verbose;

    /**
     * Reads each builder getter exactly once, and keeps no reference to the builder afterwards.
     */
    public RetryConfig(RetryConfigBuilder builder) {
        NullChecks.checkNotNullParameter(builder, "arg0");
        this.enabled = builder.isEnabled();
        this.timeUnit = builder.getTimeUnit();
        this.timeout = builder.getTimeout();
        this.maxRetries = builder.getMaxRetries();
        this.maxDelay = builder.getMaxDelay();
        this.minDelay = builder.getMinDelay();
        this.batchSize = builder.getBatchSize();
        this.label = builder.getLabel();
        this.debug = builder.isDebug();
        this.verbose = builder.isVerbose();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final int getMinDelay() {
        return this.minDelay;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final TimeUnit getTimeUnit() {
        return this.timeUnit;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final int getMaxDelay() {
        return this.maxDelay;
    }
}
