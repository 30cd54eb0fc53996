/*
 * Change-animation part of a RecyclerView item animator. It narrows the generic hooks from
 * AnimationManagerBase to ChangeInfo records, each of which may hold an old and a new view holder.
 * Start and finish events are sent to the shared animator. Subclasses supply how each side's
 * running animation ends and how a change is animated.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeAnimationManager extends AnimationManagerBase {

    public ChangeAnimationManager(final AnimatorConfig config) {
        super(config);
    }

    @Override
    protected void endAnimation(final ItemHolderInfo item) {
        endChange((ChangeInfo) item);
    }

    @Override
    public void onChangeStarting(final ItemHolderInfo changeInfo, final RecyclerView.ViewHolder item) {
        dispatchChangeStarting2((ChangeInfo) changeInfo, item);
    }

    public void dispatchChangeStarting2(final ChangeInfo changeInfo, final RecyclerView.ViewHolder item) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemChangeAnimMgr", "dispatchChangeStarting(" + item + ")");
        }
        // The second argument is true for the old holder and false for the new one, so the
        // animator can tell the outgoing view from the incoming one.
        animator.dispatchChangeStarting(item, item == changeInfo.oldHolder);
    }

    @Override
    public void onChangeFinished(final ItemHolderInfo changeInfo, final RecyclerView.ViewHolder item) {
        dispatchChangeFinished2((ChangeInfo) changeInfo, item);
    }

    public void dispatchChangeFinished2(final ChangeInfo changeInfo, final RecyclerView.ViewHolder item) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemChangeAnimMgr", "dispatchChangeFinished(" + item + ")");
        }
        animator.dispatchChangeFinished(item, item == changeInfo.oldHolder);
    }

    @Override
    protected boolean clearChangeState(final ItemHolderInfo changeInfo, final RecyclerView.ViewHolder item) {
        return endChangeState((ChangeInfo) changeInfo, item);
    }

    protected boolean endChangeState(final ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        boolean finished = true;
        // A null item clears both sides; otherwise only the side that holds that exact instance is
        // cleared. Example: item is the old holder and a new holder also exists, so only the old
        // side is cleared and false is returned.
        if (changeInfo.oldHolder != null && (item == null || changeInfo.oldHolder == item)) {
            endPendingAnimation(changeInfo, changeInfo.oldHolder);
            dispatchChangeFinished2(changeInfo, changeInfo.oldHolder);
            changeInfo.clearHolder(changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null && (item == null || changeInfo.newHolder == item)) {
            endPendingAnimation(changeInfo, changeInfo.newHolder);
            dispatchChangeFinished2(changeInfo, changeInfo.newHolder);
            changeInfo.clearHolder(changeInfo.newHolder);
        }
        finished = (changeInfo.oldHolder == null && changeInfo.newHolder == null);
        return finished;
    }

    protected abstract void endOldAnimation(ChangeInfo changeInfo);

    protected abstract void endNewAnimation(ChangeInfo changeInfo);

    /**
     * Sides with a null holder are skipped, so a change with only one view ends only one
     * animation.
     */
    protected void endChange(final ChangeInfo item) {
        if (item.oldHolder != null) {
            endOldAnimation(item);
        }
        if (item.newHolder != null) {
            endNewAnimation(item);
        }
    }

    public long getChangeDuration() {
        return animator.getChangeDuration();
    }

    public abstract boolean animateChange(RecyclerView.ViewHolder p0, RecyclerView.ViewHolder p1, int p2, int p3, int p4, int p5);
}
