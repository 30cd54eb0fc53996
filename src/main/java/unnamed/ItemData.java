package unnamed;

/**
 * Result summary of a unit's exercises: correct and wrong answers, of the reading exercises
 * (flagged) or of the others.
 */
public final class ItemData {
    private int correctCount;
    private int wrongCount;
    private boolean flagged;

    public final int getCorrectCount() {
        return correctCount;
    }

    public final void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final int getWrongCount() {
        return wrongCount;
    }

    public final void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
