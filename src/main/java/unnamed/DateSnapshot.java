/*
 * Holds an immutable month, day and year, turns them into a Calendar in the default locale, and
 * compares, equates and hashes snapshots by value. compareTo ranks by year, then month, then day,
 * and returns 0 exactly when equals would return true, since both check the same three fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DateSnapshot {
    private final int month;
    private final int day;
    private final int year;

    public DateSnapshot(int month, int day, int year) {
        this.month = month;
        this.day = day;
        this.year = year;
    }

    /**
     * Calendar.getInstance starts from the current moment; the three setters then apply year,
     * month and day in that order, and the values are passed through unchanged.
     */
    public final Calendar toCalendar() {
        int newMonth = this.month;
        int newDay = this.day;
        int newYear = this.year;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        CalendarUtils.setYear(calendar, newYear);
        CalendarUtils.setMonth(calendar, newMonth);
        CalendarUtils.setDayOfMonth(calendar, newDay);
        return calendar;
    }

    /**
     * Returns only -1, 0 or 1. Example: (month 4, day 9, year 10) against (month 4, day 2, year
     * 10): year and month tie and 9 is not below 2, so every -1 branch fails and the result is 1.
     * A null argument throws NullPointerException.
     */
    public final int compareTo(DateSnapshot other) {
        if (this.month == other.month && this.year == other.year &&
                day == other.day) {
            return 0;
        } else if (this.year < other.year) {
            return -1;
        } else if (this.year == other.year && this.month < other.month) {
            return -1;
        } else {
            return this.year == other.year && this.month == other.month &&
                    this.day < other.day ? -1 : 1;
        }
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DateSnapshot) {
                DateSnapshot other = (DateSnapshot) o;
                if (this.month == other.month && this.day == other.day &&
                        this.year == other.year) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: month 2, day 5, year 10 gives (2*31+5)*31+10 = 67*31+10 = 2087.
        return (this.month * 31 + this.day) * 31 + this.year;
    }

    @Override
    public String toString() {
        return "DateSnapshot(month=" + this.month + ", day=" + this.day + ", year=" +
                this.year + ")";
    }
}
