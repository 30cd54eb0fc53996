package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * The offline backups list (BackupFilesFragment). Rows are found by the position each item got
 * when the list was read (BackupItem.getPosition), which stays with it after rows above it go.
 */
public final class BackupListAdapter extends BaseAdapter<BackupItem, BackupListRowBinding, BackupContract> {

    public BackupListAdapter(List<BackupItem> items, BackupContract presenter) {
        super(items, presenter);
    }

    @Override
    public BackupListRowBinding createBinding(ViewGroup parent) {
        return BackupListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public BaseViewHolder<BackupItem, BackupListRowBinding, BackupContract> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BackupItem, BackupListRowBinding, BackupContract>(createBinding(parent)) {
            @Override
            public void bind(BackupItem item, BackupContract presenter) {
                getBinding().backupListRowText.setText(item.getName());
                getBinding().backupListRowNoteText.setText(item.getDescription());
                itemView.setOnClickListener(view -> presenter.showItemMenu(item, view));
            }
        };
    }

    /** Shows the new name on the row of the item read at position. */
    public final void updateItemName(int position, String name) {
        int index = indexOf(position);
        if (index >= 0) {
            getItems().get(index).setName(name);
            notifyItemChanged(index);
        }
    }

    /** Removes the row of the item read at position. */
    public final void removeItem(int position) {
        int index = indexOf(position);
        if (index >= 0) {
            getItems().remove(index);
            notifyItemRemoved(index);
        }
    }

    private int indexOf(int position) {
        List<BackupItem> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPosition() == position) {
                return i;
            }
        }
        return -1;
    }
}
