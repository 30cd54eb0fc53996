package unnamed;

/**
 * The Learn tab as its presenter (PreferencesPresenter) and ReminderNotifier see it: the list of
 * books, the "continue" card, the flashcards card, and the screens a tap can open.
 */
public interface PreferencesScreen extends DialogHelper2 {

    void setAdapter(ItemAdapter4 adapter);

    /** Shows the continue card for the given book and unit, or hides it. */
    void showLastPosition(boolean visible, int book, int unit);

    /** Opens the user's own flashcards. */
    void reset();

    /** The number shown on the flashcards card. */
    void showCount(int count);

    /** True puts the flashcards card above the book list, false below it. */
    void applyDisplayMode(boolean onTop);

    void openUnit(int bookId, int unitId, int wordId);

    void openBilling();

    void openUpdateDatabase();
}
