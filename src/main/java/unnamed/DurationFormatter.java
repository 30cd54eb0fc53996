/*
 * Formats a millisecond duration as a compact signed string such as +1d1h1m1s5ms and prints it to
 * a PrintWriter. Every public print method goes through printDurationPadded. That method holds a
 * class-wide lock while formatDuration writes into one shared static char buffer and the result is
 * copied into a String, so concurrent callers do not share buffer contents. With a nonzero padding
 * width, countWidth predicts how many characters appendUnit will write for each field, so the text
 * can be right-aligned with leading spaces.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class DurationFormatter {
    private static final Object lock = new Object();
    private static char[] buffer = new char[24];

    /**
     * Returns the characters appendUnit writes for one field: base counts the unit suffix (1 for a
     * letter, 2 for ms), plus one to three digits, or 0 for an unpadded zero field.
     */
    private static int countWidth(int value, int base, boolean pad, int padding) {
        if (value > 99 || (pad && padding >= 3)) {
            return base + 3;
        }
        if (value > 9 || (pad && padding >= 2)) {
            return base + 2;
        }
        if (pad || value > 0) {
            return base + 1;
        }
        return 0;
    }

    public static void printDurationSince(long timestamp, long origin, PrintWriter writer) {
        // A timestamp of 0 prints -- instead of a duration; otherwise the elapsed time timestamp -
        // origin is printed.
        if (timestamp == 0) {
            writer.print("--");
        } else {
            printDurationPadded(timestamp - origin, writer, 0);
        }
    }

    public static void printDuration(long duration, PrintWriter writer) {
        printDurationPadded(duration, writer, 0);
    }

    public static void printDurationPadded(long duration, PrintWriter writer, int padding) {
        synchronized (lock) {
            int length = formatDuration(duration, padding);
            writer.print(new String(buffer, 0, length));
        }
    }

    private static int formatDuration(long duration, int padding) {
        int h;
        int m;
        int s;
        int ms;
        int pos;
        int sign;
        // The buffer only grows to fit the padding width and is kept for later calls.
        if (buffer.length < padding) {
            buffer = new char[padding];
        }
        char[] buf = buffer;
        // Zero prints as a right-aligned 0 with no sign or unit, e.g. padding 3 gives two spaces
        // and then 0.
        if (duration == 0) {
            pos = 0;
            int space = padding - 1;
            while (pos < space) {
                buf[pos++] = ' ';
            }
            buf[pos] = '0';
            return pos + 1;
        }
        if (duration > 0) {
            sign = 43;
        } else {
            sign = 45;
            duration = -duration;
        }
        // For 90061005 ms: ms2 is 5 and secondsRaw is 90061. That gives h 1 day (3661 left), m 1
        // hour (61 left), s 1 minute and ms 1 second.
        int ms2 = (int) (duration % 1000L);
        int secondsRaw = (int) Math.floor(duration / 1000L);
        if (secondsRaw > 86400) {
            h = secondsRaw / 86400;
            secondsRaw -= 86400 * h;
        } else {
            h = 0;
        }
        if (secondsRaw > 3600) {
            m = secondsRaw / 3600;
            secondsRaw -= m * 3600;
        } else {
            m = 0;
        }
        if (secondsRaw > 60) {
            s = secondsRaw / 60;
            ms = secondsRaw - s * 60;
        } else {
            s = 0;
            ms = secondsRaw;
        }
        if (padding != 0) {
            int width = countWidth(h, 1, false, 0);
            int width2 = countWidth(m, 1, width > 0, 2) + width;
            int width3 = countWidth(s, 1, width2 > 0, 2) + width2;
            int width4 = countWidth(ms, 1, width3 > 0, 2) + width3;
            // Milliseconds use a two-character suffix and three digits after any earlier field;
            // the final +1 counts the sign.
            int width5 = countWidth(ms2, 2, true, width4 > 0 ? 3 : 0) + width4 + 1;
            pos = 0;
            int i = width5;
            while (i < padding) {
                buf[pos] = ' ';
                i++;
                pos++;
            }
        } else {
            pos = 0;
        }
        int start = pos + 1;
        buf[pos] = (char) sign;
        // Days appear only when nonzero, and each later field is forced once something precedes
        // it. Unpadded, 90061005 ms gives +1d1h1m1s5ms; padded, it gives +1d01h01m01s005ms.
        int pos3 = appendUnit(buf, h, 'd', start, false, 0);
        int pos4 = appendUnit(buf, m, 'h', pos3, pos3 != start, padding != 0 ? 2 : 0);
        int pos5 = appendUnit(buf, s, 'm', pos4, pos4 != start, padding != 0 ? 2 : 0);
        int pos6 = appendUnit(buf, ms, 's', pos5, pos5 != start, padding != 0 ? 2 : 0);
        int pos7 = appendUnit(buf, ms2, 'm', pos6, true, (padding == 0 || pos6 == start) ? 0 : 3);
        buf[pos7] = 's';
        return pos7 + 1;
    }

    /**
     * A zero field is skipped unless pad is set; padding 3 or 2 forces the hundreds or tens digit,
     * and each digit is written as '0' plus its value.
     */
    private static int appendUnit(char[] buffer, int value, char unit, int pos, boolean pad, int padding) {
        if (!pad && value <= 0) {
            return pos;
        }
        int start = pos;
        if ((pad && padding >= 3) || value > 99) {
            int hundreds = value / 100;
            buffer[pos] = (char) (hundreds + 48);
            pos++;
            value -= hundreds * 100;
        }
        // start != pos forces a tens digit after a hundreds digit, so 105 prints as 105 rather
        // than 15.
        if ((pad && padding >= 2) || value > 9 || start != pos) {
            int tens = value / 10;
            buffer[pos] = (char) (tens + 48);
            pos++;
            value -= tens * 10;
        }
        buffer[pos] = (char) (value + 48);
        buffer[pos + 1] = unit;
        return pos + 2;
    }
}
