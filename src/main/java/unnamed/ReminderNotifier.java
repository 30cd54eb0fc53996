package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Opens a place in the books for the Learn tab: a book's units, or a unit at a word. Book 1 is
 * free; any other book needs its own purchase flag or the full-version flag (InfoStore), and a
 * locked book opens the shop instead. A book whose content is not on the device yet opens the
 * database update screen.
 */
public final class ReminderNotifier {
    private final WeakReference<PreferencesScreen> viewRef;

    public ReminderNotifier(PreferencesScreen view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * @param unit the unit to open, or -1 for the book's list of units
     * @param word the 0-based word to show in the unit
     */
    public void trigger(Context context, int book, int unit, int word) {
        PreferencesScreen view = viewRef.get();
        if (view == null) {
            return;
        }
        InfoStore infoStore = InfoStore.INSTANCE;
        boolean unlocked = book == 1 || infoStore.isEnabled(context, 0) || infoStore.isEnabled(context, book);
        if (!unlocked) {
            view.openBilling();
            return;
        }
        if (!WordDatabase.companion.isTableComplete(context, "Book" + book)) {
            view.openUpdateDatabase();
            return;
        }
        view.openUnit(book, unit, word);
    }
}
