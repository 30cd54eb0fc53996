package unnamed;

/**
 * Told when a word was dropped on an option of the better-fit view (OptionView).
 */
public interface ViewDropListener {
    void onDropped();
}
