/*
 * Binds each VersionItem to a row_database_version row and forwards taps to the UpdateDatabaseView
 * passed in, which decides what to do with the chosen level. The list is kept by reference and not
 * copied, so changes to it show only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;

import java.util.List;

/**
 * The levels of the database-update screen. A tap hands the level to the view.
 */
public final class VersionListAdapter extends RecyclerView.Adapter<VersionListAdapter.VersionViewHolder> {
    private final List<VersionItem> items;
    private final UpdateDatabaseView view;

    public VersionListAdapter(List items, UpdateDatabaseView view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_database_version, parent, false);
        return new VersionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        VersionItem item = this.items.get(position);
        // -1, the VersionItem default, means no icon; the null drawable clears an icon left by a
        // recycled row.
        if (item.getIconResId() != -1) {
            holder.icon.setImageResource(item.getIconResId());
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(item.getTitle());
        // Set on each bind in both directions, since a recycled row may still show the previous
        // level's state.
        holder.incomplete.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this row's current item, so a recycled row never
        // reports the level it showed before.
        holder.itemView.setOnClickListener(v -> this.view.onItemSelected(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static final class VersionViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView incomplete;

        VersionViewHolder(View row) {
            super(row);
            this.icon = row.findViewById(R.id.icon);
            this.title = row.findViewById(R.id.title);
            this.incomplete = row.findViewById(R.id.message);
        }
    }
}
