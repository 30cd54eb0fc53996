// Stand-in for the date value of the date-formatting library that AppUtils.formatDate uses (not
// served): a point in time in milliseconds since the epoch.
package unnamed;

public final class DateValue {
    private final long millis;

    public DateValue(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
