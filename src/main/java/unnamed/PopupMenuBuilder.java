/*
 * Collects items with addItem and builds a new modal ListPopupWindow over them on each show(). The
 * adapter draws every row in code as a TextView with the item's text appearance, title and
 * optional 20dp icon. On a click, the popup is dismissed before the listener runs, and both the
 * listener and the item are read at click time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.widget.TextViewCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup menu anchored to a view. Each item is a TextStyleBuilder2: its id is kept in
 * textSize, its title in text and its icon in font; textAppearance styles the row. Picking an
 * item dismisses the popup and hands the item to the listener.
 */
public final class PopupMenuBuilder {
    /**
     * Receives the picked item.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(TextStyleBuilder2 item);
    }

    private final Context context;
    /**
     * Every popup this builder shows uses this list, and click positions index into it.
     */
    private final List<TextStyleBuilder2> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public PopupMenuBuilder(Context context) {
        this.context = context;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final TextStyleBuilder2 addItem(int id, int titleRes) {
        return addItem(id, this.context.getString(titleRes));
    }

    /**
     * The item is returned so the caller can set its icon and text appearance before show().
     */
    public final TextStyleBuilder2 addItem(int id, String title) {
        TextStyleBuilder2 item = new TextStyleBuilder2();
        item.setTextSize(id);
        item.setText(title);
        this.items.add(item);
        return item;
    }

    public final void show(View anchor) {
        final ListPopupWindow popup = new ListPopupWindow(this.context);
        final float density = this.context.getResources().getDisplayMetrics().density;
        popup.setAnchorView(anchor);
        popup.setModal(true);
        // The popup is at least 200dp wide. For example, density 3.0 gives 600px, so a 450px
        // anchor still gets a 600px popup, while a 900px anchor gets a 900px one.
        popup.setContentWidth(Math.max(anchor.getWidth(), (int) (200 * density)));
        // Resource 0 is never inflated, because getView builds every row itself.
        popup.setAdapter(new ArrayAdapter<TextStyleBuilder2>(this.context, 0, this.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                TextStyleBuilder2 item = getItem(position);
                int padding = (int) (16 * density);
                row.setPadding(padding, padding, padding, padding);
                row.setCompoundDrawablePadding(padding);
                // The appearance is applied before the icon reads getCurrentTextColor, so the icon
                // takes the styled text colour.
                TextViewCompat.setTextAppearance(row, item.textAppearance);
                row.setText(item.getText());
                IconicsDrawable icon = null;
                if (item.getFont() != null) {
                    icon = new IconicsDrawable(getContext(), item.getFont());
                    IconicsDrawableExtensionsKt.setSizeDp(icon, 20);
                    IconicsDrawableExtensionsKt.setColorInt(icon, row.getCurrentTextColor());
                }
                // Passing a null icon clears any drawable left on a reused row.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                return row;
            }
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            OnItemSelectedListener current = this.listener;
            if (current != null) {
                current.onItemSelected(this.items.get(position));
            }
        });
        popup.show();
    }
}
