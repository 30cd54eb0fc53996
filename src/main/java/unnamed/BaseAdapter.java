package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * Base of the app's list adapters: holds the rows' items (a mutable list the subclasses edit in
 * place) and the presenter that the rows report to, and binds each row by handing its item and
 * the presenter to the row's BaseViewHolder.
 *
 * @param <T>  type of one row's item
 * @param <VB> view binding of one row
 * @param <P>  presenter (listener) of the rows
 */
public abstract class BaseAdapter<T, VB extends ViewBinding, P> extends RecyclerView.Adapter<BaseViewHolder<T, VB, P>> {
    private final List<T> items;
    private final P presenter;
    private boolean makingBinding;

    public BaseAdapter(List<T> items, P presenter) {
        this.items = items;
        this.presenter = presenter;
    }

    /** The adapter's own list: changes made to it show after a notify call. */
    public final List<T> getItems() {
        return items;
    }

    public final P getPresenter() {
        return presenter;
    }

    /**
     * Makes the binding of one row. Subclasses override either this or createBinding (the code
     * names it both ways); each of the two hands over to the other by default.
     */
    public VB inflateBinding(ViewGroup parent) {
        return makeBinding(parent, true);
    }

    /** See inflateBinding. */
    public VB createBinding(ViewGroup parent) {
        return makeBinding(parent, false);
    }

    /** Same as createBinding. */
    public final VB obtainBinding(ViewGroup parent) {
        return createBinding(parent);
    }

    private VB makeBinding(ViewGroup parent, boolean fromInflate) {
        if (makingBinding) {
            throw new IllegalStateException(getClass().getName() + " makes no row binding");
        }
        makingBinding = true;
        try {
            return fromInflate ? createBinding(parent) : inflateBinding(parent);
        } finally {
            makingBinding = false;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T, VB, P> holder, int position) {
        holder.bind(items.get(position), presenter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
