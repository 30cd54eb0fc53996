package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Row of ItemAdapter: a radio button or check box (see SettingItemHolderFactory) showing one
 * SettingItem. A tap reports the row's position to the adapter, which updates the items and
 * redraws.
 */
public final class SettingItemHolder extends RecyclerView.ViewHolder {
    private final CompoundButton button;

    public SettingItemHolder(CompoundButton button) {
        super(button);
        this.button = button;
    }

    public void bind(SettingItem item, Function1 onClick) {
        button.setText(item.getTitle());
        button.setChecked(item.isSelected());
        button.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onClick.invoke(position);
            }
        });
    }
}
