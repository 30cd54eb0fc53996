package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of a BaseAdapter: keeps the row's view binding and fills it from one item. Subclasses
 * override bind, or onBind (which bind calls by default).
 *
 * @param <T>  type of the row's item
 * @param <VB> view binding of the row
 * @param <P>  presenter (listener) of the rows
 */
public abstract class BaseViewHolder<T, VB extends ViewBinding, P> extends RecyclerView.ViewHolder {
    private final VB binding;

    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final VB getBinding() {
        return binding;
    }

    /** Fills the row from item; clicks go to presenter. */
    public void bind(T item, P presenter) {
        onBind(item, presenter);
    }

    /** See bind. Does nothing by default. */
    public void onBind(T item, P presenter) {
    }
}
