/*
 * Tracks which adapter and position a view holder is bound to, with -1 meaning no position.
 * isBound requires both an adapter and a real position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderState {
    public Object data;
    public RecyclerView.Adapter adapter;
    public int position = -1;

    public void reset() {
        adapter = null;
        data = null;
        position = -1;
    }

    public boolean isBound() {
        return adapter != null && position != -1;
    }
}
