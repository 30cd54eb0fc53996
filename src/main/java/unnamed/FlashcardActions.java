package unnamed;

/**
 * What a flashcard row asks the list presenter: open the card, edit it, delete it.
 */
public interface FlashcardActions {
    void showDetails(ListItem item);

    void editFlashcard(ListItem item, int position);

    void deleteFlashcard(FlashcardDataModel item);
}
