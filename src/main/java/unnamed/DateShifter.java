package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar arithmetic on dates.
 */
public final class DateShifter {

    private DateShifter() {
    }

    /** The date days calendar days after date (before it for negative days). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
