package unnamed;

/**
 * Moving a flashcard review session on to its next card (FlashcardReviewPresenter), after the card
 * whose progress just changed, or with no card.
 */
public interface CardNavigation {
    void onCardSelected(LearningData learningData);

    /** The default-argument form: bit 1 of mask means the card was left out (null). */
    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        public void showNextCard(CardNavigation navigation, LearningData card, int mask, Object marker) {
            navigation.onCardSelected((mask & 1) != 0 ? null : card);
        }
    }
}
