/*
 * Shows a copy of the download items as rows with an icon, the book title, a state text and a
 * state icon. A row tap sends the row's current adapter position to the presenter's
 * setButtonBackground. Each of the three subclasses shown, Available, Downloading and Downloaded,
 * supplies its own state text and icon, and only Downloading puts the progress bar into
 * indeterminate mode. setItems replaces the whole copy and redraws every row, so the presenter
 * changes its own list and then passes it again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * The six books of the books download screen (rows of download_row.xml); a tap on a row asks the
 * presenter to download that book.
 */
public final class BooksDownloadAdapter extends RecyclerView.Adapter<BooksDownloadAdapter.Holder> {
    /**
     * Holds a copy rather than the caller's list, so changes to the presenter's list appear only
     * after setItems.
     */
    private final List<DownloadItem> items = new ArrayList<>();
    private final ExerciseQuestionView presenter;

    public BooksDownloadAdapter(List<DownloadItem> items, ExerciseQuestionView presenter) {
        this.items.addAll(items);
        this.presenter = presenter;
    }

    public final void setItems(List<DownloadItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Redraws every row, because no per-row change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DownloadRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DownloadItem item = items.get(position);
        DownloadRowBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        binding.image.setImageResource(item.getIconResId());
        binding.status.setText(item.getTitle());
        binding.title.setText(item.getStateRes());
        // Cleared on every bind so a recycled row shows no text left from an earlier item.
        binding.subTitle.setText("");
        // Also turns indeterminate mode off again when a recycled row is bound to an item in any
        // other state.
        binding.progress.setIndeterminateMode(item instanceof DownloadItem.Downloading);
        binding.icon.setIcon(ImageUtilsKt.newIconBuilder(context, item.getStateIcon()));
        // The position is read at tap time rather than captured at bind, so it stays correct after
        // rows move; it is -1 (RecyclerView.NO_POSITION) if the row is no longer bound.
        binding.getRoot().setOnClickListener(v -> presenter.setButtonBackground(holder.getBindingAdapterPosition()));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final DownloadRowBinding binding;

        Holder(DownloadRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A book (index 0 to 5) of the list, in one of its states. */
    public abstract static class DownloadItem {
        /**
         * Fixed at construction; the state is the subclass type itself, so a change of state needs
         * a new object that keeps the same index.
         */
        private final int index;
        /**
         * Until the setters run, the title is empty and the icon id is zero, and setImageResource
         * with zero shows no image.
         */
        private String title = "";
        private int iconResId;

        DownloadItem(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        public final String getTitle() {
            return title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final int getIconResId() {
            return iconResId;
        }

        public final void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        /**
         * The string resource for the state, set as the text of the row's title view.
         */
        abstract int getStateRes();

        abstract IIcon getStateIcon();

        /** Purchased and not downloaded yet: a tap downloads it. */
        public static final class Available extends DownloadItem {
            public Available(int index) {
                super(index);
            }

            @Override
            int getStateRes() {
                return R.string.books_download_state_available;
            }

            @Override
            IIcon getStateIcon() {
                return GoogleMaterial.Icon.gmd_file_download;
            }
        }

        /**
         * In progress: the row's progress bar spins in indeterminate mode and the sync icon is
         * shown.
         */
        public static final class Downloading extends DownloadItem {
            public Downloading(int index) {
                super(index);
            }

            @Override
            int getStateRes() {
                return R.string.books_download_state_downloading;
            }

            @Override
            IIcon getStateIcon() {
                return GoogleMaterial.Icon.gmd_sync;
            }
        }

        /** Nothing to download: done, or not purchased. */
        public static final class Downloaded extends DownloadItem {
            public Downloaded(int index) {
                super(index);
            }

            @Override
            int getStateRes() {
                return R.string.books_download_state_none;
            }

            @Override
            IIcon getStateIcon() {
                return GoogleMaterial.Icon.gmd_check;
            }
        }
    }
}
