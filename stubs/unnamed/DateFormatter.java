// Stand-in for the date-formatting library that AppUtils.formatDate uses (not served): formats a
// DateValue with a pattern of letters y (year), m (month), d (day), H (hour 0-23), i (minute)
// and s (second), each as a zero-padded number; other characters are copied as they are. Uses the
// Gregorian calendar in the device's time zone.
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DateFormatter {
    private final String pattern;

    public DateFormatter(String pattern) {
        this.pattern = pattern;
    }

    public String format(DateValue date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getMillis());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case 'y':
                    out.append(String.format(Locale.ENGLISH, "%04d", calendar.get(Calendar.YEAR)));
                    break;
                case 'm':
                    out.append(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MONTH) + 1));
                    break;
                case 'd':
                    out.append(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
                    break;
                case 'H':
                    out.append(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY)));
                    break;
                case 'i':
                    out.append(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)));
                    break;
                case 's':
                    out.append(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.SECOND)));
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
