/*
 * RecyclerView adapter over a list of SettingItem that also manages their selection. Each bound
 * holder gets a function reference back to onListItemClicked, which updates selection flags in the
 * shared list and then redraws every row. View types come from each item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<SettingItemHolder> {
    private final List<SettingItem> items;

    public ItemAdapter(List<SettingItem> list) {
        Intrinsics.checkNotNullParameter(list, "itemList");
        this.items = list;
    }

    /**
     * Static bridge that ItemAdapter$onBindViewHolder$1 uses to call the private click handler.
     */
    public static final void access$onListItemClicked(ItemAdapter itemAdapter, int i) {
        itemAdapter.onListItemClicked(i);
    }

    private final void onListItemClicked(int i) {
        SettingItem settingItem = this.items.get(i);
        List<SettingItem> list = this.items;
        // A single-choice click selects every item whose getIndex equals the clicked position and
        // deselects all others. For example, clicking position 2 leaves only the item with index 2
        // selected.
        if (settingItem instanceof SettingItem.SingleChoice) {
            for (SettingItem settingItem2 : list) {
                settingItem2.setSelected(settingItem2.getIndex() == i);
            }
        } else {
            // Any other kind of item toggles only itself: a selected item becomes unselected, and
            // an unselected one becomes selected.
            this.items.get(i).setSelected(!settingItem.isSelected());
        }
        // A full refresh is used because a single-choice click can change every row.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int i) {
        return this.items.get(i).getViewType();
    }

    /**
     * Returns the live list, so callers read the current selection state.
     */
    public final List<SettingItem> getItems() {
        return this.items;
    }

    public void onBindViewHolder(SettingItemHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(i), new ItemAdapter$onBindViewHolder$1(this));
    }

    public SettingItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return SettingItemHolderFactory.INSTANCE.create(viewGroup, i);
    }
}
