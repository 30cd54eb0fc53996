/*
 * Abstract remove manager on top of zg. zg's hooks l, e and g are routed to performRemove,
 * dispatchRemoveFinished and dispatchRemoveStarting, with each nh1 cast to lt2. The dispatch
 * methods log their holder when d() is true, then pass it to a.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRemoveAnimator extends zg {
    public abstract boolean canAnimateRemove(RecyclerView.ViewHolder holder);

    public ItemRemoveAnimator(ah config) {
        super(config);
    }

    public void dispatchRemoveStarting(lt2 item, RecyclerView.ViewHolder holder) {
        if (d()) {
            Log.d("ARVItemRemoveAnimMgr", "dispatchRemoveStarting(" + holder + ")");
        }
        a.J(holder);
    }

    public void dispatchRemoveFinished(lt2 item, RecyclerView.ViewHolder holder) {
        if (d()) {
            Log.d("ARVItemRemoveAnimMgr", "dispatchRemoveFinished(" + holder + ")");
        }
        a.I(holder);
    }

    public long getRemoveDuration() {
        return a.o();
    }

    // Finishes the removal of the item's holder when it matches the given one (or none is given).
    protected boolean performRemove(lt2 item, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.ViewHolder itemHolder = item.a;
        // Examples: item holder H with null given proceeds, H with a different holder returns
        // false, and a null item holder returns false.
        if (itemHolder == null || (viewHolder != null && itemHolder != viewHolder)) {
            return false;
        }
        r(item, itemHolder);
        // The finished dispatch and item.a use the item's own holder rather than the argument.
        dispatchRemoveFinished(item, item.a);
        item.a(item.a);
        return true;
    }

    @Override
    protected boolean l(nh1 item, RecyclerView.ViewHolder holder) {
        return performRemove((lt2) item, holder);
    }

    @Override
    public void e(nh1 item, RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished((lt2) item, holder);
    }

    @Override
    public void g(nh1 item, RecyclerView.ViewHolder holder) {
        dispatchRemoveStarting((lt2) item, holder);
    }
}
