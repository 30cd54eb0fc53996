package unnamed;

/**
 * Changes of a grade menu that opens and closes (EvalButtonsView's non-linear types).
 */
public interface EvalMenuListener {
    /** The menu closed. */
    void onMenuClosed();

    /** The button of the card's grade was marked. */
    void bindMenuState(CardBinder button);

    /** The menu opened with button marked, or null. */
    void onMenuStateChanged(CardBinder button);

    default void onMenuClosed(CardBinder selected) {
        onMenuClosed();
    }

    default void onButtonSelected(CardBinder button) {
        bindMenuState(button);
    }

    default void onMenuOpened() {
        onMenuStateChanged(null);
    }
}
