package unnamed;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.io.Serializable;

/**
 * One of the user's own flashcards (flashcards table; its learning card is kept as book 7): title,
 * question and answer, with its learning progress and review statistics when read from the
 * database.
 */
public final class FlashcardDataModel implements ListItem, Serializable {
    private long id;
    private String title;
    private String question;
    private String answer;
    private LearningData progress;
    private ReviewEntry review;

    public FlashcardDataModel(long id, String title, String question, String answer) {
        this.id = id;
        this.title = title != null ? title : "";
        this.question = question != null ? question : "";
        this.answer = answer != null ? answer : "";
    }

    /** A new card, not yet stored (id -1). */
    public FlashcardDataModel(String title, String question, String answer) {
        this(-1L, title, question, answer);
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public final String getQuestion() {
        return question;
    }

    public final void setQuestion(String question) {
        this.question = question != null ? question : "";
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer != null ? answer : "";
    }

    /** The title, or the question when the card has no title. */
    public final String getDisplayTitle() {
        return title.trim().isEmpty() ? question : title;
    }

    public final LearningData getProgress() {
        return progress;
    }

    public final void setProgress(LearningData progress) {
        this.progress = progress;
    }

    public final ReviewEntry getReview() {
        return review;
    }

    public final void setReview(ReviewEntry review) {
        this.review = review;
    }

    /** Learning state from the progress: not started without one. */
    public final WordLearningState getState() {
        if (progress == null) {
            return WordLearningState.NOT_STARTED;
        }
        if (progress.isDone()) {
            return WordLearningState.LEARNED;
        }
        return progress.isReviewDue() ? WordLearningState.FAILED : WordLearningState.LEARNING;
    }
}
