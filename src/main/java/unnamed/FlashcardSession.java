package unnamed;

/**
 * What a card page's grader (ReviewPresenter4) and presenter ask the screen that shows the cards:
 * whether grading runs as a review session, who hears of the grades, and moving between cards.
 */
public interface FlashcardSession extends Presenter {
    boolean isActive();

    SessionListener getListener();

    void showPrevious();

    void showNext();

    interface SessionListener {
        void onBeforeAnswer();

        void onCardAnswered(long id, int grade);

        /** The card was started over. */
        void onCardReset(long id);

        /** The card's progress changed (graded or started over). */
        void onCardChanged(LearningData card);
    }
}
