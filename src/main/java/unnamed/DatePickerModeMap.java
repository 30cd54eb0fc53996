/*
 * Maps each DatePickerLayoutManager.Mode ordinal to a switch case number: CALENDAR to 1,
 * MONTH_LIST to 2 and YEAR_LIST to 3.
 */
package unnamed;

import com.afollestad.date.managers.DatePickerLayoutManager;

public abstract class DatePickerModeMap {
    /**
     * The array is sized to the enum's value count, so any mode not set in the static block keeps
     * 0.
     */
    public static final int[] $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode = new int[DatePickerLayoutManager.Mode.values().length];

    static {
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.CALENDAR.ordinal()] = 1;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.MONTH_LIST.ordinal()] = 2;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.YEAR_LIST.ordinal()] = 3;
    }
}
