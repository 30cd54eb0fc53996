/*
 * Presenter for a list screen where rows are swiped away and a Snackbar offers undo. Each onStart
 * hands a commit action to scheduleAction. When that action runs, commitRemovals refreshes the
 * empty state and, if items remain, builds a new adapter through makeAdapter and setupAdapters;
 * setupAdapters first tears down the previous helpers through onDestroy. After a removal, showItem
 * shows the undo bar: the undo action reinserts the item at its old position, and any other
 * dismissal passes the item to onItemDismissed. The view is looked up from getPresenter on every
 * use, and each step is skipped when it is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dordario.ev.R;
import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class UndoListPresenter extends ActivityBoundPresenter implements FlashcardListActions {

    /**
     * Adapter from the last commit that had items. It stays null until then, and a commit that
     * finds the list empty keeps the old one. restoreItem notifies it of reinsertions.
     */
    private ItemList committedItems;
    private RecyclerViewTouchActionGuardManager touchHelper;
    private RecyclerViewSwipeManager adapterHelper;
    /**
     * The swipe manager's wrapping adapter, released through WrapperAdapterUtils in onDestroy.
     */
    private RecyclerView.Adapter adapter;

    private final WeakReference viewRef;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public UndoListPresenter(WeakReference viewWeakReference) {
        super();
        viewRef = viewWeakReference;
    }

    /**
     * Hands an action to {@link #scheduleAction} that commits the removals
     * and then resets the view.
     */
    protected final void scheduleCommit() {
        // Runs whenever the subclass's scheduleAction invokes it, so the list and view are read at
        // that time, not when the action is scheduled.
        final class CommitAction extends Lambda implements Function0 {
            CommitAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                commitRemovals();

                UndoView view = (UndoView) getPresenter();
                if (view != null) {
                    UndoView.DefaultImpls.hideMultiSelect(view, false, 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        }
        scheduleAction(new CommitAction());
    }

    /**
     * @return returns the committed item state.
     */
    protected final ItemList getAdapter() {
        return committedItems;
    }

    public abstract void scheduleAction(Function0 action);

    protected final DialogHelper2 getView() {
        return getPresenter();
    }

    public abstract List getItems();

    public abstract int getTitleRes();

    /**
     * Passes true when getItems() is empty.
     */
    protected final void updateEmptyState() {
        final UndoView view = (UndoView) getPresenter();
        if (view != null) {
            view.setVisibility(getItems().isEmpty());
        }
    }

    protected final void commitRemovals() {
        final UndoView view = (UndoView) getPresenter();
        if (view != null) {
            view.setVisibility(getItems().isEmpty());
        }

        // An empty list builds no adapter, so the swipe helpers from an earlier commit stay in
        // place.
        if (!getItems().isEmpty()) {
            final ItemList copy = makeAdapter();

            // Set up the RecyclerView again
            setupAdapters(copy);
            // Recorded even when setupAdapters logged a failure, because that method does not
            // rethrow.
            committedItems = copy;
        }
    }

    public abstract ItemList makeAdapter();

    @Override
    public void onStart() {
        // The list is (re)loaded and its adapter built whenever the screen starts.
        scheduleCommit();
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);

        UndoView view = (UndoView) getPresenter();
        if (view != null) {
            view.setupList(true, getTitleRes());
        }
    }

    /**
     * Also called at the start of setupAdapters, so it runs on every rebuild. The helpers are
     * released and nulled before the RecyclerView drops its animator and adapter, and the wrapper
     * chain is released last. Any exception is logged, not rethrown.
     */
    @Override
    public void onDestroy() {
        try {
            if (touchHelper != null) {
                touchHelper.release();
            }
            touchHelper = null;

            if (adapterHelper != null) {
                adapterHelper.release();
            }
            adapterHelper = null;

            UndoView view = (UndoView) getPresenter();
            if (view != null) {
                RecyclerView recyclerView = view.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.setItemAnimator(null);
                    recyclerView.setAdapter(null);
                }
            }

            WrapperAdapterUtils.releaseAll(adapter);
        } catch (Exception e) {
            AppUtils.logError(e, true, false);
        }
    }

    private static void onUndoClick(UndoListPresenter _this, RecyclerView recyclerView, ListItem item, int position, View v) {
        _this.restoreItem(recyclerView, item, position);
    }

    private static void onUndoTimeout(UndoListPresenter _this) {
        _this.updateEmptyState();
    }

    /**
     * position must lie between 0 and the current size, or List.add throws. Example: removing c
     * from [a, b, c, d] at 2 leaves [a, b, d]; undo inserts c at 2, notifies position 2 and
     * scrolls there.
     */
    private void restoreItem(RecyclerView recyclerView, ListItem item, int position) {
        getItems().add(position, item);
        updateEmptyState();

        if (committedItems != null) {
            committedItems.notifyItemInserted(position);
        }

        recyclerView.scrollToPosition(position);
    }

    @Override
    public void showItem(ListItem item, int position) {
        final UndoListPresenter _this = this;
        // 300 ms after the bar appears, the empty state is refreshed to reflect the removed item.
        AppUtils.postDelayed2(() -> onUndoTimeout(_this), 300L);

        UndoView view = (UndoView) getPresenter();
        if (null != view) {
            RecyclerView recyclerView = view.getRecyclerView();
            if (null != recyclerView) {
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(
                        recyclerView,
                        getUndoMessage(recyclerView.getContext(), item),
                        0);
                snackbar.setActionTextColor(ContextExtensionsKt.getColorValue(recyclerView.getContext(), R.color.orange));
                snackbar.setAction(R.string.undo, (View v) -> onUndoClick(_this, recyclerView, item, position, v));
                snackbar.addCallback(new Snackbar.Callback() {
                    // Set by this bar's undo, so neither that dismissal nor a later one (the next
                    // bar pushing this one out) deletes the restored item.
                    private boolean undone;

                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        undone |= event == Snackbar.Callback.DISMISS_EVENT_ACTION;
                        if (!undone) {
                            // This was not dismissed by an undo action
                            onItemDismissed(item);
                        }
                    }
                });
                snackbar.show();
            }
        }
    }

    public abstract String getUndoMessage(Context context, ListItem item);

    public abstract void onItemDismissed(ListItem item);

    /**
     * Builds, in order, the touch guard, the swipe manager, the wrapped adapter set on the view
     * and the item animator, then attaches both helpers to the RecyclerView. A null view or
     * RecyclerView skips its step, which leaves the helpers created but unattached.
     */
    private void setupAdapters(ItemList copy) {
        try {
            // A screen that starts again gets new helpers: the old ones let go of the list first.
            onDestroy();
            touchHelper = new RecyclerViewTouchActionGuardManager();
            // Blocks vertical scrolling while an item animation runs, so a scroll cannot interrupt
            // a swipe-dismiss.
            touchHelper.setInterceptVerticalScrollingWhileAnimationRunning(true);
            if (touchHelper != null) {
                touchHelper.setEnabled(true);
            }

            adapterHelper = new RecyclerViewSwipeManager();

            final SimpleItemAnimator itemAnimator = new SwipeDismissItemAnimator();
            // With change animations off, a changed row rebinds in place instead of crossfading.
            itemAnimator.setSupportsChangeAnimations(false);

            RecyclerView.Adapter wrappedAdapter = null;
            if (null != adapterHelper) {
                wrappedAdapter = adapterHelper.createWrappedAdapter(copy);
                if (wrappedAdapter != null) {
                    UndoView view = (UndoView) getPresenter();
                    if (view != null) {
                        view.setAdapter(wrappedAdapter);
                    }
                }
            }
            adapter = wrappedAdapter;

            UndoView view = (UndoView) getPresenter();
            if (view != null) {
                view.setItemAnimator(itemAnimator);
            }

            UndoView view2 = (UndoView) getPresenter();
            if (view2 != null) {
                RecyclerView recyclerView = view2.getRecyclerView();
                if (recyclerView != null) {
                    if (null != touchHelper) {
                        touchHelper.attachRecyclerView(recyclerView);
                    }

                    if (adapterHelper != null) {
                        adapterHelper.attachRecyclerView(recyclerView);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e, true, false);
        }
    }
}
