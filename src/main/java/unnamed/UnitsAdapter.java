package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of a book's units list (UnitItem): the book's icon, "Unit n", the reading title, the
 * learning counts, a lock on closed units and a download button while the unit's sounds are
 * missing. A tap goes to the presenter, which checks the lock.
 */
public final class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.Holder> {
    private final List items;
    private final UnitsPresenter presenter;
    private final int iconResId;

    public UnitsAdapter(List items, UnitsPresenter presenter, int iconResId) {
        this.items = items;
        this.presenter = presenter;
        this.iconResId = iconResId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(UnitRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UnitItem item = (UnitItem) items.get(position);
        UnitRowBinding binding = holder.binding;
        binding.icon.setImageResource(iconResId);
        binding.title.setText(item.getTitle());
        binding.subtitle.setText(item.getPath());
        UnitLearningStatus status = item.getStatus();
        binding.counts.setText(status == null ? "" : binding.getRoot().getContext().getString(
                com.dordario.ev.R.string.unit_counts, status.getRemaining(), status.getLearning(), status.getLearned()));
        binding.lock.setVisibility(item.isUnlocked() ? View.GONE : View.VISIBLE);
        binding.download.setVisibility(item.isUnlocked() && !presenter.isWordDownloaded(item.getNumber()) ? View.VISIBLE : View.GONE);
        binding.download.setOnClickListener(v -> presenter.onAudioRequested(item.getNumber()));
        binding.getRoot().setOnClickListener(v -> presenter.onItemSelected(item.getNumber(), -1));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final UnitRowBinding binding;

        Holder(UnitRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
