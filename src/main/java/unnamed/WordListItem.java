package unnamed;

import com.dordario.ev.view.unit.fragment.objects.WordLearningState;

/**
 * A row of a word list: its title and learning state (which tints its card).
 */
public class WordListItem {
    private String title;
    private WordLearningState state = WordLearningState.NOT_STARTED;

    public WordListItem() {
        this("");
    }

    public WordListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final WordLearningState getState() {
        return this.state;
    }

    public final void setState(WordLearningState state) {
        this.state = state;
    }
}
