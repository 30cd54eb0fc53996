package unnamed;

/**
 * Rounding of day counts.
 */
public final class Rounding {

    private Rounding() {
    }

    /** To the nearest whole number, halves up. */
    public static int round(double value) {
        return (int) Math.round(value);
    }
}
