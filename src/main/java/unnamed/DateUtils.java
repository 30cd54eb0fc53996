package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Days from first to second (fractional; negative when second is earlier). */
    public static double daysBetween(Date first, Date second) {
        return (second.getTime() - first.getTime()) / 86400000.0;
    }

    /**
     * Short label of a review interval of days (2 and more): "in 5 days", "in 2 months", "in 1
     * year". english asks for the English wording, which is the only one here.
     */
    public static String intervalLabel(Context context, int days, boolean english) {
        if (days < 30) {
            return String.format(Locale.ENGLISH, "in %d days", days);
        }
        if (days < 365) {
            int months = Math.round(days / 30f);
            return String.format(Locale.ENGLISH, months == 1 ? "in %d month" : "in %d months", months);
        }
        int years = Math.round(days / 365f);
        return String.format(Locale.ENGLISH, years == 1 ? "in %d year" : "in %d years", years);
    }

    /** The start (00:00 local time) of date's day. */
    public static Date normalize(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
