/*
 * Presenter for the flashcard list screen: it reads cards from the attached list view, opens the
 * add, edit, sort and clear dialogs, and saves, updates, clears and deletes cards in the app
 * database. Each database call runs inside an RxJava Completable or Single on the io scheduler.
 * Its result comes back on the Android main thread, where the item list, adapter and view are
 * updated. attachActivity must run before cards are added, since it sets the premium flag that
 * runWithLimitCheck reads. The static ...Of methods let the nested callback classes reach private
 * and inherited members.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.navigation.NavDirections;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FlashcardListPresenter extends UndoListPresenter implements FlashcardListContract, FlashcardDialog.DialogListener {
    /**
     * The list view given at construction; it may be null, so every use checks it, and getItems
     * then falls back to a new empty list.
     */
    private final FlashcardListView presenter;
    /**
     * False until checkPremium runs in attachActivity; while false, runWithLimitCheck caps the
     * list size.
     */
    private boolean isPremium;
    private final int titleRes;
    /**
     * The same weak reference passed to the superclass, handed out by getPresenterRef.
     */
    private final java.lang.ref.WeakReference viewRef2;

    public FlashcardListPresenter(WeakReference viewWeakReference, FlashcardListView view) {
        super(viewWeakReference);
        viewRef2 = viewWeakReference;
        presenter = view;
        titleRes = 2131952175;
    }

    private final void showFlashcardDialog(boolean isEdit, FlashcardDataModel item) {
        FragmentActivity activity = getActivity();
        // Without an attached activity no dialog opens; this presenter is passed in as the
        // dialog's listener, so the dialog's result comes back here.
        if (activity != null) {
            FlashcardDialog.INSTANCE.show(activity, isEdit, item, this);
        }
    }

    static void showFlashcardDialog$default(FlashcardListPresenter flashcardPresenter, boolean isEdit, FlashcardDataModel item, int mask, Object marker) {
        // Default-argument bridge: mask bit 1 forces isEdit to false and bit 2 forces item to
        // null. For example, onAddClicked passes mask 2, which gives a create dialog with no item.
        flashcardPresenter.showFlashcardDialog((mask & 1) != 0 ? false : isEdit, (mask & 2) != 0 ? null : item);
    }

    private final void onSortChanged(int position) {
        FlashcardListView listView = presenter;
        if (listView != null) {
            // The view stores the chosen sort position first; the whole adapter is then redrawn
            // because a new sort order can move every row.
            listView.setPosition(position);
        }
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static final void onConfirmClear(FlashcardListPresenter flashcardPresenter) {
        // Reached from ClearConfirmDialogAction after the user confirms the clear dialog.
        flashcardPresenter.clearAllFlashcards();
    }

    public static final FragmentActivity activityOf(FlashcardListPresenter flashcardPresenter) {
        // The static accessors from here on exist so the anonymous and local callback classes can
        // reach this presenter's private and inherited members.
        return flashcardPresenter.getActivity();
    }

    public static final ItemList adapterOf(FlashcardListPresenter flashcardPresenter) {
        return flashcardPresenter.getAdapter();
    }

    public static final FlashcardListScreen viewOf(FlashcardListPresenter flashcardPresenter) {
        return (FlashcardListScreen) flashcardPresenter.getView();
    }

    public static final void onItemsChangedOf(FlashcardListPresenter flashcardPresenter) {
        flashcardPresenter.updateEmptyState();
    }

    public static final void initAdapterOf(FlashcardListPresenter flashcardPresenter) {
        // saveFlashcard calls this when no adapter exists yet; it delegates to commitRemovals.
        flashcardPresenter.commitRemovals();
    }

    public static final void showFlashcardDialogOf(FlashcardListPresenter flashcardPresenter, boolean isEdit, FlashcardDataModel item) {
        flashcardPresenter.showFlashcardDialog(isEdit, item);
    }

    public static final void onSortChangedOf(FlashcardListPresenter flashcardPresenter, int position) {
        flashcardPresenter.onSortChanged(position);
    }

    private final void checkPremium(FragmentActivity activity) {
        InfoStore purchaseManager = InfoStore.INSTANCE;
        Context applicationContext = activity.getApplicationContext();
        // Either check passing sets the flag; both are read from the given activity, once per
        // attach.
        isPremium = purchaseManager.isEnabled(applicationContext, 0) || ContextExtensionsKt.isUnitUnlocked(activity, 0);
    }

    private final void addFlashcardFromText(String text) {
        // Adding shared text is subject to the same card limit as the add button.
        runWithLimitCheck(new CreateFlashcardAction(text, this));
    }

    private final void clearAllFlashcards() {
        // The loading indicator is shown before the background work starts and is hidden in both
        // onComplete and onError.
        LoadingListView loadingView = (FlashcardListScreen) getView();
        if (loadingView != null) {
            loadingView.showLoading(true, 2131952159);
        }
        Completable.fromCallable(new Callable() {
            public final void clear() {
                FragmentActivity activity = FlashcardListPresenter.activityOf(FlashcardListPresenter.this);
                if (activity != null) {
                    // Runs on the io scheduler; with no attached activity the callable does
                    // nothing and still completes.
                    AppDatabase.Companion.getInstance(activity).trimOldRecords();
                }
            }

            @Override
            public Object call() {
                clear();
                // fromCallable needs a return value, so Unit is returned once the work is done.
                return Unit.INSTANCE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (view != null) {
                    // Mask 2 replaces the 0 passed as the second argument with its declared
                    // default while hiding the indicator.
                    LoadingListView.DefaultImpls.showLoading$default(view, false, 0, 2, null);
                }
                // The in-memory list is emptied only after the database work succeeds, so on error
                // the shown cards stay as they were.
                FlashcardListPresenter.this.getItems().clear();
                RecyclerView.Adapter adapter = FlashcardListPresenter.adapterOf(FlashcardListPresenter.this);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Run after the adapter is notified, so the view can update its empty state now
                // that the count is zero.
                FlashcardListPresenter.onItemsChangedOf(FlashcardListPresenter.this);
            }

            @Override
            public void onError(Throwable e) {
                FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (view != null) {
                    LoadingListView.DefaultImpls.showLoading$default(view, false, 0, 2, null);
                }
                FlashcardListScreen errorView = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (errorView != null) {
                    DialogHelper2.DefaultImpls.showError$default(errorView, 2131952160, null, 2, null);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Added to the inherited disposables so this subscription can be disposed together
                // with the presenter's other ones.
                disposables.add(disposable);
            }
        });
    }

    // Opens a new flashcard for text shared through the "process text" action, once
    private final void processTextIntent(androidx.fragment.app.FragmentActivity activity) {
        FlashcardListView listView = presenter;
        // When the view reports isEmpty as true, shared text is not handled at all.
        if (listView != null && listView.isEmpty()) {
            return;
        }
        try {
            // Only the PROCESS_TEXT action is acted on; any other launch intent is left alone.
            if ("android.intent.action.PROCESS_TEXT".equals(activity.getIntent().getAction())) {
                CharSequence charSequenceExtra = activity.getIntent()
                        .getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                if (charSequenceExtra != null) {
                    // A missing or zero-length extra is skipped, so no dialog opens with a blank
                    // question.
                    if (charSequenceExtra.length() > 0) {
                        addFlashcardFromText(charSequenceExtra.toString());
                        FlashcardListView processedView = presenter;
                        if (processedView != null) {
                            processedView.setLoading(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors reading the intent are logged rather than thrown, so attachActivity still
            // finishes.
            AppUtils.logErrorDefault$default(e, true, false, 2, null);
        }
    }

    private final void showClearDialog() {
        DialogHelper2 messageView = (FlashcardListScreen) getView();
        // Without a view no dialog is shown; only the positive button gets an action, and the
        // negative button just closes the dialog.
        if (messageView != null) {
            final class ClearDialogContent extends Lambda implements Function1 {
                ClearDialogContent() {
                    super(1);
                }

                public final void build(MaterialDialog dialog) {
                    dialog.positiveButton(2131951689, null, new ClearConfirmDialogAction(FlashcardListPresenter.this));
                    dialog.negativeButton(2131951676, null, null);
                }

                @Override
                public Object invoke(Object o) {
                    build((MaterialDialog) o);
                    return Unit.INSTANCE;
                }
            }
            messageView.showDialog(2131952183, 2131952182, new ClearDialogContent());
        }
    }

    private final void showSortDialog() {
        FragmentActivity activity = getActivity();
        // The dialog needs an activity; the picked position arrives as a Number, is unboxed with
        // intValue, and is passed to onSortChanged.
        if (activity != null) {
            final class SortSelectedAction extends Lambda implements Function1 {
                SortSelectedAction() {
                    super(1);
                }

                public final void onSelected(int position) {
                    FlashcardListPresenter.onSortChangedOf(FlashcardListPresenter.this, position);
                }

                @Override
                public Object invoke(Object o) {
                    onSelected(((Number) o).intValue());
                    return Unit.INSTANCE;
                }
            }
            FlashcardSortDialog.INSTANCE.show(activity, new SortSelectedAction());
        }
    }

    // Users without premium may keep at most 20 flashcards
    private final void runWithLimitCheck(Function0 action) {
        // Example: with 20 cards listed, a non-premium user gets an error and the action does not
        // run; with 19 it runs. The count is read at call time, so cards saved earlier in the
        // session are included.
        if (!isPremium && getItems().size() >= 20) {
            FlashcardListScreen view = (FlashcardListScreen) getView();
            if (view != null) {
                DialogHelper2.DefaultImpls.showError$default(view, 2131952178, null, 2, null);
            }
            return;
        }
        action.invoke();
    }

    @java.lang.Override()
    public WeakReference getPresenterRef() {
        return viewRef2;
    }

    @java.lang.Override()
    public ItemList makeAdapter() {
        // The adapter is built on the list getItems returns at this moment, which is the view's
        // own list when one is available.
        return new FlashcardListAdapter(getItems(), this);
    }

    @java.lang.Override()
    public void scheduleAction(Function0 doAfter) {
        FlashcardListView listView = presenter;
        if (listView != null) {
            // The view loads the flashcards and then runs doAfter; OnLoadedAction ignores the
            // loaded list. Without a view, doAfter never runs.
            listView.requestFlashcards(new OnLoadedAction(doAfter));
        }
    }

    @java.lang.Override()
    public void saveFlashcard(FlashcardDataModel flashcardData) {
        // The insert runs on the io scheduler and its result is handled on the main thread; an id
        // that is missing or equal to -1 counts as a failed insert.
        Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                FragmentActivity activity = FlashcardListPresenter.activityOf(FlashcardListPresenter.this);
                // With no attached activity the wrapped value is null, which onResult reports as a
                // failure.
                return AppUtils.wrapEncryptedBody(activity != null ? Long.valueOf(AppDatabase.Companion.getInstance(activity).insertTrace(flashcardData)) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody result) {
                Long id = (Long) (result != null ? result.getValue() : null);
                if (id != null && id.longValue() != -1L) {
                    try {
                        flashcardData.setId(id);
                        // The card is inserted at index 0 so it appears first;
                        // notifyItemInserted(0) and scrollToPosition(0) both refer to that index.
                        FlashcardListPresenter.this.getItems().add(0, flashcardData);
                        if (FlashcardListPresenter.adapterOf(FlashcardListPresenter.this) == null) {
                            // If no adapter exists yet, initAdapterOf runs instead of notifying an
                            // adapter.
                            FlashcardListPresenter.initAdapterOf(FlashcardListPresenter.this);
                        } else {
                            RecyclerView.Adapter adapter = FlashcardListPresenter.adapterOf(FlashcardListPresenter.this);
                            if (adapter != null) {
                                adapter.notifyItemInserted(0);
                            }
                            LoadingListView loadingView = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                            if (loadingView != null) {
                                RecyclerView recyclerView = loadingView.getRecyclerView();
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(0);
                                }
                            }
                        }
                        FlashcardListPresenter.onItemsChangedOf(FlashcardListPresenter.this);
                    } catch (Exception e) {
                        // A failure while updating the list is only logged, unlike a rejected
                        // insert, which shows an error.
                        AppUtils.logErrorDefault$default(e, false, false, 2, null);
                    }
                } else {
                    FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                    if (view != null) {
                        DialogHelper2.DefaultImpls.showError$default(view, 2131952149, null, 2, null);
                    }
                }
            }

            @Override
            public void accept(Object o) {
                onResult((EncryptedBody) o);
            }
        }, new Consumer() {
            public final void onFailure(Throwable error) {
                FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (view != null) {
                    // An exception from the insert shows the same error as a rejected id.
                    DialogHelper2.DefaultImpls.showError$default(view, 2131952149, null, 2, null);
                }
            }

            @Override
            public void accept(Object o) {
                onFailure((Throwable) o);
            }
        });
    }

    @java.lang.Override()
    public String getUndoMessage(Context context, ListItem item) {
        // The ListItem overrides in this class cast to FlashcardDataModel, so they accept only
        // flashcard items; any other type throws ClassCastException.
        return getUndoMessage(context, (FlashcardDataModel) item);
    }

    @java.lang.Override()
    public List getItems() {
        FlashcardListView listView = presenter;
        List list;
        if (listView != null) {
            // Returning the view's own list means changes made through getItems change what the
            // view holds; the fallback list is new on each call, so changes made to it are lost.
            list = listView.getFlashcards();
            if (list != null) {
                return list;
            }
        }
        list = new ArrayList<>();
        return list;
    }

    @java.lang.Override()
    public void deleteFlashcard(FlashcardDataModel flashcardData) {
        // indexOf gives -1 if the card is not in the list; the row is hidden in the adapter and
        // the card and index go to showItem, and the database is not touched here.
        int indexOf = getItems().indexOf(flashcardData);
        ItemList adapter = getAdapter();
        if (adapter != null) {
            adapter.hideItem(indexOf);
        }
        showItem(flashcardData, indexOf);
    }

    @java.lang.Override()
    public int getTitleRes() {
        return titleRes;
    }

    @java.lang.Override()
    public boolean onMenuItemClicked(int itemId) {
        boolean handled = true;
        // Returns true only for the two ids handled here, so the caller can handle any other item.
        // The id that setupToolbar binds to the sort icon opens the sort dialog.
        switch (itemId) {
            case 2131362515:
                showClearDialog();
                break;
            case 2131362516:
                showSortDialog();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @java.lang.Override()
    public void onItemDismissed(ListItem item) {
        onItemDismissed((FlashcardDataModel) item);
    }

    @java.lang.Override()
    public void setupToolbar(Toolbar toolbar) {
        FlashcardListScreen view = (FlashcardListScreen) getView();
        if (view != null) {
            // Binds the same item id that onMenuItemClicked sends to showSortDialog.
            view.bindToolbar(toolbar, 2131362516, GoogleMaterial.Icon.gmd_sort);
        }
    }

    @java.lang.Override()
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        // The premium check runs before processTextIntent so that adding shared text sees the
        // current flag.
        if (activity != null) {
            checkPremium(activity);
        }
        if (activity != null) {
            processTextIntent(activity);
        }
    }

    @java.lang.Override()
    public void onAddClicked() {
        final class AddAction extends Lambda implements Function0 {
            AddAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeTyped();
                return Unit.INSTANCE;
            }

            public final void invokeTyped() {
                // Mask 2 makes the item null, so the dialog opens empty in create mode.
                FlashcardListPresenter.showFlashcardDialog$default(FlashcardListPresenter.this, false, null, 2, null);
            }
        }
        runWithLimitCheck(new AddAction());
    }

    public String getUndoMessage(Context context, FlashcardDataModel item) {
        // The item is ignored; every card gets the same undo message.
        String string = context.getString(2131952155);
        return string;
    }

    public void showDetails(FlashcardDataModel item) {
        // The long id is narrowed to int for the navigation action; ids above Integer.MAX_VALUE
        // wrap around.
        NavDirections destination = FlashcardListDirections.Companion.toFlashcardDetails((int) item.getId());
        FlashcardListScreen view = (FlashcardListScreen) getView();
        if (view != null) {
            view.bindData(destination);
        }
    }

    public void editFlashcard(FlashcardDataModel item, int position) {
        // position is not used; the dialog opens in edit mode with the given item.
        showFlashcardDialog(true, item);
    }

    @java.lang.Override()
    public void onFlashcardUpdated(FlashcardDataModel flashcardData) {
        // The update runs on the io scheduler; on success the matching row is redrawn and a
        // confirmation is shown, and on error an error message is shown.
        Completable.fromCallable(new Callable() {
            public final void update() {
                FragmentActivity activity = FlashcardListPresenter.activityOf(FlashcardListPresenter.this);
                if (activity != null) {
                    AppDatabase.Companion.getInstance(activity).updateTrace(flashcardData);
                }
            }

            @Override
            public Object call() {
                update();
                return Unit.INSTANCE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                try {
                    // Any exception while finding or redrawing the row is logged, so the
                    // confirmation message still shows.
                    int indexOf = FlashcardListPresenter.this.getItems().indexOf(flashcardData);
                    RecyclerView.Adapter adapter = FlashcardListPresenter.adapterOf(FlashcardListPresenter.this);
                    if (adapter != null) {
                        adapter.notifyItemChanged(indexOf);
                    }
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, false, false, 2, null);
                }
                FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (view != null) {
                    DialogHelper2.DefaultImpls.showMessage$default(view, 2131952171, null, 2, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                FlashcardListScreen view = FlashcardListPresenter.viewOf(FlashcardListPresenter.this);
                if (view != null) {
                    DialogHelper2.DefaultImpls.showError$default(view, 2131952169, null, 2, null);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Added to disposables like the clear subscription.
                disposables.add(disposable);
            }
        });
    }

    @java.lang.Override()
    public void editFlashcard(ListItem item, int position) {
        editFlashcard((FlashcardDataModel) item, position);
    }

    @java.lang.Override()
    public void showDetails(ListItem item) {
        showDetails((FlashcardDataModel) item);
    }

    public void onItemDismissed(FlashcardDataModel item) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Deletes the card's database row through ShareFlashcardTask on the io scheduler;
            // subscribe() has no callbacks, so the list is not changed here. Without an activity
            // nothing is deleted.
            Completable.fromCallable(new ShareFlashcardTask(activity, item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }
}
