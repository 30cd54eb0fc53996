/*
 * Drives a book-selection screen: it fills an ItemAdapter3 with BookItem entries and decides, when
 * a book is picked, whether to open it or show a dialog. attachActivity builds the adapter and
 * hands it to the view, and onResume rebuilds the items into that same adapter, so attachActivity
 * must run first for refreshes to take effect. A selection goes through onSelected, which checks
 * the update flag and the row count, then checkAccess, which checks unlock state and downloaded
 * content before calling openBook. The view may be gone, so every view call is null-checked.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookPermissionPresenter extends ActivityBoundPresenter implements FlashcardSelectionListener
{
    /**
     * The view is held only weakly and is returned from getPresenterRef, so this field alone does
     * not keep the view alive.
     */
    private final WeakReference viewRef;
    /**
     * Set only by setupAdapter; it stays null until attachActivity runs, and refreshAdapter does
     * nothing while it is null.
     */
    private ItemAdapter3 adapter;
    
    public BookPermissionPresenter(final WeakReference viewRef) {
        // A null reference throws at construction rather than failing later on the first view
        // access.
        Intrinsics.checkNotNullParameter(viewRef, "viewWeakReference");
        this.viewRef = viewRef;
    }

    // Index 0 checks every book that has content; 2..6 check a single book.
    private final void checkAccess(final Context context, final int bookIndex) {
        // -1 means no book: nothing is shown and nothing opens.
        if (bookIndex == -1) {
            return;
        }
        final InfoStore instance = InfoStore.INSTANCE;
        boolean enabled;
        // enabled is true when entry 0 is enabled or this unit is unlocked; it only decides which
        // dialog appears for a locked book, never whether a book opens.
        if (instance.isEnabled(context, 0) || ContextExtensionsKt.isUnitUnlocked(context, bookIndex)) {
            enabled = true;
        }
        else {
            enabled = false;
        }
        if (bookIndex == 0) {
            final int[] bookFlags = AppDatabase.companion.getInstance(context).getUnlearnedCounts();
            final List booksPresent = WordDatabase.companion.checkBooks(context);
            // Both lists are read at indices 1..5 and paired with book number i + 1, so index 0
            // covers books 2 through 6; for example, a non-zero count at index 2 requires
            // isEnabled(context, 3) and a true booksPresent entry at index 2.
            for (int i = 1; i < 6; ++i) {
                if (bookFlags[i] != 0) {
                    // The first locked book with a non-zero count ends the whole check, so later
                    // books are not examined and nothing opens.
                    if (!instance.isEnabled(context, i + 1)) {
                        if (enabled) {
                            // Locked but enabled: the download-on-first-billing-open preference is
                            // set, then a warning is shown and then the billing screen.
                            AppPreferencesNonBackup.INSTANCE.setShouldDownloadBooksOnBillingFirstOpen(true);
                            final BookSelectionView view = (BookSelectionView) this.getPresenter();
                            if (view != null) {
                                DialogHelper2.DialogPresets.showWarning(view, 2131951788, null, 2, null);
                            }
                            final BookSelectionView billingView = (BookSelectionView) this.getPresenter();
                            if (billingView != null) {
                                billingView.showBilling();
                            }
                        }
                        else {
                            final BookSelectionView view = (BookSelectionView) this.getPresenter();
                            if (view != null) {
                                DialogHelper2.DialogPresets.showMessage(view, 2131952404, null, 2, null);
                            }
                        }
                        return;
                    }
                    // A book that is unlocked but missing from the word database also blocks
                    // opening, with its own message.
                    if (!(boolean)booksPresent.get(i)) {
                        final BookSelectionView view = (BookSelectionView) this.getPresenter();
                        if (view != null) {
                            DialogHelper2.DialogPresets.showMessage(view, 2131951917, null, 2, null);
                        }
                        return;
                    }
                }
            }
        }
        else if (2 <= bookIndex && bookIndex < 7) {
            // Same lock handling as the loop, except for a different message resource in the
            // not-enabled case.
            if (!instance.isEnabled(context, bookIndex)) {
                if (enabled) {
                    AppPreferencesNonBackup.INSTANCE.setShouldDownloadBooksOnBillingFirstOpen(true);
                    final BookSelectionView view = (BookSelectionView) this.getPresenter();
                    if (view != null) {
                        DialogHelper2.DialogPresets.showWarning(view, 2131951788, null, 2, null);
                    }
                    final BookSelectionView billingView = (BookSelectionView) this.getPresenter();
                    if (billingView != null) {
                        billingView.showBilling();
                    }
                }
                else {
                    final BookSelectionView view = (BookSelectionView) this.getPresenter();
                    if (view != null) {
                        DialogHelper2.DialogPresets.showMessage(view, 2131952405, null, 2, null);
                    }
                }
                return;
            }
            // Completeness is read from the table named "Book" plus the index, e.g. Book4 for
            // index 4.
            if (!WordDatabase.companion.isTableComplete(context, "Book" + bookIndex)) {
                final BookSelectionView view = (BookSelectionView) this.getPresenter();
                if (view != null) {
                    DialogHelper2.DialogPresets.showMessage(view, 2131951917, null, 2, null);
                }
                return;
            }
        }
        // Reached when every check passes, and also for any index outside 0 and 2..6, such as 1,
        // which opens with no access check at all.
        final BookSelectionView view = (BookSelectionView) this.getPresenter();
        if (view != null) {
            view.openBook(bookIndex);
        }
    }
    
    /**
     * Fallback of seven BookItem entries, each built with 0, used when there is no activity to
     * read the card list from.
     */
    private final List createEmptyItems()
    {
        final Integer zero = 0;
        final Iterable iterable = (Iterable) CollectionsKt.listOf(new Integer[] { zero, zero, zero, zero, zero, zero, zero });
        final Iterator iterator = iterable.iterator();

        // collectionSizeOrDefault sizes the list to the source collection and uses 10 only when
        // the size is unknown.
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        while (iterator.hasNext()) {
            final int i = ((Number) iterator.next()).intValue();
            list.add(new BookItem(i));
        }
        return list;
    }
    
    private final List buildItems()
    {
        // Whether the activity was never attached or has been collected, an error is shown and
        // placeholders are returned, so callers always get a non-null list.
        final Reference activityRef = this.getActivityRef();
        List list = null;
        final FragmentActivity fragmentActivity;
        if (activityRef != null) {
            fragmentActivity = (FragmentActivity) activityRef.get();
        }
        else {
            fragmentActivity = null;
        }
        if (fragmentActivity != null) {
            // One BookItem per number in the card list, in the same order.
            final Iterable cardList = (Iterable) ContextExtensionsKt.getCardList(fragmentActivity);
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(cardList, 10));
            final Iterator iterator = cardList.iterator();
            while (iterator.hasNext()) {
                final int i = ((Number) iterator.next()).intValue();
                list.add(new BookItem(i));
            }
        }
        else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
        return list == null ? this.createEmptyItems() : list;
    }
    
    private final void setupAdapter() {
        // A new adapter is created on every attach and replaces the stored one, which
        // refreshAdapter then updates.
        final ItemAdapter3 adapter3 = new ItemAdapter3(this.buildItems(), this);
        final BookSelectionView view = (BookSelectionView) this.getPresenter();
        if (view != null) {
            view.setAdapter(adapter3);
        }
        this.adapter = adapter3;
    }
    
    /**
     * Reuses the existing adapter rather than creating one; before the first attach the rebuilt
     * items are simply dropped.
     */
    private final void refreshAdapter() {
        final List items = this.buildItems();
        final ItemAdapter3 adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
    
    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }
    
    @Override
    public void attachActivity(final FragmentActivity fragmentActivity) {
        // The base attach runs before setupAdapter, which reads the activity through
        // getActivityRef.
        super.attachActivity(fragmentActivity);
        this.setupAdapter();
    }
    
    @Override
    public void onSelected(final int bookIndex) {
        final Reference activityRef = this.getActivityRef();
        final FragmentActivity fragmentActivity;
        if (activityRef != null) {
            fragmentActivity = (FragmentActivity) activityRef.get();
        }
        else {
            fragmentActivity = null;
        }
        if (fragmentActivity != null) {
            // A pending-update flag blocks every selection before any content or access check.
            if (AppPreferencesNonBackup.INSTANCE.getShouldUpdateAppToContinue()) {
                final BookSelectionView view = (BookSelectionView) this.getPresenter();
                if (view != null) {
                    DialogHelper2.DialogPresets.showMessage(view, 2131952745, null, 2, null);
                }
                return;
            }
            // A book with no rows gets a message and never reaches checkAccess.
            if (ContextExtensionsKt.getCursorCount(fragmentActivity, bookIndex) > 0) {
                this.checkAccess(fragmentActivity, bookIndex);
            }
            else {
                final BookSelectionView view = (BookSelectionView) this.getPresenter();
                if (view != null) {
                    DialogHelper2.DialogPresets.showMessage(view, 2131952402, null, 2, null);
                }
            }
        }
        else {
            // Without an activity the shared error is shown instead of a dialog.
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }
    
    @Override
    public void onResume() {
        // Items are rebuilt on every resume so that changes in the card list reach the list on
        // screen.
        this.refreshAdapter();
    }
}
