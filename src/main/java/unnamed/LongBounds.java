/*
 * Immutable pair of long minimum and maximum values built through a Builder whose setters chain.
 * Both bounds default to zero, and build stores them as given without comparing them, so a minimum
 * above the maximum is kept as is.
 */
package unnamed;

public final class LongBounds {
    /**
     * Instance with both bounds at zero, built at class initialization.
     */
    private static final LongBounds DEFAULT = newBuilder().build();
    private final long maxValue;
    private final long minValue;

    public static final class Builder {
        private long maxValue = 0;
        private long minValue = 0;

        /**
         * Package-private, so code outside the package gets builders only through newBuilder.
         */
        Builder() {
        }

        public LongBounds build() {
            return new LongBounds(this.minValue, this.maxValue);
        }

        public Builder setMaxValue(long maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setMinValue(long minValue) {
            this.minValue = minValue;
            return this;
        }
    }

    LongBounds(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getMaxValue() {
        return this.maxValue;
    }

    public long getMinValue() {
        return this.minValue;
    }
}
