package unnamed;

/**
 * A word row of a statistics list: the word, where it is (book, unit, its number in the book),
 * and, for lists sorted by date (wordCat 1), when it was learned.
 */
public class WordItem extends WordListItem {
    private String word = "";
    private int bookId;
    private int unitId;
    private int wordBookId;
    private String learnDate;
    private int wordCat;

    /**
     * The title is the word, followed by its learn date when one is set.
     */
    @Override
    public String getTitle() {
        return this.learnDate == null ? this.word : this.word + "\n" + this.learnDate;
    }

    public final String getWord() {
        return this.word;
    }

    public final void setWord(String word) {
        this.word = word;
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public final int getUnitId() {
        return this.unitId;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public final int getWordBookId() {
        return this.wordBookId;
    }

    public final void setWordBookId(int wordBookId) {
        this.wordBookId = wordBookId;
    }

    public final String getLearnDate() {
        return this.learnDate;
    }

    public final void setLearnDate(String learnDate) {
        this.learnDate = learnDate;
    }

    public final int getWordCat() {
        return this.wordCat;
    }

    public final void setWordCat(int wordCat) {
        this.wordCat = wordCat;
    }
}
