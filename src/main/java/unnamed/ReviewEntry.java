package unnamed;

import java.io.Serializable;

/**
 * The review statistics row of a word (card_stats_table): word, unit and book, its status and the
 * grade of its last review. -1 in status or grade means "not set" and is not written.
 */
public final class ReviewEntry implements Serializable {
    private final int wordId;
    private int unitId;
    private int bookId;
    private int status = -1;
    private int grade = -1;
    private int reviewCount;

    public ReviewEntry(int wordId) {
        this.wordId = wordId;
    }

    public final int getWordId() {
        return wordId;
    }

    public final int getUnitId() {
        return unitId;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public final int getBookId() {
        return bookId;
    }

    public final void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getGrade() {
        return grade;
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    public final int getReviewCount() {
        return reviewCount;
    }

    public final void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }
}
