package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapter of the navigation drawer's list: entry rows and divider lines. A click on a row hands the
 * row's id to the click listener.
 */
public final class DrawerItemAdapter extends RecyclerView.Adapter<DrawerViewHolder> {
    private static final int TYPE_ENTRY = 0;
    private static final int TYPE_DIVIDER = 1;

    private final List<DrawerItem> items;
    private final Function1 clickListener;

    public DrawerItemAdapter(List<DrawerItem> items, Function1 clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Sets the badge of the entry with the given id and redraws its row; unknown ids are ignored.
     */
    public final void updateBadge(int itemId, int count) {
        for (int i = 0; i < items.size(); i++) {
            DrawerItem item = items.get(i);
            if (item.getId() == itemId && item instanceof DrawerItem.Entry) {
                ((DrawerItem.Entry) item).setBadgeCount(count);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof DrawerItem.Entry ? TYPE_ENTRY : TYPE_DIVIDER;
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ENTRY) {
            return new DrawerViewHolder.DrawerRowViewHolder(DrawerRowBinding.inflate(inflater, parent, false));
        }
        return new DrawerViewHolder.DrawerSpacerViewHolder(DrawerSpacerBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        holder.bindItem(items.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
