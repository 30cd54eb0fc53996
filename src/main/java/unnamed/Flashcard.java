/*
 * Serializable flashcard list item that holds an id, title, question and answer, plus optional
 * learning progress and review data. Equality and hashing use only id, title, question and answer,
 * so changing the progress or review never changes how a card matches in lists or maps. getState
 * turns the progress into a learning state, and getDisplayTitle picks the label shown for the
 * card.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

import java.io.Serializable;
import java.util.Objects;

public final class Flashcard extends ListItem implements Serializable {
    private long id;
    private String title;
    private String question;
    private String answer;
    /**
     * Null until setProgress is called; getState reads null as "not started".
     */
    private LearningData progress;

    private ReviewEntry review;

    public Flashcard(long id, String title, String question, String answer) {
        super(id);
        this.id = id;
        this.title = title;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public long getId() {
        // Overridden so the id set by setId, not only the one passed to ListItem at construction,
        // is what callers see.
        return id;
    }

    public final String getQuestion() {
        return question;
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setProgress(LearningData progress) {
        this.progress = progress;
    }

    public final void setReview(ReviewEntry review) {
        this.review = review;
    }

    public void setId(long id) {
        this.id = id;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Flashcard)) {
            return false;
        }
        Flashcard flashcard = (Flashcard) other;
        // Compared first because it is the cheapest check; the string fields are compared
        // null-safely.
        if (id != flashcard.id) {
            return false;
        }
        if (!Objects.equals(title, flashcard.title)) {
            return false;
        }
        if (!Objects.equals(question, flashcard.question)) {
            return false;
        }
        if (!Objects.equals(answer, flashcard.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal cards hash alike; the strings are
        // dereferenced directly, so they are expected to be non-null.
        return ((Long.hashCode(id) * 31 + title.hashCode()) * 31 + question.hashCode()) * 31 + answer.hashCode();
    }

    @Override
    public String toString() {
        return "FlashcardDataModel(id=" + id + ", title=" + title + ", question=" + question + ", answer=" + answer + ")";
    }

    // Bits of mask select the empty default for title, question and answer
    public Flashcard(long id, String title, String question, String answer, int $mask, DefaultConstructorMarker $constructor_marker) {
        // Example: mask 6 sets bits 2 and 4, giving an empty title and question while keeping the
        // answer; bit 1 is never tested, so the id is always used as passed.
        this(id, ($mask & 2) != 0 ? "" : title, ($mask & 4) != 0 ? "" : question, ($mask & 8) != 0 ? "" : answer);
    }

    public final String getTitle() {
        return title;
    }

    public final LearningData getProgress() {
        return progress;
    }

    public final WordLearningState getState() {
        LearningData progress = this.progress;
        WordLearningState state;
        if (progress != null) {
            // A failed check wins over learned, so progress that reports both gives FAILED;
            // otherwise isLearned chooses LEARNED or LEARNING.
            if (progress.isFailed()) {
                state = WordLearningState.FAILED;
            } else {
                LearningData current = this.progress;
                state = current.isLearned() ? WordLearningState.LEARNED : WordLearningState.LEARNING;
            }
        } else {
            state = WordLearningState.NOT_STARTED;
        }
        return state;
    }

    public final ReviewEntry getReview() {
        return review;
    }

    // Falls back to the question, shortened to 30 characters, when there is no title
    public final String getDisplayTitle() {
        String result;
        // Only a non-empty title is used as is; title must not be null here, and the mask
        // constructor supplies an empty string when it is left out.
        if (this.title.length() > 0) {
            result = this.title;
        } else if (question.length() > 30) {
            // Example: a 45-character question gives its first 30 characters plus the ellipsis, 31
            // characters in all; a question of exactly 30 characters is shown unchanged.
            String shortened = question.substring(0, 30);
            result = shortened + "\u2026";
        } else {
            result = question;
        }
        return result;
    }
}
