package unnamed;

/**
 * The Learn tab (LearnFragment). It names the presenter's view calls after what they show; the
 * default methods map PreferencesScreen's names onto them.
 */
public interface LearnView extends PreferencesScreen {

    void showContinueCard(boolean isVisible, int book, int unit);

    void setCardCount(int count);

    void showBooksCard(boolean isTop);

    void openFlashcards();

    @Override
    default void showLastPosition(boolean visible, int book, int unit) {
        showContinueCard(visible, book, unit);
    }

    @Override
    default void reset() {
        openFlashcards();
    }

    @Override
    default void showCount(int count) {
        setCardCount(count);
    }

    @Override
    default void applyDisplayMode(boolean onTop) {
        showBooksCard(onTop);
    }
}
