/*
 * Lists each size in SIZES as a single-choice row labeled like "18 sp", with the current setting
 * checked. On confirm it stores the size of the selected row. A row's value is its index into
 * SIZES.
 */
package unnamed;

import android.content.Context;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Picks the text size of the word cards (AppSettings.fontSize, in sp). */
public final class FontSizeDialog {
    public static final FontSizeDialog INSTANCE = new FontSizeDialog();
    private static final int[] SIZES = {14, 16, 18, 20, 22, 24, 28};

    private FontSizeDialog() {
    }

    public void show(Context context) {
        int current = AppSettings.instance.getFontSize();
        List<SettingItem> items = new ArrayList<>();
        for (int i = 0; i < SIZES.length; i++) {
            // A stored size that is not in SIZES, such as 15, leaves no row checked.
            items.add(new SettingItem.SingleChoice(i, SIZES[i] + " sp", SIZES[i] == current));
        }
        DialogExtensionsKt.showListDialog(context, R.string.settings_font_size_title, items, it -> {
            // The selection is read back from the items themselves. Each selected item's size is
            // written, so the last selected one wins and no selection stores nothing.
            for (SettingItem item : items) {
                if (item.isSelected()) {
                    AppSettings.instance.setFontSize(SIZES[item.getValue()]);
                }
            }
            return Unit.INSTANCE;
        });
    }
}
