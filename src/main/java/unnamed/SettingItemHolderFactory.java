/*
 * Builds a row view for each settings view type: a radio button for the single-choice type and a
 * check box for any other value. Each row is padded and stretched to the list's width, then
 * wrapped in a SettingItemHolder.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes ItemAdapter's rows: a radio button for SettingItem.VIEW_TYPE_SINGLE_CHOICE, a check box
 * otherwise.
 */
public final class SettingItemHolderFactory {
    public static final SettingItemHolderFactory INSTANCE = new SettingItemHolderFactory();

    private SettingItemHolderFactory() {
    }

    public SettingItemHolder create(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CompoundButton button = viewType == SettingItem.VIEW_TYPE_SINGLE_CHOICE
                ? new RadioButton(context) : new CheckBox(context);
        // Converts 12 dp to pixels using the screen density, so density 2.0 gives 24 px; the cast
        // drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SettingItemHolder(button);
    }
}
