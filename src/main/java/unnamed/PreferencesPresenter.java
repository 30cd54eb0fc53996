/*
 * Presenter for a screen that lists per-book progress and the last learning position. It reads
 * state from AppPreferences and InfoStore, builds ListEntry rows into an ItemAdapter4, and sends
 * results to the screen returned by getPresenter; each screen call is skipped when that is null.
 * attachActivity loads the items and the display mode. onResume then refreshes the adapter or
 * fully reloads, shows the last position, re-applies the mode if the stored item changed, and
 * counts database rows on an io thread before showing the count on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesPresenter extends ActivityBoundPresenter implements Presenter2 {
    private ItemAdapter4 itemsAdapter;
    /**
     * Value of getLastLearnClickedItem as last recorded by refreshState; hasChanged compares
     * against it so the mode is re-applied only when the preference changes.
     */
    private int lastValue;
    private final ReminderNotifier reminderNotifier;
    private final WeakReference<PreferencesScreen> viewRef;
    private final WeakReference<Context> contextRef;
    /**
     * Makes the first onResume skip the item refresh; later resumes either reload or update the
     * counts.
     */
    private boolean firstResume = true;

    public PreferencesPresenter(WeakReference<PreferencesScreen> viewWeakReference, Context context) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.reminderNotifier = new ReminderNotifier((PreferencesScreen) getPresenter());
        this.contextRef = new WeakReference<>(context);
    }

    private final void refreshIfChanged() {
        if (hasChanged()) {
            refreshState();
        }
    }

    /**
     * A null list falls back to buildDefaultItems. A new adapter is built on every call and stored
     * even when no screen is present, so updateAdapter can still reach it later.
     */
    private final void applyItems(List<ListEntry> modelItems) {
        if (modelItems == null) {
            modelItems = buildDefaultItems();
        }
        ItemAdapter4 itemAdapter = new ItemAdapter4(modelItems, this);
        PreferencesScreen preferencesScreen = (PreferencesScreen) getPresenter();
        if (preferencesScreen != null) {
            preferencesScreen.setAdapter(itemAdapter);
        }
        this.itemsAdapter = itemAdapter;
    }

    /**
     * Builds one entry per remaining-word count. The second ListEntry argument is false for index
     * 0. For other indexes it is false only if the flag at that index is true or isEnabled returns
     * true for index plus one; for example, index 2 with a false flag asks isEnabled(context, 3).
     * If flagStates has fewer entries than the counts, get throws, and loadItems catches that.
     */
    private final List<ListEntry> buildItemsWithState(Context context) {
        List<Boolean> flagStates = InfoStore.INSTANCE.getFlagStates(context);
        Iterable<Integer> booksRemainingWords2 = AppPreferences.INSTANCE.getBooksRemainingWords();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(booksRemainingWords2, 10));
        int i = 0;
        for (Object obj : booksRemainingWords2) {
            int i2 = i + 1;
            boolean z = false;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) obj).intValue();
            if (flagStates.get(i).booleanValue() || i == 0) {
                z = true;
            } else {
                z = InfoStore.INSTANCE.isEnabled(context, i2);
            }
            arrayList.add(new ListEntry(intValue, !z));
            i = i2;
        }
        return arrayList;
    }

    /**
     * Same shape as buildItemsWithState but without any lookups: the first entry gets false and
     * every later entry gets true, so three counts give false, true, true.
     */
    private final List<ListEntry> buildDefaultItems() {
        Iterable<Integer> booksRemainingWords2 = AppPreferences.INSTANCE.getBooksRemainingWords();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(booksRemainingWords2, 10));
        int i = 0;
        for (Object obj : booksRemainingWords2) {
            int i2 = i + 1;
            boolean z = false;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) obj).intValue();
            if (i != 0) {
                z = true;
            }
            arrayList.add(new ListEntry(intValue, z));
            i = i2;
        }
        return arrayList;
    }

    private final boolean hasChanged() {
        return this.lastValue != AppPreferences.INSTANCE.getLastLearnClickedItem();
    }

    private final void reload() {
        loadItems();
    }

    /**
     * Without a live context it calls showErrorStatic instead. The three arguments are passed to
     * the notifier unchanged.
     */
    private final void notifyReminder(int i, int i2, int i3) {
        WeakReference<Context> weakReference = this.contextRef;
        Context context2 = weakReference != null ? weakReference.get() : null;
        if (context2 != null) {
            this.reminderNotifier.trigger(context2, i, i2, i3);
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    /**
     * Counts AppDatabase rows on the io scheduler and delivers the result on the main thread. A
     * null activity yields a wrapped null, which onResult ignores. Errors go to ErrorLogger.
     */
    private final void loadAsync() {
        Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                FragmentActivity activity = PreferencesPresenter.this.getActivity();
                return AppUtils.wrapEncryptedBody(activity != null ? Integer.valueOf(AppDatabase.Companion.getInstance(activity).count()) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(EncryptedBody encryptedBody) {
                Integer value = encryptedBody != null ? (Integer) encryptedBody.getValue() : null;
                if (value != null) {
                    PreferencesScreen screen = (PreferencesScreen) PreferencesPresenter.this.getPresenter();
                    if (screen != null) {
                        screen.showCount(value.intValue());
                    }
                }
            }

            @Override
            public void accept(Object obj) {
                onResult((EncryptedBody) obj);
            }
        }, ErrorLogger.INSTANCE), "subscribe(...)");
    }

    /**
     * Any failure leaves bool null: a missing context or an exception while building items. The
     * method then applies default items, so applyItems runs on every path and a fresh adapter is
     * always set.
     */
    private final void loadItems() {
        WeakReference<Context> weakReference = this.contextRef;
        Context context2 = weakReference != null ? weakReference.get() : null;
        Boolean bool = null;
        if (context2 != null) {
            try {
                applyItems(buildItemsWithState(context2));
                bool = Boolean.TRUE;
            } catch (Exception e) {
                AppUtils.logErrorDefault(e, false, false, 2, null);
                ActivityBoundPresenter.showErrorStatic(this);
            }
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
        if (!(bool != null ? bool.booleanValue() : false)) {
            applyItems(null);
        }
    }

    private final void reloadOnStart() {
        loadItems();
    }

    /**
     * A negative ID hides the last position, while zero still counts as present here; onTick needs
     * 1 or more. Book and unit are computed even when the ID is negative.
     */
    private final void updateTimer() {
        int lastLearnedWordUniqueID2 = AppPreferences.INSTANCE.getLastLearnedWordUniqueID();
        boolean z = false;
        // IDs group 600 per book and 20 per unit, from 1. For example, 1234 gives book 3 and unit 2.
        int i = TimeFormatter.bookOf(lastLearnedWordUniqueID2);
        int i2 = TimeFormatter.unitOf(lastLearnedWordUniqueID2);
        PreferencesScreen preferencesScreen = (PreferencesScreen) getPresenter();
        if (preferencesScreen != null) {
            if (lastLearnedWordUniqueID2 >= 0) {
                z = true;
            }
            preferencesScreen.showLastPosition(z, i, i2);
        }
    }

    /**
     * Records the current stored item so hasChanged becomes false, and passes true to
     * applyDisplayMode only when that item is 1.
     */
    private final void refreshState() {
        int mode = AppPreferences.INSTANCE.getLastLearnClickedItem();
        this.lastValue = mode;
        boolean z = true;
        if (mode != 1) {
            z = false;
        }
        PreferencesScreen preferencesScreen = (PreferencesScreen) getPresenter();
        if (preferencesScreen != null) {
            preferencesScreen.applyDisplayMode(z);
        }
    }

    /**
     * Pushes fresh counts into the existing adapter only; nothing happens before the first
     * applyItems.
     */
    private final void updateAdapter() {
        List<Integer> booksRemainingWords2 = AppPreferences.INSTANCE.getBooksRemainingWords();
        ItemAdapter4 itemAdapter = this.itemsAdapter;
        if (itemAdapter != null) {
            itemAdapter.setProgress(booksRemainingWords2);
        }
    }

    @Override
    public WeakReference<PreferencesScreen> getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public void onScreenClosed() {
        PreferencesScreen preferencesScreen = (PreferencesScreen) getPresenter();
        if (preferencesScreen != null) {
            preferencesScreen.reset();
        }
        // Stores 1, the value for which refreshState passes true to applyDisplayMode.
        AppPreferences.INSTANCE.setLastLearnClickedItem(1);
    }

    @Override
    public boolean onActivityResult(int i, int i2, Intent data) {
        // Only request code 101 is handled here; returning false leaves other codes to other
        // handlers.
        if (i != 101) {
            return false;
        }
        loadItems();
        return true;
    }

    @Override
    public void onUiEvent(FragmentActivity fragmentActivity, Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof Event.ResumeEvent) {
            reload();
        }
    }

    @Override
    public void onTick() {
        int lastLearnedWordUniqueID2 = AppPreferences.INSTANCE.getLastLearnedWordUniqueID();
        boolean z = false;
        // Only IDs from 1 to 3600 trigger a reminder, which is six books of 600 IDs. Zero,
        // negatives and larger IDs do nothing. The third argument is one less than wordOf.
        if (1 <= lastLearnedWordUniqueID2 && lastLearnedWordUniqueID2 < 3601) {
            z = true;
        }
        if (z) {
            notifyReminder(TimeFormatter.bookOf(lastLearnedWordUniqueID2), TimeFormatter.unitOf(lastLearnedWordUniqueID2), TimeFormatter.wordOf(lastLearnedWordUniqueID2) - 1);
        }
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
        super.attachActivity(fragmentActivity);
        // Items are loaded first, and then lastValue is recorded and the mode applied, so a later
        // refreshIfChanged finds no change unless the preference moves in between.
        reloadOnStart();
        refreshState();
    }

    @Override
    public void onValueChanged(int i) {
        // The -1 and 0 arguments differ from onTick, which passes a real unit and word.
        notifyReminder(i, -1, 0);
    }

    @Override
    public void onResume() {
        if (!this.firstResume) {
            // A billing change triggers a full rebuild. The flag is cleared afterwards so the
            // rebuild happens only once per change; otherwise only the counts are refreshed.
            if (AppPreferencesNonBackup.INSTANCE.getBillingStateChanged()) {
                reload();
                AppPreferencesNonBackup.INSTANCE.setBillingStateChanged(false);
            } else {
                updateAdapter();
            }
        }
        this.firstResume = false;
        updateTimer();
        refreshIfChanged();
        loadAsync();
    }
}
