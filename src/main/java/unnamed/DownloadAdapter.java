/*
 * Recycler adapter for DownloadItem rows. The constructor copies the given list into a mutable
 * list held by BaseAdapter, onCreateViewHolder wraps a freshly inflated DownloadRowBinding in a
 * DownloadViewHolder, and updateStatus swaps in a changed item and redraws its row. Each bind
 * fills the image, status text, title, subtitle, progress ring and file icon from the item, and
 * forwards taps and long presses to the DownloadsPresenterContract.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.CircularProgressBar;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.iconics.IconicsDrawable;

public final class DownloadAdapter extends BaseAdapter {
    /**
     * Copying into a mutable list lets updateStatus replace entries with set without touching the
     * caller's list.
     */
    public DownloadAdapter(final List itemList, final DownloadsPresenterContract presenter) {
        super(CollectionsKt.toMutableList((Collection) itemList), presenter);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter((Object)parent, "parent");
        return new DownloadViewHolder((DownloadRowBinding)this.createBinding(parent));
    }

    @Override
    public DownloadRowBinding inflateBinding(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter((Object)parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue((Object)context, "getContext(...)");
        final DownloadRowBinding binding = DownloadRowBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue((Object)binding, "inflate(...)");
        return binding;
    }

    /**
     * The item's subtype serves as its list position: once an equal item is found by contains, the
     * entry at index getSubtype is replaced and notifyItemChanged redraws that row, so an item
     * with subtype 2 rewrites position 2. An item not in the list is ignored.
     */
    public final void updateStatus(final DownloadItem status) {
        Intrinsics.checkNotNullParameter((Object)status, "status");
        if (this.getItems().contains(status)) {
            this.getItems().set(status.getSubtype(), status);
            this.notifyItemChanged(status.getSubtype());
        }
    }

    /**
     * Holder for one row; bind runs every time the holder is reused, so every view property and
     * both listeners are set again from the current item.
     */
    public static final class DownloadViewHolder extends BaseViewHolder {
        @Override
        public void onBind(final Object item, final Object presenter) {
            this.bind((DownloadItem)item, (DownloadsPresenterContract)presenter);
        }

        /**
         * The six bind steps each write a different view, so their order does not matter; new
         * listeners are created per bind so they capture this item and presenter rather than those
         * of an earlier reuse.
         */
        public void bind(final DownloadItem downloadItem, final DownloadsPresenterContract downloadPresenter) {
            Intrinsics.checkNotNullParameter((Object)downloadItem, "item");
            Intrinsics.checkNotNullParameter((Object)downloadPresenter, "presenter");
            final Context context = ((DownloadRowBinding)this.getBinding()).getRoot().getContext();
            Intrinsics.checkNotNull((Object)context);
            this.bindImage(context, downloadItem);
            this.bindText(context, downloadItem);
            this.bindTitle(context, downloadItem);
            this.bindSubtitle(context, downloadItem);
            this.bindProgress(context, downloadItem);
            this.bindFileIcon(context, downloadItem);
            ((DownloadRowBinding)this.getBinding()).getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    DownloadViewHolder.onRowClick(downloadPresenter, downloadItem, view);
                }
            });
            ((DownloadRowBinding)this.getBinding()).getRoot().setOnLongClickListener((View.OnLongClickListener)new View.OnLongClickListener() {
                public final boolean onLongClick(final View view) {
                    return DownloadViewHolder.onRowLongClick(downloadPresenter, downloadItem, view);
                }
            });
        }
        
        /**
         * A tap selects the item through the presenter; the View argument is not used.
         */
        private static final void onRowClick(final DownloadsPresenterContract downloadPresenter, final DownloadItem downloadItem, final View view) {
            Intrinsics.checkNotNullParameter((Object)downloadPresenter, "$presenter");
            Intrinsics.checkNotNullParameter((Object)downloadItem, "$item");
            downloadPresenter.onItemSelected(downloadItem);
        }
        
        /**
         * The presenter's isItemChecked result is returned to Android as the consumed flag: true
         * means the long press is handled and no click follows.
         */
        private static final boolean onRowLongClick(final DownloadsPresenterContract downloadPresenter, final DownloadItem downloadItem, final View view) {
            Intrinsics.checkNotNullParameter((Object)downloadPresenter, "$presenter");
            Intrinsics.checkNotNullParameter((Object)downloadItem, "$item");
            return downloadPresenter.isItemChecked(downloadItem);
        }
        
        /**
         * Builds a styled IconicsDrawable from the item's icon, icon resource and button color.
         */
        private final void bindFileIcon(final Context context, final DownloadItem downloadItem) {
            final IconicsDrawable iconWithStyle = ImageUtilsKt.iconWithStyle(context, downloadItem.getIcon(), downloadItem.getIconRes(), downloadItem.getButtonColor());
            ((DownloadRowBinding)this.getBinding()).icon.setIcon(iconWithStyle);
        }
        
        private final void bindImage(final Context context, final DownloadItem downloadItem) {
            // Reads the download_types_icons array at index subtype + 1, with ic_direct_down
            // passed as the default; for subtype 0 entry 1 is read.
            final int n = ContextExtensionsKt.getResourceIdAt(context, R.array.download_types_icons, downloadItem.getSubtype() + 1, R.drawable.ic_direct_down);
            ((DownloadRowBinding)this.getBinding()).image.setImageResource(n);
        }
        
        /**
         * Sets the progress value, switches the ring to indeterminate mode while isSelected is
         * true, shows it or makes it invisible per isClickable, and colors its background track
         * from getPlaceholderRes.
         */
        private final void bindProgress(final Context context, final DownloadItem downloadItem) {
            ((DownloadRowBinding)this.getBinding()).progress.setProgress(downloadItem.getProgress().getProgress());
            ((DownloadRowBinding)this.getBinding()).progress.setIndeterminateMode(downloadItem.isSelected());
            final CircularProgressBar rowDownloadProgress = ((DownloadRowBinding)this.getBinding()).progress;
            Intrinsics.checkNotNullExpressionValue((Object)rowDownloadProgress, "rowDownloadProgress");
            ViewExtensionsKt.setVisibleOrInvisible(rowDownloadProgress, downloadItem.isClickable());
            ((DownloadRowBinding)this.getBinding()).progress.setBackgroundProgressBarColor(ContextExtensionsKt.getColorValue(context, downloadItem.getPlaceholderRes()));
        }
        
        /**
         * The subtitle shows getTitle, is shown or gone per isVisible, takes its typeface from
         * getAccentColor and its text color from getActiveTint.
         */
        private final void bindSubtitle(final Context context, final DownloadItem downloadItem) {
            final TextView rowDownloadSubTitleText = ((DownloadRowBinding)this.getBinding()).subTitle;
            Intrinsics.checkNotNullExpressionValue((Object)rowDownloadSubTitleText, "rowDownloadSubTitleText");
            ViewExtensionsKt.setVisibleOrGone(rowDownloadSubTitleText, downloadItem.isVisible());
            ((DownloadRowBinding)this.getBinding()).subTitle.setText((CharSequence)downloadItem.getTitle());
            ((DownloadRowBinding)this.getBinding()).subTitle.setTypeface(ContextExtensionsKt.loadTypeface(context, downloadItem.getAccentColor()));
            ((DownloadRowBinding)this.getBinding()).subTitle.setTextColor(ContextExtensionsKt.getColorValue(context, downloadItem.getActiveTint()));
        }
        
        private final void bindText(final Context context, final DownloadItem downloadItem) {
            // Indexes download_types at subtype itself, whereas bindImage uses subtype + 1; a
            // subtype outside this array throws ArrayIndexOutOfBoundsException.
            final String s = context.getResources().getStringArray(R.array.download_types)[downloadItem.getSubtype()];
            ((DownloadRowBinding)this.getBinding()).status.setText((CharSequence)s);
        }
        
        /**
         * Title text comes from the resource id getLabelRes, its color from getTint and its
         * typeface from getBackgroundColor.
         */
        private final void bindTitle(final Context context, final DownloadItem downloadItem) {
            ((DownloadRowBinding)this.getBinding()).title.setText(downloadItem.getLabelRes());
            ((DownloadRowBinding)this.getBinding()).title.setTextColor(ContextExtensionsKt.getColorValue(context, downloadItem.getTint()));
            ((DownloadRowBinding)this.getBinding()).title.setTypeface(ContextExtensionsKt.loadTypeface(context, downloadItem.getBackgroundColor()));
        }
        
        public DownloadViewHolder(final DownloadRowBinding downloadRowBinding) {
            super(downloadRowBinding);
        }
    }
}
