/*
 * Shows a single-choice list of six day counts and saves the chosen one as the maximum review
 * interval.
 */
package unnamed;

import android.content.Context;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Picks the longest interval between two reviews of a word (AppSettings.maxReviewInterval, days). */
public final class MaxIntervalDialog {
    public static final MaxIntervalDialog INSTANCE = new MaxIntervalDialog();
    private static final int[] DAYS = {30, 60, 80, 120, 180, 365};

    private MaxIntervalDialog() {
    }

    public void show(Context context) {
        int current = AppSettings.instance.getMaxReviewInterval();
        List<SettingItem> items = new ArrayList<>();
        for (int i = 0; i < DAYS.length; i++) {
            // Each item's value is its index into DAYS, and it starts selected when its days equal
            // the stored setting; a stored value not in DAYS leaves nothing selected.
            items.add(new SettingItem.SingleChoice(i, context.getString(R.string.settings_max_interval_days, DAYS[i]), DAYS[i] == current));
        }
        DialogExtensionsKt.showListDialog(context, R.string.settings_max_interval_title, items, it -> {
            for (SettingItem item : items) {
                if (item.isSelected()) {
                    // Maps the index back to days, so picking the third item stores DAYS[2], which
                    // is 80.
                    AppSettings.instance.setMaxReviewInterval(DAYS[item.getValue()]);
                }
            }
            return Unit.INSTANCE;
        });
    }
}
