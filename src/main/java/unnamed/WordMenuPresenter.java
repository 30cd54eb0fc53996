/*
 * Keeps the list shown by the word menu adapter and changes it in response to WordMenuContract
 * calls. loadItems fills the list from the unlocked units when permissions allow, and bindAdapter
 * puts a new BillingItemAdapter over it into the view. The show methods swap a single entry
 * through replaceFirstMatching, which writes to both the list and the adapter. The view is reached
 * through the host's weak view reference, so every view call is skipped while it is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class WordMenuPresenter implements WordMenuContract {

    /**
     * Null until bindAdapter runs; applyUpdate and replaceItemAt skip the adapter while it is
     * null.
     */
    private BillingItemAdapter menuView;
    private final WordMenuHost presenter;

    private List items;

    public WordMenuPresenter(WordMenuHost presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.items = new ArrayList();
    }

    /**
     * Replaces the first market or token item with a RestoreItem. If neither type is present,
     * nothing changes.
     */
    private final void replaceWithItemB() {
        replaceFirstMatching(new BillingItem.RestoreBillingItem.RestoreItem(), HasPlayableItem.INSTANCE);
    }

    /**
     * Replaces the first RestoreItem with a RestoreMarketItem.
     */
    private final void replaceWithItemA() {
        replaceFirstMatching(new BillingItem.RestoreBillingItem.RestoreMarketItem(), IsPlayAllItem.INSTANCE);
    }

    /**
     * Replaces the first RestoreItem with a RestoreTokenItem.
     */
    private final void replaceWithItemC() {
        replaceFirstMatching(new BillingItem.RestoreBillingItem.RestoreTokenItem(), IsReviewItem.INSTANCE);
    }

    /**
     * Only the first match is replaced. The index < 0 test fires only when the int counter has
     * overflowed past Integer.MAX_VALUE elements.
     */
    private final void replaceFirstMatching(BillingItem newItem, Function1 predicate) {
        int index = 0;
        for (Object item : items) {
            int i = index + 1;
            if (index < 0) {
                BaseAdapterHolder.throwIndexOverflow();
            }

            if (((Boolean)predicate.invoke(item)).booleanValue()) {
                replaceItemAt(newItem, index);
                return;
            }
            index = i;
        }
    }

    private final WordMenuView getView() {
        return (WordMenuView)presenter.getViewRef().get();
    }

    /**
     * Sets the grade on the first token item in place. The item is then written back at the same
     * index so that the adapter's setItem is called for it.
     */
    private final void updateGradeItem(int grade) {
        int index = 0;
        for (Object widget : items) {
            int i = index + 1;
            if (index < 0) {
                BaseAdapterHolder.throwIndexOverflow();
            }

            if (widget instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
                BillingItem.RestoreBillingItem.RestoreTokenItem type = (BillingItem.RestoreBillingItem.RestoreTokenItem)widget;
                type.setTokenType(grade);
                replaceItemAt(type, index);
                return;
            }
            index = i;
        }
    }

    private final void setLoading(boolean isLoading) {
        if (isLoading) {
            WordMenuView view = this.getView();
            if (view != null) {
                view.showLoading();
            }
        } else {
            WordMenuView view = this.getView();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    /**
     * Loading is hidden before the new state reaches the adapter. applyUpdate also replaces items
     * with the list carried by the update.
     */
    private final void onItemsLoaded(List items) {
        setLoading(false);
        applyUpdate(new StateItem.ItemsLoaded(items));
    }

    private final void onItemsEmpty(List items) {
        setLoading(false);
        applyUpdate(new StateItem.ItemsEmpty(items));
    }

    /**
     * Each call builds a new adapter over the current items and makes it the one later updates go
     * to.
     */
    private final void bindAdapter() {
        BillingItemAdapter adapter = new BillingItemAdapter(items, presenter);
        WordMenuView view = this.getView();
        if (view != null) {
            view.setItemsAdapter(adapter);
        }
        menuView = adapter;
    }

    private final void applyUpdate(StateItem update) {
        items = update.getItems();
        BillingItemAdapter adapterView = this.menuView;
        if (adapterView != null) {
            adapterView.updateState(update);
        }
    }

    private final void replaceItemAt(BillingItem newItem, int index) {
        items.set(index, newItem);

        BillingItemAdapter adapterView = this.menuView;
        if (adapterView != null) {
            adapterView.setItem(index, newItem);
        }
    }

    @Override
    public void showTokenItem() {
        replaceWithItemC();
    }

    @Override
    public void showRestoreItem() {
        replaceWithItemB();
    }

    @Override
    public void showMarketItem() {
        replaceWithItemA();
    }

    /**
     * Changes only the first token item, in place. Unlike updateGradeItem, it does not pass the
     * item to the adapter's setItem.
     */
    @Override
    public void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        int index = 0;
        for (Object item : items) {
            int i = index + 1;
            if (index < 0) {
                BaseAdapterHolder.throwIndexOverflow();
            }

            if (item instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
                BillingItem.RestoreBillingItem.RestoreTokenItem type = (BillingItem.RestoreBillingItem.RestoreTokenItem)item;
                type.setToken(token);
                return;
            }

            index = i;
        }
    }

    @Override
    public void loadItems(WeakReference context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clears the current list before deciding, so any path that ends without a successful load
        // still starts from empty.
        items.clear();

        List<Long> units;
        Context result = (Context) context.get();

        if (result != null) {
            units = ContextExtensionsKt.getUnlockedUnits(result);
            // Success needs a live context, at least one unlocked unit and all permissions for
            // those units. The new items are stored before bindAdapter, so the new adapter is
            // built over them. Every other case ends in onItemsEmpty, with an empty list when the
            // context is gone.
            if (!units.isEmpty()) {
                if (PermissionHelper.INSTANCE.hasAllPermissions(units)) {
                    onItemsLoaded(units);
                    bindAdapter();
                    return;
                }
            }
        } else {
            units = BaseAdapterHolder.emptyList();
        }

        onItemsEmpty(units);
    }

    @Override
    public void updateGrade(int grade) {
        updateGradeItem(grade);
    }

    /**
     * Both branches set result to true, so this returns true as soon as any RestoreMarketItem or
     * RestoreTokenItem appears, and false otherwise. It is the same test as HasPlayableItem.
     */
    @Override
    public boolean hasPlayableItems() {
        Iterable iterableWidgets = (Iterable)items;
        boolean hasAudio = false;
        boolean hasStatus = false;

        for (BillingItem hasItem : (Iterable<BillingItem>)iterableWidgets) {
            boolean result;

            if (hasItem instanceof BillingItem.RestoreBillingItem.RestoreMarketItem) {
                hasAudio = false;
                result = !hasAudio;
            } else if (hasItem instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
                hasStatus = false;
                result = !hasStatus;
            } else {
                continue;
            }

            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * bindAdapter runs first, so an adapter exists to receive an empty result. A successful load
     * binds a second adapter over the loaded items.
     */
    @Override
    public void refresh(WeakReference activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        bindAdapter();
        loadItems(activity);
    }
}
